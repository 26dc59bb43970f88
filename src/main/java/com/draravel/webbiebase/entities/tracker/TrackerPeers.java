/*
 * Groups known peers into IPv4 and IPv6 maps keyed by strings, both created empty.
 */
package com.draravel.webbiebase.entities.tracker;

import java.util.HashMap;

public class TrackerPeers {
    public HashMap<String, IPv4Peer> iPv4Peers;
    public HashMap<String, IPv6Peer> iPv6Peers;

    public TrackerPeers() {
        iPv4Peers = new HashMap<>();
        iPv6Peers = new HashMap<>();
    }
}
