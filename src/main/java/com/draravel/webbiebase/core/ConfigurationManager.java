/*
 * Reads and writes app settings in the shared preferences file named after the package plus
 * "_preferences". Each getter without a default argument looks its key up in DEFAULTS. If the key
 * is missing there, or holds a value of another type, the getter falls back to that type's zero
 * value. The setters write through an editor with apply. One instance is kept in a static field,
 * made by create or, on first use of instance, from the application context.
 */
package com.draravel.webbiebase.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.draravel.webbiebase.gui.services.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings, kept by key in the default shared preferences (the ones the settings
 * screens write), with the defaults below for keys never set.
 */
public final class ConfigurationManager {

    /**
     * Also a key in DEFAULTS, where it maps to 6, so an unset filter reads as 6 through getInt.
     */
    public static final String LAST_MEDIA_TYPE_FILTER = "webbie.prefs.gui.last_media_type_filter";

    private static final String SEARCH_ENGINE_PREFIX = "webbie.prefs.search.";

    /**
     * Read only by the one-argument getters. A key absent here reads as false (except search
     * engine keys), 0, 0L or the empty string.
     */
    private static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("webbie.prefs.core.show_stream_guide", true);
        DEFAULTS.put("webbie.prefs.network.use_wifi_only", false);
        DEFAULTS.put("webbie.core.subscription.active", false);
        DEFAULTS.put("webbie.core.theme.splash.multicolor", false);
        DEFAULTS.put("webbie.core.theme.splash.intensity", 0);
        DEFAULTS.put("webbie.prefs.core.theme", "System");
        DEFAULTS.put("webbie.prefs.core.sort_transfers_by", 0);
        DEFAULTS.put("webbie.prefs.core.sort_transfers_order", 0);
        DEFAULTS.put("webbie.prefs.core.sort_search_by", 0);
        DEFAULTS.put("webbie.prefs.core.sort_search_order", 0);
        DEFAULTS.put("webbie.prefs.achievements", "{}");
        DEFAULTS.put("webbie.prefs.web_search.url", "Default");
        DEFAULTS.put("webbie.prefs.web_search.json", "{\"list\":[]}");
        DEFAULTS.put(LAST_MEDIA_TYPE_FILTER, 6);
        DEFAULTS.put("webbie.prefs.torrent.enable_dht", true);
        DEFAULTS.put("webbie.prefs.torrent.enable_lsd", true);
        DEFAULTS.put("webbie.prefs.torrent.enable_upnp", true);
        DEFAULTS.put("webbie.prefs.torrent.enable_natpmp", true);
        DEFAULTS.put("webbie.prefs.torrent.dht_bootstrap_nodes", "dht.libtorrent.org:25401,router.bittorrent.com:6881");
        DEFAULTS.put("webbie.prefs.torrent.listen_interfaces", "0.0.0.0:0,[::]:0");
        DEFAULTS.put("webbie.prefs.torrent.delete_started_torrent_files", false);
    }

    /**
     * Shared by create and instance, which both synchronize on the class, so a later call to
     * create replaces what instance returns.
     */
    private static ConfigurationManager instance;

    private final SharedPreferences preferences;

    private ConfigurationManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new manager on every call, even when one already exists; code still holding the old
     * one keeps reading the same named file.
     */
    public static synchronized ConfigurationManager create(Context context) {
        instance = new ConfigurationManager(context);
        return instance;
    }

    public static synchronized ConfigurationManager instance() {
        // Fallback for when create was never called, using the application's context.
        if (instance == null) {
            create(MainApplication.context());
        }
        return instance;
    }

    /**
     * Search engines (keys under webbie.prefs.search.) are on until the user turns one off.
     */
    public boolean getBoolean(String key) {
        Object value = DEFAULTS.get(key);
        // Example: an unset "webbie.prefs.search.x" reads true, while an unset key found nowhere
        // else reads false. A key whose DEFAULTS value is not a Boolean, such as the theme key,
        // makes this cast throw ClassCastException.
        boolean defaultValue = value == null ? key.startsWith(SEARCH_ENGINE_PREFIX) : (Boolean) value;
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        Object value = DEFAULTS.get(key);
        // The default counts only if it is an Integer. "webbie.prefs.core.theme" maps to the
        // String "System", so its int default here is 0.
        return getInt(key, value instanceof Integer ? (Integer) value : 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        Object value = DEFAULTS.get(key);
        // No DEFAULTS entry holds a Long, so the fallback here is 0L for every key.
        return preferences.getLong(key, value instanceof Long ? (Long) value : 0L);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        Object value = DEFAULTS.get(key);
        // "webbie.prefs.core.sort_search_by" maps to the Integer 0, not a String, so its string
        // default here is "".
        return getString(key, value instanceof String ? (String) value : "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setLastMediaTypeFilter(int mediaTypeId) {
        setInt(LAST_MEDIA_TYPE_FILTER, mediaTypeId);
    }
}
