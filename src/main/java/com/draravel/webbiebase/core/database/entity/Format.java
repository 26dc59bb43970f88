package com.draravel.webbiebase.core.database.entity;

import androidx.room.TypeConverter;

import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.gui.helpers.AddTransferFileEntry;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * One of the formats yt-dlp offers for a web download: its id there, its container, its video
 * codec (null for audio only) and its size in bytes. It is chosen in the add-transfer files tab.
 */
public class Format implements AddTransferFileEntry {

    private final String formatId;
    private final String container;
    private final String vcodec;
    private final long filesize;
    private transient boolean selected;

    public Format(String container, String vcodec, long filesize) {
        this(null, container, vcodec, filesize);
    }

    public Format(String formatId, String container, String vcodec, long filesize) {
        this.formatId = formatId;
        this.container = container;
        this.vcodec = vcodec;
        this.filesize = filesize;
    }

    public String getFormatId() {
        return formatId;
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

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getDisplayName() {
        return container + (vcodec != null ? " (" + vcodec + ")" : "");
    }

    @Override
    public String getSource() {
        return formatId;
    }

    @Override
    public String getAdditionalInfo() {
        return filesize > 0 ? UIUtils.getBytesInHuman(filesize) : "";
    }

    @Override
    public boolean isStreamable() {
        return false;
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
