/*
 * Placeholder result that holds only a details URL built as https, the domain and the URL-encoded
 * display name. It reports itself incomplete and returns null for name and source, so a crawler
 * must fetch that page to get the real result.
 */
package com.draravel.webbiebase.globalUtils.common.search.zooqle;

import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.CrawlableSearchResult;
import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;

final class ZooqleTempSearchResult extends AbstractSearchResult
        implements CrawlableSearchResult {

    private final String detailUrl;

    public ZooqleTempSearchResult(String domain, String displayName) {
        this.detailUrl = "https://" + domain + "/" + UrlUtils.encode(displayName);
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public String getDetailsUrl() {
        return detailUrl;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }
}
