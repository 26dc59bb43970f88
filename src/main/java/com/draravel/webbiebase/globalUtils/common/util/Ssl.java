package com.draravel.webbiebase.globalUtils.common.util;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The host name check of the app's HTTPS requests: a host is accepted when the default check
 * accepts it, or when it is, or lies under, a domain added to the valid list (the search sites and
 * the user's custom web searches).
 */
public final class Ssl {

    private static final Set<String> VALID_DOMAINS = new CopyOnWriteArraySet<>();

    private static final HostnameVerifier FW_HOSTNAME_VERIFIER = new FWHostnameVerifier();

    private Ssl() {
    }

    public static void addValidDomain(String domain) {
        if (domain != null && !domain.isEmpty()) {
            VALID_DOMAINS.add(domain.toLowerCase(Locale.US));
        }
    }

    public static HostnameVerifier hostnameVerifier() {
        return FW_HOSTNAME_VERIFIER;
    }

    static boolean isValidDomain(String host) {
        String name = host.toLowerCase(Locale.US);
        for (String domain : VALID_DOMAINS) {
            if (name.equals(domain) || name.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private static final class FWHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) || isValidDomain(hostname);
        }
    }
}
