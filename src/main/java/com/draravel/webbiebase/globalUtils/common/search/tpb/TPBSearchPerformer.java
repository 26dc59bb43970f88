/*
 * Runs a keyword search against a JSON endpoint on the configured domain and turns the reply into
 * torrent results. perform builds the query URL and calls search, which fetches it and passes the
 * body to parseResponse. Whatever list comes back goes to onResults in a single batch. Fetch and
 * parse failures are logged and become an empty list, so perform reports a list even when nothing
 * was found. The inherited stop flag is checked for each element while parsing.
 */
package com.draravel.webbiebase.globalUtils.common.search.tpb;

import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.WebSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;

public class TPBSearchPerformer extends WebSearchPerformer {
    private static final Logger LOG = Logger.getLogger(TPBSearchPerformer.class);

    public TPBSearchPerformer(String domain, long token, String keywords, int maxResults) {
        super(domain, token, keywords, maxResults);
    }

    private String getUrl() {
        // Keywords arrive already encoded from the base class, and the cat parameter is fixed at 0
        // for every query.
        return "https://" + getDomainName() + "/q.php?q=" + getEncodedKeywords() + "&cat=0";
    }

    public List<? extends SearchResult> parseResponse(String response) {
        List<TPBSearchResult> list = new LinkedList<>();
        try {
            JSONArray returnArray = new JSONArray(response);
            // If the first element's name is the sentinel "No results returned", the whole array
            // is discarded, so the sentinel never becomes a result.
            if (returnArray.length() > 0 && !JsonUtils.toObject(returnArray.getString(0), TPBSearchResult.class).name.equals("No results returned")) {
                for (int i = 0; i < returnArray.length(); i++) {
                    TPBSearchResult sr = JsonUtils.toObject(returnArray.getString(i), TPBSearchResult.class);
                    // After a stop, the remaining elements are still converted but no longer
                    // added, and elements that convert to null are dropped.
                    if (!isStopped() && sr != null) {
                        list.add(sr);
                    }
                }
            }
            return list;
        } catch (JSONException e) {
            LOG.error(e.getMessage());
            return new LinkedList<>();
        }
    }

    @Override
    public void perform() {
        List<? extends SearchResult> results = search(getUrl());
        onResults(results);
    }

    @Override
    public void performPageSearch(String pageUrl) {
    }

    public List<? extends SearchResult> search(String url) {
        List<? extends SearchResult> lastResults = Collections.emptyList();
        try {
            String resp = fetch(url);
            if (resp != null) {
                lastResults = parseResponse(resp);
            }
        } catch (Throwable e) {
            if (url == null) {
                url = "n.a";
            }
            // A peer verification failure means the host's certificate name was not accepted, so
            // the log also names the hostname list where the domain must be added.
            if (e instanceof SSLPeerUnverifiedException) {
                LOG.error("Make sure to add " + getDomainName() + " to Ssl.FWHostnameVerifier valid host name list");
            }
            LOG.error("Error searching page [" + url + "]: " + e.getMessage());
        }
        return lastResults;
    }
}
