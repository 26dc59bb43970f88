/*
 * Searches one site the user set up. perform() fetches the address built from url, prefix, encoded
 * keywords and suffix, then scans the page through PerformersHelper with a magnet-link regex. It
 * drops results whose info hash repeats, ignoring case, and reports the rest through onResults.
 * Each match becomes a MagnetResult, whose constructor parses the magnet's query string for a name
 * and size. An error fetching the page is logged, not rethrown; WebSearchPerformer.fetch has
 * already marked the performer failed unless it was stopped.
 */
package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.globalUtils.common.regex.Pattern;
import com.draravel.webbiebase.globalUtils.common.search.torrent.AbstractTorrentSearchResult;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The custom web search in use: fetches url + prefix + query + suffix, the address its setup page
 * builds, and lists the magnet links on that page.
 */
public class CustomWebSearchPerformer extends WebSearchPerformer implements RegexSearchPerformer<CustomWebSearchPerformer.MagnetResult> {

    private static final Logger LOG = Logger.getLogger(CustomWebSearchPerformer.class);

    private final String name;
    private final String url;
    private final String prefix;
    private final String suffix;

    /**
     * url is also passed to the base class as the domain name, which SearchManager prints when a
     * search throws.
     */
    public CustomWebSearchPerformer(String name, String url, String prefix, String suffix, long token, String keywords, int maxResults) {
        super(url, token, keywords, maxResults);
        this.name = name;
        this.url = url;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * The parts are joined with no separator added, so prefix and suffix must carry any slash, '?'
     * or '=' themselves.
     */
    public String getSearchUrl() {
        return url + prefix + getEncodedKeywords() + suffix;
    }

    @Override
    public void perform() {
        try {
            // If stop() happened during the request, the page is not scanned and nothing is
            // reported.
            String page = fetch(getSearchUrl());
            if (page == null || isStopped()) {
                return;
            }
            List<MagnetResult> results = new ArrayList<>();
            // Hashes are lowercased so that hex hashes differing only in case count as one result,
            // and the first match wins. maxResults caps the matches before this dedup, so fewer
            // results may be reported.
            Set<String> hashes = new HashSet<>();
            for (SearchResult result : PerformersHelper.searchPageHelper(this, page, getMaxResults())) {
                // The cast holds because fromMatcher here only ever builds MagnetResult.
                MagnetResult magnet = (MagnetResult) result;
                if (hashes.add(magnet.getHash().toLowerCase())) {
                    results.add(magnet);
                }
            }
            onResults(results);
        } catch (IOException e) {
            LOG.error("Error searching page [" + getSearchUrl() + "]: " + e.getMessage());
        }
    }

    /**
     * Left empty because perform() scans its single page itself.
     */
    @Override
    public void performPageSearch(String page) {
    }

    @Override
    public Pattern getPattern() {
        // The magnet group runs up to the first quote, angle bracket or white space. The hash
        // group takes either 40 hex characters or 32 characters from a-z, A-Z and 2-7. The pattern
        // is compiled anew on each call.
        return Pattern.compile("(?<magnet>magnet:\\?xt=urn:btih:(?<hash>[0-9a-fA-F]{40}|[a-zA-Z2-7]{32})[^\"'<>\\s]*)");
    }

    @Override
    public MagnetResult fromMatcher(SearchMatcher matcher) {
        // Pages write & as &amp; inside HTML attributes; unescaping restores the parameter
        // separators before MagnetResult splits on '&'. name is the configured nickname and
        // becomes the result's source.
        return new MagnetResult(matcher.group("magnet").replace("&amp;", "&"), matcher.group("hash"), name, getSearchUrl());
    }

    /**
     * A magnet link found on the page; its dn and xl parameters give the name and size.
     */
    public static class MagnetResult extends AbstractTorrentSearchResult {
        private final String magnet;
        private final String hash;
        private final String source;
        private final String pageUrl;
        private String name;
        private double size = -1;

        MagnetResult(String magnet, String hash, String source, String pageUrl) {
            this.magnet = magnet;
            this.hash = hash;
            this.source = source;
            this.pageUrl = pageUrl;
            // For example, magnet:?xt=urn:btih:<hash>&dn=My%20File&xl=1024 gives name "My File"
            // and size 1024.0. A later dn or xl parameter overwrites an earlier one.
            for (String parameter : magnet.substring(magnet.indexOf('?') + 1).split("&")) {
                int equals = parameter.indexOf('=');
                // A parameter without '=' yields an empty value.
                String value = equals < 0 ? "" : parameter.substring(equals + 1);
                try {
                    value = URLDecoder.decode(value, StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                    // malformed escape: keep the raw value
                }
                if (parameter.startsWith("dn=")) {
                    name = value;
                } else if (parameter.startsWith("xl=")) {
                    try {
                        size = Double.parseDouble(value);
                    } catch (NumberFormatException ignored) {
                        size = -1;
                    }
                }
            }
        }

        @Override
        public String getDisplayName() {
            // Without a dn parameter, the hash is shown as the name.
            return name != null ? name : hash;
        }

        @Override
        public String getFilename() {
            return getDisplayName();
        }

        @Override
        public double getSize() {
            // -1 when xl is absent or not a number.
            return size;
        }

        @Override
        public String getDetailsUrl() {
            return pageUrl;
        }

        @Override
        public String getSource() {
            return source;
        }

        @Override
        public String getTorrentUrl() {
            return magnet;
        }

        @Override
        public int getSeeds() {
            // Always 0, because a scraped magnet link carries no seed count.
            return 0;
        }

        @Override
        public String getHash() {
            return hash;
        }
    }
}
