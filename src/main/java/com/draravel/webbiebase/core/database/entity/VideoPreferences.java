/*
 * Holds five yt-dlp options for a video download, fixed when constructed, and its nested converter
 * lets Room keep a whole list of them in one text column as JSON. Gson reads and writes the
 * private fields directly, so the field names are the JSON keys of stored rows.
 */
package com.draravel.webbiebase.core.database.entity;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * How yt-dlp treats a video download.
 */
public class VideoPreferences {

    private final boolean embedSubs;
    private final boolean addChapters;
    private final boolean splitByChapters;
    /**
     * Kept as passed in and may be null.
     */
    private final ArrayList<String> sponsorBlockFilters;
    private final boolean writeSubs;

    public VideoPreferences(boolean embedSubs, boolean addChapters, boolean splitByChapters,
                            ArrayList<String> sponsorBlockFilters, boolean writeSubs) {
        this.embedSubs = embedSubs;
        this.addChapters = addChapters;
        this.splitByChapters = splitByChapters;
        this.sponsorBlockFilters = sponsorBlockFilters;
        this.writeSubs = writeSubs;
    }

    /**
     * Stores the list in the downloads table as JSON.
     */
    public static class VideoPreferenceConverter {

        @TypeConverter
        public static String toString(List<VideoPreferences> preferences) {
            return preferences == null ? null : new Gson().toJson(preferences);
        }

        @TypeConverter
        public static List<VideoPreferences> toList(String json) {
            // The TypeToken keeps the element type, so Gson builds VideoPreferences objects rather
            // than generic maps.
            return json == null ? null : new Gson().fromJson(json, new TypeToken<List<VideoPreferences>>() { }.getType());
        }
    }
}
