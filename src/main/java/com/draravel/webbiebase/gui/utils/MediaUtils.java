package com.draravel.webbiebase.gui.utils;

import java.util.regex.Pattern;

public final class MediaUtils {

    private static final Pattern YOUTUBE_URL = Pattern.compile(
            "^(https?://)?(www\\.|m\\.|music\\.)?(youtube\\.com/(watch\\?(.*&)?v=|shorts/|embed/|live/)|youtu\\.be/)[\\w-]{6,}.*$",
            Pattern.CASE_INSENSITIVE);

    private MediaUtils() {
    }

    /**
     * True for a link to a YouTube video (watch, shorts, embed, live or youtu.be).
     */
    public static boolean isYoutubeURL(String url) {
        return url != null && YOUTUBE_URL.matcher(url.trim()).matches();
    }
}
