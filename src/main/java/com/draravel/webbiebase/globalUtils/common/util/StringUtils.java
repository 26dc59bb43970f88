package com.draravel.webbiebase.globalUtils.common.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Makes text usable as a file or folder name: each character a file system refuses
     * (separators, wildcards, quotes, control characters) becomes "_".
     */
    public static String sanitizePathString(String text) {
        return text.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
    }
}
