/*
 * Holds the action, transaction id and connection id of a tracker's reply to a connect request;
 * the empty constructor leaves all three at zero.
 */
package com.draravel.webbiebase.entities.tracker;

public class TrackerConnectionResponse {
    public int action;
    public int transactionId;
    public long connectionId;

    public TrackerConnectionResponse() {
    }

    public TrackerConnectionResponse(int action, int transactionId, int connectionId) {
        this.action = action;
        this.transactionId = transactionId;
        this.connectionId = connectionId;
    }
}
