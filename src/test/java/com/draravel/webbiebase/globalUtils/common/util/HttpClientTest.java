/*
 * Runs the app's HTTP client against a small server on a loopback port chosen by the system; the
 * server starts before each test and stops after it. It serves a body that echoes the query, a 404
 * with no body, and a reply held back for 2.5 seconds. The tests cover get, head, the error get
 * raises on a 404, and a cancel sent from another thread that ends a request early.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.draravel.webbiebase.WebbieTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(WebbieTestRunner.class)
public class HttpClientTest {

    private HttpServer server;
    private String base;
    private final CountDownLatch slowStarted = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/suggest", exchange -> {
            // The body opens with the raw query string, so q=ubuntu comes back inside the reply
            // and shows that the query reached the server intact.
            byte[] body = ("[\"" + exchange.getRequestURI().getQuery() + "\",[[\"ubuntu iso\"]]]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            // Counts down once the request is being handled, so the cancel hits a request already
            // under way.
            slowStarted.countDown();
            try {
                Thread.sleep(2500);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getReturnsTheBodyAndHeadTheStatus() throws IOException {
        HttpClient client = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.MISC);
        // The factory hands out one client per context, and a second call returns the same object.
        assertSame(client, HttpClientFactory.getInstance(HttpClientFactory.HttpContext.MISC));
        assertEquals("[\"q=ubuntu\",[[\"ubuntu iso\"]]]", client.get(base + "/suggest?q=ubuntu", 2000));
        assertEquals(200, client.head(base + "/suggest", 2000, null));
        assertEquals(404, client.head(base + "/missing", 2000, null));
        try {
            client.get(base + "/missing", 2000);
            fail("a 404 must not pass as a body");
        } catch (IOException expected) {
        }
    }

    @Test
    public void cancelAbortsARequestUnderWay() throws Exception {
        HttpClient client = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.PING_GLOBAL);
        long start = System.nanoTime();
        // Waits at most 2 seconds for the slow request to arrive, then cancels the client that get
        // is blocked on.
        Thread canceller = new Thread(() -> {
            try {
                slowStarted.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            client.cancel();
        });
        canceller.start();
        try {
            client.get(base + "/slow", 4000);
            fail("a cancelled request must fail");
        } catch (IOException expected) {
        }
        // Ending in under 2 seconds shows that cancel stopped the request, not the server's
        // 2.5-second delay or the 4-second timeout.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(2));
    }
}
