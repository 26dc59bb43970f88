/*
 * Opens an HttpURLConnection for each request on the address UrlUtils.resolve gives, with the
 * app's host name check, one timeout for both connect and read, redirects followed, and a default
 * User-Agent that caller headers may replace. Each opened connection is recorded in a shared
 * concurrent set and removed when get, post or head closes it, so cancel() can disconnect whatever
 * requests are still running, from another thread.
 */
package com.draravel.webbiebase.globalUtils.common.util.http;

import com.draravel.webbiebase.globalUtils.common.util.Ssl;
import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * Plain HTTP(S) requests with a timeout; cancel() aborts the requests under way.
 */
public class HttpClient {

    private static final String USER_AGENT = "Mozilla/5.0 (Linux; Android) Webbie";

    /**
     * Connections between open and close; the set is concurrent so that cancel can walk it while
     * requests add and remove entries.
     */
    private final Set<HttpURLConnection> open = ConcurrentHashMap.newKeySet();

    /**
     * The body of a GET, as UTF-8 text. Throws on a status of 400 or more.
     */
    public String get(String url, int timeoutMillis) throws IOException {
        return get(url, timeoutMillis, null);
    }

    /**
     * The same, with extra request headers (a User-Agent among them replaces the default one).
     */
    public String get(String url, int timeoutMillis, Map<String, String> headers) throws IOException {
        return read(open(url, "GET", timeoutMillis, headers), url);
    }

    /**
     * The body that a POST of body (UTF-8) answers. Throws on a status of 400 or more.
     */
    public String post(String url, int timeoutMillis, Map<String, String> headers, String body) throws IOException {
        HttpURLConnection connection = open(url, "POST", timeoutMillis, headers);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            close(connection);
            throw e;
        }
        return read(connection, url);
    }

    private String read(HttpURLConnection connection, String url) throws IOException {
        try {
            // Checked before getInputStream, so an error status such as 404 surfaces as an
            // IOException naming the status and the url.
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and on every exception, taking the connection out of the open set.
            close(connection);
        }
    }

    /**
     * The status code of a HEAD request (redirects followed).
     */
    public int head(String url, int timeoutMillis, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = open(url, "HEAD", timeoutMillis, headers);
        try {
            return connection.getResponseCode();
        } finally {
            close(connection);
        }
    }

    /**
     * Disconnecting also removes each connection from the set, which the concurrent set allows
     * during iteration.
     */
    public void cancel() {
        for (HttpURLConnection connection : open) {
            close(connection);
        }
    }

    private HttpURLConnection open(String url, String method, int timeoutMillis, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlUtils.resolve(url)).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(Ssl.hostnameVerifier());
        }
        connection.setRequestMethod(method);
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setInstanceFollowRedirects(true);
        // Set before the caller's headers so that a User-Agent among them overwrites this one.
        connection.setRequestProperty("User-Agent", USER_AGENT);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Registered only once fully set up; the caller must reach close, which read and head do
        // in finally.
        open.add(connection);
        return connection;
    }

    private void close(HttpURLConnection connection) {
        open.remove(connection);
        connection.disconnect();
    }
}
