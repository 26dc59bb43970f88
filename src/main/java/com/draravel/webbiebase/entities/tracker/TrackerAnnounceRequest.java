/*
 * Mutable holder for the fields of a tracker announce request: connection and transaction ids,
 * action, torrent info hash and peer id, transfer counters, event, address, key, wanted peer count
 * and port. It has no logic, so the code that builds or reads it decides how the fields are
 * encoded.
 */
package com.draravel.webbiebase.entities.tracker;

public class TrackerAnnounceRequest {
    public long connectionId;
    public int action;
    public int transactionId;
    public byte[] infoHash;
    public byte[] peerId;
    public long downloaded;
    public long left;
    public long uploaded;
    public int event;
    public int ipAddress;
    public int key;
    public int numWant;
    /**
     * A short holds only up to 32767, so larger port numbers read back negative unless masked.
     */
    public short port;

    /**
     * Allocates zero-filled 20-byte info hash and peer id arrays that callers can fill, and sets
     * every number to zero.
     */
    public TrackerAnnounceRequest() {
        this.infoHash = new byte[20];
        this.peerId = new byte[20];
        this.connectionId = 0;
        this.action = 0;
        this.transactionId = 0;
        this.downloaded = 0;
        this.left = 0;
        this.uploaded = 0;
        this.event = 0;
        this.ipAddress = 0;
        this.key = 0;
        this.numWant = 0;
        this.port = 0;
    }

    /**
     * The given arrays are stored as references with no length check.
     */
    public TrackerAnnounceRequest(long connectionId, int action, int transactionId, byte[] infoHash, byte[] peerId, long downloaded, long left, long uploaded, int event, int ipAddress, int key, int numWant, short port) {
        this.connectionId = connectionId;
        this.action = action;
        this.transactionId = transactionId;
        this.infoHash = infoHash;
        this.peerId = peerId;
        this.downloaded = downloaded;
        this.left = left;
        this.uploaded = uploaded;
        this.event = event;
        this.ipAddress = ipAddress;
        this.key = key;
        this.numWant = numWant;
        this.port = port;
    }
}
