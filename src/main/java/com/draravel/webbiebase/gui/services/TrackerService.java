/*
 * Holds process-wide state for announcing to trackers: a fixed list of UDP and HTTP announce URLs,
 * a map from strings to connection ids, a shared peer collection, and a 20-byte info hash and peer
 * id. Every member is static, so the hash and id are built once when the class loads and all
 * callers share them.
 */
package com.draravel.webbiebase.gui.services;

import com.draravel.webbiebase.entities.tracker.TrackerPeers;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class TrackerService {
    private static final Logger LOG = Logger.getLogger(TrackerService.class);
    /**
     * Must be declared above peerId, because static fields initialise in textual order and
     * peerId's initialiser draws from this generator.
     */
    private static final SecureRandom secureRandom = new SecureRandom();
    private static final ArrayList<String> announceList = new ArrayList<String>() {
        {
            add("udp://tracker.openbittorrent.com:6969/announce");
            add("udp://9.rarbg.to:2710/announce");
            add("udp://9.rarbg.me:2780/announce");
            add("udp://9.rarbg.to:2730/announce");
            add("udp://tracker.opentrackr.org:1337");
            add("http://p4p.arenabg.com:1337/announce");
            add("udp://tracker.torrent.eu.org:451/announce");
            add("udp://tracker.tiny-vps.com:6969/announce");
            add("udp://open.stealth.si:80/announce");
        }
    };
    private static final HashMap<String, Long> trackerConnectionIds = new HashMap<>();
    private static final TrackerPeers trackerPeers = new TrackerPeers();
    // Generate infoHash for webbie from "WEBBIE_WORLD"
    private static final byte[] infoHash = getInfoHash("WEBBIE_WORLD");
    private static final byte[] peerId = getPeerId("-W#0001-");

    private static byte[] getInfoHash(String input) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            LOG.error("Error getInfoHash: " + e.getMessage());
        }
        // A SHA-1 digest is always 20 bytes, the same length as peerId.
        return digest.digest(input.getBytes(StandardCharsets.UTF_8));
    }

    // 20 random bytes, the first 8 overwritten with the prefix
    private static byte[] getPeerId(String prefix) {
        byte[] bytes = new byte[20];
        secureRandom.nextBytes(bytes);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Copies the first 8 UTF-8 bytes of the prefix over positions 0 to 7, leaving 12 random
        // bytes; "-W#0001-" is exactly 8 ASCII bytes, while a shorter prefix would throw
        // IndexOutOfBoundsException.
        buffer.put(prefix.getBytes(StandardCharsets.UTF_8), 0, 8);
        return buffer.array();
    }
}
