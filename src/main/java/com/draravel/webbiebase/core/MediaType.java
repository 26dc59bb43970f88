/*
 * Maps a file extension to a media kind, a MIME type pattern and an icon drawable by scanning each
 * constant's extension list in declaration order. No extension appears in two lists, so the order
 * does not change any result. TYPE_UNKNOWN has no extensions, so it matches nothing and is
 * returned only as the fallback.
 */
package com.draravel.webbiebase.core;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The kinds of files the app tells apart by extension, with the icon each is shown with.
 */
public enum MediaType {
    TYPE_AUDIO("audio/*", R.drawable.icon_music, "mp3", "m4a", "aac", "flac", "ogg", "opus", "wav", "wma"),
    TYPE_VIDEO("video/*", R.drawable.icon_video, "mp4", "m4v", "mkv", "webm", "avi", "mov", "wmv", "flv", "ts", "3gp"),
    TYPE_PICTURES("image/*", R.drawable.icon_image, "jpg", "jpeg", "png", "gif", "webp", "bmp"),
    TYPE_SUBTITLES("text/*", R.drawable.icon_subtitle, "srt", "vtt", "ass", "ssa", "sub"),
    TYPE_APPLICATIONS("application/vnd.android.package-archive", R.drawable.icon_apk, "apk"),
    TYPE_TORRENTS("application/x-bittorrent", R.drawable.icon_magnet, "torrent"),
    TYPE_UNKNOWN(MimeDetector.UNKNOWN, R.drawable.icon_file);

    private final String mimeType;
    private final int iconId;
    private final List<String> extensions;

    MediaType(String mimeType, int iconId, String... extensions) {
        this.mimeType = mimeType;
        this.iconId = iconId;
        // Arrays.asList gives a fixed-size list over the varargs array; only contains is called on
        // it.
        this.extensions = Arrays.asList(extensions);
    }

    public String getMimeType() {
        return mimeType;
    }

    public static MediaType getMediaTypeForExtension(String extension) {
        if (extension != null) {
            // Extensions are compared in lowercase and without a leading dot: "MKV" becomes "mkv"
            // and matches TYPE_VIDEO, while ".mkv" matches nothing. Locale.US keeps the lowering
            // the same whatever the device language.
            String ext = extension.toLowerCase(Locale.US);
            for (MediaType type : values()) {
                if (type.extensions.contains(ext)) {
                    return type;
                }
            }
        }
        // Reached for a null extension or for one that is in no list.
        return TYPE_UNKNOWN;
    }

    public static int getFileTypeIconId(String extension) {
        return getMediaTypeForExtension(extension).iconId;
    }
}
