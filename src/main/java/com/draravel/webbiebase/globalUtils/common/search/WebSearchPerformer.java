/*
 * Holds what one engine's search for one query needs: the query in raw and URL-encoded form, a
 * result cap, an HttpClient of its own, and stopped and failed flags that are read across threads.
 * Subclasses implement perform() to call fetch() and pass results to onResults. onResults forwards
 * them with the token to the listener unless the search is stopped, the list is empty or null, or
 * no listener is set. stop() sets the flag and cancels the client.
 */
package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;
import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine's search for one query (the token tells searches apart). perform() fetches the
 * engine's pages and reports what it finds through onResults; stop() ends it and aborts its
 * requests.
 */
public abstract class WebSearchPerformer {

    private static final int TIMEOUT_MILLIS = 10000;

    private final String domainName;
    private final long token;
    private final String keywords;
    private final String encodedKeywords;
    private final int maxResults;
    private final HttpClient client = new HttpClient();
    /**
     * volatile because stop() sets it on the caller's thread while the worker thread running
     * perform() reads it.
     */
    private volatile boolean stopped;
    /**
     * volatile because fetch() sets it on the worker thread and SearchManager reads it when that
     * worker finishes.
     */
    private volatile boolean failed;
    private SearchListener listener;

    public WebSearchPerformer(String domainName, long token, String keywords, int maxResults) {
        this.domainName = domainName;
        this.token = token;
        this.keywords = keywords;
        // Encoded once here so that every page URL built from it uses the same text.
        this.encodedKeywords = UrlUtils.encode(keywords);
        this.maxResults = maxResults;
    }

    public abstract void perform();

    public abstract void performPageSearch(String page);

    public String getDomainName() {
        return domainName;
    }

    public long getToken() {
        return token;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getEncodedKeywords() {
        return encodedKeywords;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        client.cancel();
    }

    /**
     * True when a page could not be fetched (the site is unreachable or answered an error).
     */
    public boolean isFailed() {
        return failed;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    protected void onResults(List<? extends SearchResult> results) {
        // Results that arrive after stop() are dropped.
        if (!stopped && listener != null && results != null && !results.isEmpty()) {
            listener.onResults(token, results);
        }
    }

    public String fetch(String url) throws IOException {
        return fetch(url, null, null, null);
    }

    public String fetch(String url, String cookie, Map<String, String> headers, String userAgent) throws IOException {
        // The caller's map is copied, so adding Cookie and User-Agent leaves it unchanged. Those
        // two replace any entries of the same name in headers.
        Map<String, String> requestHeaders = headers == null ? new HashMap<>() : new HashMap<>(headers);
        if (cookie != null) {
            requestHeaders.put("Cookie", cookie);
        }
        if (userAgent != null) {
            requestHeaders.put("User-Agent", userAgent);
        }
        try {
            return client.get(url, TIMEOUT_MILLIS, requestHeaders);
        } catch (IOException e) {
            // An IOException that comes after stop() is not counted as a failure. The exception is
            // rethrown either way.
            if (!stopped) {
                failed = true;
            }
            throw e;
        }
    }
}
