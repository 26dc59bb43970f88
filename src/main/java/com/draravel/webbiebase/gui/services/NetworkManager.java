/*
 * Reports on the device's network through one lazily created singleton. The ConnectivityManager is
 * read from the application context on each call.
 */
package com.draravel.webbiebase.gui.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The state of the device's network connection.
 */
public final class NetworkManager {

    private static NetworkManager instance;

    private NetworkManager() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot create two instances.
     */
    public static synchronized NetworkManager instance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * True when the active network is a Wi-Fi one.
     */
    public boolean isDataWIFIUp() {
        ConnectivityManager connectivity = (ConnectivityManager) MainApplication.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // Null capabilities give false rather than an exception.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
