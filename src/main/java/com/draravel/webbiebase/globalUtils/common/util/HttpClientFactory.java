package com.draravel.webbiebase.globalUtils.common.util;

import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;

import java.util.EnumMap;
import java.util.Map;

/**
 * One shared HttpClient for each kind of work, so that cancel() on it stops that kind only.
 */
public final class HttpClientFactory {

    public enum HttpContext {
        MISC, PING_GLOBAL, PING_LOCAL
    }

    private static final Map<HttpContext, HttpClient> CLIENTS = new EnumMap<>(HttpContext.class);

    private HttpClientFactory() {
    }

    public static synchronized HttpClient getInstance(HttpContext context) {
        HttpClient client = CLIENTS.get(context);
        if (client == null) {
            client = new HttpClient();
            CLIENTS.put(context, client);
        }
        return client;
    }
}
