package com.draravel.webbiebase.gui.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(WebbieTestRunner.class)
public class LocalDiscoveryTest {

    /** A device on this machine's loopback whose server answers the ping with the given address. */
    public static HttpServer device(String address, String answeredIp) throws Exception {
        // Both servers share port 40999, which works because each binds a different address.
        HttpServer server = HttpServer.create(new InetSocketAddress(address, 40999), 0);
        server.createContext("/api/deviceSearch/isAlive", exchange -> {
            byte[] body = ("{\"status\":\"I am alive!!\",\"ip\":\"" + answeredIp + "\",\"port\":40999}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void findsTheOtherServersAndNotItself() throws Exception {
        // The app is started as a person starts it (the process's lifecycle, and with it the
        // engine, follows its first screen).
        Robolectric.buildActivity(com.draravel.webbiebase.gui.activities.MainActivity.class).setup();
        long started = System.currentTimeMillis() + 20_000;
        // Polls for up to 20 s until the engine reports that it has started, before discovery
        // runs.
        while (!com.draravel.webbiebase.gui.services.main.Engine.instance().isStarted() && System.currentTimeMillis() < started) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        HttpServer other = device("127.0.0.2", "127.0.0.2");
        HttpServer self = device("127.0.0.3", "127.0.0.1");
        try {
            // A comma-separated list; the spaces after the commas are part of the stored value.
            ConfigurationManager.instance().setString("webbie.prefs.network.discovery_addresses", "127.0.0.2, 127.0.0.3, 127.0.0.4");
            LocalDiscoveryService.start(RuntimeEnvironment.getApplication());
            long end = System.currentTimeMillis() + 20_000;
            while ((LocalDiscoveryService.isSearching || LocalDiscoveryService.callsCompleted < 3) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            List<String> found;
            // The list is copied under listLock so that it is not read while discovery changes it.
            synchronized (LocalDiscoveryService.listLock) {
                found = new ArrayList<>(LocalDiscoveryService.localServersList);
            }
            assertEquals(List.of("127.0.0.2:40999"), found);
        } finally {
            other.stop(0);
            self.stop(0);
        }
    }

    /** The servers the look has found so far. */
    public static List<String> found() {
        // Returns a copy taken under the same lock, so callers never hold the live list.
        synchronized (LocalDiscoveryService.listLock) {
            return new ArrayList<>(LocalDiscoveryService.localServersList);
        }
    }
}
