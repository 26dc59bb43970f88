/*
 * Looks an extension up first in a fixed table, built once when the class loads, then in Android's
 * MimeTypeMap. When neither knows it, the result is UNKNOWN, so callers never get null.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The MIME type of a file extension.
 */
public final class MimeDetector {

    public static final String UNKNOWN = "application/octet-stream";

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        // Keys are lower-case extensions without a leading dot; two extensions may share a type,
        // as jpg and jpeg do.
        String[][] known = {
                {"mp4", "video/mp4"}, {"m4v", "video/mp4"}, {"mkv", "video/x-matroska"},
                {"webm", "video/webm"}, {"avi", "video/x-msvideo"}, {"mov", "video/quicktime"},
                {"wmv", "video/x-ms-wmv"}, {"flv", "video/x-flv"}, {"ts", "video/mp2t"},
                {"3gp", "video/3gpp"}, {"mp3", "audio/mpeg"}, {"m4a", "audio/mp4"},
                {"aac", "audio/aac"}, {"flac", "audio/flac"}, {"ogg", "audio/ogg"},
                {"opus", "audio/opus"}, {"wav", "audio/x-wav"}, {"wma", "audio/x-ms-wma"},
                {"srt", "application/x-subrip"}, {"vtt", "text/vtt"}, {"ass", "text/x-ssa"},
                {"ssa", "text/x-ssa"}, {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"},
                {"png", "image/png"}, {"gif", "image/gif"}, {"webp", "image/webp"},
                {"txt", "text/plain"}, {"pdf", "application/pdf"}, {"zip", "application/zip"},
                {"torrent", "application/x-bittorrent"},
                {"apk", "application/vnd.android.package-archive"},
        };
        for (String[] pair : known) {
            TYPES.put(pair[0], pair[1]);
        }
    }

    private MimeDetector() {
    }

    public static String getMimeType(String extension) {
        if (extension == null) {
            return UNKNOWN;
        }
        // Lower-cased under Locale.US so that, say, "MKV" matches the table's "mkv" whatever the
        // device's language.
        String ext = extension.toLowerCase(Locale.US);
        String type = TYPES.get(ext);
        if (type == null) {
            // Reached only for extensions missing from the table, so the table's entries take
            // precedence over the platform's.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type != null ? type : UNKNOWN;
    }
}
