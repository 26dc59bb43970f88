/*
 * Holds a peer's IPv4 address as one int, plus its port.
 */
package com.draravel.webbiebase.entities.tracker;

public class IPv4Peer {
    public int ip;
    public int port;
    IPv4Peer(int ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
