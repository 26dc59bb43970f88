package com.draravel.webbiebase.gui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.draravel.webbiebase.gui.services.MainApplication;

/**
 * The info hashes of the transfers whose completion was already notified, kept across restarts so
 * that a finished transfer is announced once.
 */
public final class NotifiedStorage {

    private static NotifiedStorage instance;

    private final SharedPreferences store;

    private NotifiedStorage(Context context) {
        store = context.getSharedPreferences("notified_storage", Context.MODE_PRIVATE);
    }

    public static synchronized NotifiedStorage instance() {
        if (instance == null) {
            instance = new NotifiedStorage(MainApplication.context());
        }
        return instance;
    }

    public void delete(String infoHash) {
        store.edit().remove(infoHash).apply();
    }
}
