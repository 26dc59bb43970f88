/*
 * Owns the app's single embedded web server and builds the links it serves. getServerUriForAsset
 * records each linked location in a static set. WebServer checks that set through isShared before
 * serving anything. instance, start and stop manage the server's lifecycle around the stored
 * instance.
 */
package com.draravel.webbiebase.globalUtils.server;

import com.draravel.webbiebase.globalUtils.HttpServerUtils;

import android.content.Context;
import android.net.Uri;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServerInstance {
    private static volatile ServerInstance INSTANCE;
    private static final Object instanceLock = new Object();
    private static final Logger LOG = Logger.getLogger(ServerInstance.class);

    private final WebServer server;
    // The locations a link was made for: the server hands out these alone.
    private static final Set<String> sharedUris = ConcurrentHashMap.newKeySet();

    public ServerInstance() {
        this.server = new WebServer();
    }

    public static String getServerUriForAsset(Context context, int serverApiType, String uriString) {
        if (context == null) {
            return null;
        }

        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.clearQuery();

        String hostAddress = HttpServerUtils.getLocalIpAddress(context);
        String uri;

        if (hostAddress == null) {
            UIUtils.showShortMessage(context, R.string.please_connect_to_wifi);
            return null;
        }

        // This port must match the one WebServer listens on by default, or the links point
        // nowhere.
        uri = String.format(Locale.US, "%s:%s", hostAddress, String.valueOf(40999));
        // Recorded before the type is checked. The set is static, so entries remain after stop and
        // across later instances.
        sharedUris.add(uriString);

        switch (serverApiType) {
            case 0: {
                uri = String.format(Locale.US, "%s/api/stream", uri);
                // The path is folded into the authority string. appendQueryParameter encodes the
                // location, and NanoHTTPD decodes it back when reading parameters.
                Uri serverUri = uriBuilder.scheme("http")
                        .encodedAuthority(uri)
                        .appendQueryParameter("streamUri", uriString)
                        .build();
                return serverUri.toString();
            }
            case 1: {
                uri = String.format(Locale.US, "%s/api/download", uri);
                Uri serverUri = uriBuilder.scheme("http")
                        .encodedAuthority(uri)
                        .appendQueryParameter("downloadUri", uriString)
                        .build();
                return serverUri.toString();
            }
            default:
                return null;
        }

    }

    static boolean isShared(String uriString) {
        return sharedUris.contains(uriString);
    }

    /**
     * Creates the instance lazily; stop clears it, so the next call builds a fresh server.
     */
    public static ServerInstance instance() {
        if (INSTANCE == null) {
            synchronized (instanceLock) {
                INSTANCE = new ServerInstance();
            }
        }

        return INSTANCE;
    }

    public static void stop() {
        if (INSTANCE == null) {
            return;
        }

        INSTANCE.stopServer();
        INSTANCE = null;
    }

    public boolean isAlive() {
        return server.isAlive();
    }

    /**
     * Does nothing if already listening. Start failures are only logged, so callers see them only
     * through isAlive.
     */
    public void start(Context context) {
        if (this.server.isAlive()) {
            return;
        }

        try {
            this.server.start(context);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    public void stopServer() {
        try {
            // Open connections are closed first, then the listener stops; errors are logged, not
            // thrown.
            this.server.closeAllConnections();
            this.server.stop();
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }
}
