/*
 * Sends the app's analytics events to Firebase Analytics. Each method fills a Bundle with fixed
 * parameter names and logs one event name through the shared FirebaseAnalytics instance for the
 * context.
 */
package com.draravel.webbiebase.gui.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics events.
 */
public final class FirebaseAnalyticsLogger {

    private FirebaseAnalyticsLogger() {
    }

    public static void logInitializationComplete(Context context) {
        // The event carries no parameters, so an empty Bundle is sent.
        FirebaseAnalytics.getInstance(context).logEvent("initialization_complete", new Bundle());
    }

    /**
     * isTorrent is sent as a boolean under "torrent", which tells torrent streams from other
     * streams.
     */
    public static void logStreamStarted(Context context, String title, boolean isTorrent) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putBoolean("torrent", isTorrent);
        FirebaseAnalytics.getInstance(context).logEvent("stream_started", params);
    }

    /**
     * Both values are sent as given under "item_type" and "event_type".
     */
    public static void logTransferStarted(Context context, String itemType, String eventType) {
        Bundle params = new Bundle();
        params.putString("item_type", itemType);
        params.putString("event_type", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("transfer_started", params);
    }

    /**
     * Logs which item failed to start and from which source, under three string keys.
     */
    public static void logTransferStartError(Context context, String displayName, String source, String itemName) {
        Bundle params = new Bundle();
        params.putString("display_name", displayName);
        params.putString("source", source);
        params.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(context).logEvent("transfer_start_error", params);
    }
}
