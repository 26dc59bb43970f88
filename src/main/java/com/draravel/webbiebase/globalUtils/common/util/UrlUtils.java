package com.draravel.webbiebase.globalUtils.common.util;

import com.draravel.webbiebase.core.ConfigurationManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The address to connect to for url: a host that the setting webbie.prefs.network.host.HOST
     * points elsewhere (such as a stand-in on this machine, "http://127.0.0.1:8080") is reached
     * there, with the same path and query. Any other url is returned as it is.
     */
    public static String resolve(String url) {
        try {
            URL parsed = new URL(url);
            String target = ConfigurationManager.instance().getString("webbie.prefs.network.host." + parsed.getHost());
            return target.isEmpty() ? url : target + parsed.getFile();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /**
     * Percent-encodes text for a URL's query or path: UTF-8, and a space as %20.
     */
    public static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
