package com.draravel.webbiebase.globalUtils.common.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Percent-encodes text for a URL's query or path: UTF-8, and a space as %20.
     */
    public static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
