/*
 * Keeps one lazily created instance backed by the private "sequential_downloads" preferences file
 * of the application context, mapping each info hash to a flag; a hash never stored reads as
 * false.
 */
package com.draravel.webbiebase.globalUtils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.draravel.webbiebase.gui.services.MainApplication;

/**
 * Which torrents, by info hash, download their pieces in order, kept across restarts.
 */
public final class SequentialDownloadsCache {

    private static SequentialDownloadsCache instance;

    private final SharedPreferences store;

    private SequentialDownloadsCache(Context context) {
        store = context.getSharedPreferences("sequential_downloads", Context.MODE_PRIVATE);
    }

    public static synchronized SequentialDownloadsCache getInstance() {
        if (instance == null) {
            instance = new SequentialDownloadsCache(MainApplication.context());
        }
        return instance;
    }

    public void addInfohash(String infoHash, boolean sequential) {
        // apply() updates memory at once and writes to disk in the background; storing again for
        // the same hash overwrites the earlier flag.
        store.edit().putBoolean(infoHash, sequential).apply();
    }

    public boolean isSequential(String infoHash) {
        return store.getBoolean(infoHash, false);
    }
}
