/*
 * JSON payload for the device-search ping: status text, local IP and server port.
 */
package com.draravel.webbiebase.globalUtils.server;

public class LocalServerPingResponse {
	public String status;
	public String ip;
	public int    port;

	public LocalServerPingResponse(String status, String ip, int port) {
		this.status = status;
		this.ip = ip;
		this.port = port;
	}
}
