package com.draravel.webbiebase.globalUtils.common.util;

import java.util.Locale;

/**
 * Titles and languages of media files, for the subtitle search.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    /**
     * A searchable title from a media file name: the extension dropped, dots and underscores as
     * spaces, and everything from the year or release tag (1080p, x264, S01E02 ...) on cut off.
     */
    public static String extractTitle(String fileName) {
        if (fileName == null) {
            return "";
        }
        String title = fileName.replaceFirst("\\.[A-Za-z0-9]{2,4}$", "").replaceAll("[._]+", " ");
        title = title.replaceFirst("(?i)[\\s(\\[]+((19|20)\\d{2}|\\d{3,4}p|[xh]\\.?26[45]|s\\d{1,2}e\\d{1,2}|bluray|web-?dl|webrip|hdtv|dvdrip)\\b.*$", "");
        return title.replaceAll("\\s+", " ").trim();
    }

    /**
     * The English name of an ISO 639 language code ("en" -> "English"); the code itself when it
     * names no language.
     */
    public static String getLanguageFromCode(String code) {
        if (code == null || code.isEmpty()) {
            return code;
        }
        String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
        return name.isEmpty() ? code : name;
    }
}
