package com.draravel.webbiebase.globalUtils.common.search.webbie;

import com.draravel.webbiebase.entities.webbie.WebbieSearchResponse;
import com.draravel.webbiebase.entities.webbie.audio.WebbieAudioItem;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.WebSearchPerformer;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class WebbieSearchPerformer extends WebSearchPerformer {

    private static final Logger LOG = Logger.getLogger(WebbieSearchPerformer.class);

    private final List<String> domainNames;

    public WebbieSearchPerformer(List<String> domainNames, long token, String keywords, int maxResults) {
        // The first host, or null when the list is empty, goes to the base class; the whole list
        // is kept for perform.
        super(domainNames.size() > 0 ? domainNames.get(0) : null, token, keywords, maxResults);
        this.domainNames = domainNames;
    }

    private String getUrl(String domainName, String encodedKeywords) {
        return "http://" + domainName + "/api/search/" + encodedKeywords;
    }

    @Override
    public void performPageSearch(String page) {}

    /**
     * A protected hook around fetch that a subclass can override to change how a peer's page is
     * obtained.
     */
    protected String fetchSearchPeer(String page) throws IOException {
        return fetch(page);
    }

    @Override
    public void perform() {
        // isStopped is checked before each host, so a stop ends the loop between peers; onResults
        // is called even for an empty batch.
        for (int i = 0; !isStopped() && i < domainNames.size(); i++) {
            String domainName = domainNames.get(i);
            onResults(searchPeer(domainName));
        }
    }

    protected List<? extends SearchResult> searchPeer(String domainName) {
        List<? extends SearchResult> list = Collections.emptyList();
        String url = null;
        try {
            url = getUrl(domainName, getEncodedKeywords());
            String page = fetchSearchPeer(url);
            if (page != null) {
                list = getPeerResponse(page);
            }
        } catch (final Throwable e) {
            // url is still null when building it threw, so the log shows a placeholder.
            if (url == null) { url = "n.a"; }
            if (e instanceof SSLPeerUnverifiedException) {
                LOG.error("Make sure to add " + domainName + " to Ssl.FWHostnameVerifier valid host name list");
            }
            LOG.error("Error searching page [" + url + "]: " + e.getMessage());
        }
        return list;
    }

    protected List<? extends SearchResult> getPeerResponse(String page) {
        List<SearchResult> list = new LinkedList<>();
        WebbieSearchResponse webbieSearchResponse = JsonUtils.toObject(page, WebbieSearchResponse.class);
        if (webbieSearchResponse != null) {
            List<WebbieAudioItem> data = webbieSearchResponse.data;
            if (data != null) {
                for (final WebbieAudioItem d : data) {
                    // Null items are skipped, and after a stop the remaining items are dropped
                    // while the results gathered so far are still returned.
                    if (!isStopped() && d != null) {
                        // Every result shares the reply's address, which its URLs are built from.
                        list.add(new WebbieSearchResult(d, webbieSearchResponse.address));
                    }
                }
            }
        }
        return list;
    }

}
