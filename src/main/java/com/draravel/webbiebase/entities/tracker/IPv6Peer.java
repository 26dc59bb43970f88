/*
 * Holds a peer's IPv6 address split across two longs, plus its port.
 */
package com.draravel.webbiebase.entities.tracker;

class IPv6Peer {
    public long ip1;
    public long ip2;
    public int port;
    public IPv6Peer(long ip1, long ip2, int port) {
        this.ip1 = ip1;
        this.ip2 = ip2;
        this.port = port;
    }
}
