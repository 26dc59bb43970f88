package com.draravel.webbiebase.core.database.entity;

import androidx.room.TypeConverter;

import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;

/**
 * One of the formats yt-dlp offers for a web download: its container, its video codec (null for
 * audio only) and its size in bytes.
 */
public class Format {

    private final String container;
    private final String vcodec;
    private final long filesize;

    public Format(String container, String vcodec, long filesize) {
        this.container = container;
        this.vcodec = vcodec;
        this.filesize = filesize;
    }

    public String getContainer() {
        return container;
    }

    public String getVcodec() {
        return vcodec;
    }

    public long getFilesize() {
        return filesize;
    }

    /**
     * Stores a format in the downloads table as JSON.
     */
    public static class FormatConverter {

        @TypeConverter
        public static String toString(Format format) {
            return format == null ? null : JsonUtils.toJson(format);
        }

        @TypeConverter
        public static Format toFormat(String json) {
            return json == null ? null : JsonUtils.toObject(json, Format.class);
        }
    }
}
