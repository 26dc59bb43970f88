/*
 * Reply to a liveness ping from a local server: status text, ip and port.
 */
package com.draravel.webbiebase.entities.webbie;

public class WebbieLocalServerPingResponse {
    public String status;
    public String ip;
    public int port;

    public WebbieLocalServerPingResponse(String status, String ip, int port) {
        this.status = status;
        this.ip = ip;
        this.port = port;
    }
}
