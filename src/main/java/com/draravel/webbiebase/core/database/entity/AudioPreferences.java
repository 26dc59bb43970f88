/*
 * Holds four per-download audio options and converts lists of them to and from JSON text with
 * Gson, so they fit a TEXT column.
 */
package com.draravel.webbiebase.core.database.entity;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * How yt-dlp treats an audio download.
 */
public class AudioPreferences {

    private final boolean embedSubs;
    private final boolean embedThumb;
    private final boolean splitByChapters;
    /**
     * May be null; Gson then leaves the field out of the JSON it writes.
     */
    private final ArrayList<String> sponsorBlockFilters;

    public AudioPreferences(boolean embedSubs, boolean embedThumb, boolean splitByChapters, ArrayList<String> sponsorBlockFilters) {
        this.embedSubs = embedSubs;
        this.embedThumb = embedThumb;
        this.splitByChapters = splitByChapters;
        this.sponsorBlockFilters = sponsorBlockFilters;
    }

    /**
     * Stores the list in the downloads table as JSON.
     */
    public static class AudioPreferenceConverter {

        @TypeConverter
        public static String toString(List<AudioPreferences> preferences) {
            // null stays null, so a missing list is stored as SQL NULL rather than as the text
            // "null".
            return preferences == null ? null : new Gson().toJson(preferences);
        }

        @TypeConverter
        public static List<AudioPreferences> toList(String json) {
            // The TypeToken keeps the element type that erasure would drop; without it Gson would
            // not build AudioPreferences objects. Gson fills the final fields by reflection.
            return json == null ? null : new Gson().fromJson(json, new TypeToken<List<AudioPreferences>>() { }.getType());
        }
    }
}
