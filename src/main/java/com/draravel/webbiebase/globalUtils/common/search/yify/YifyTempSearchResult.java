/*
 * Carries only the details page URL of a movie on the given domain. Display name and source are
 * null, and isComplete reports false.
 */
package com.draravel.webbiebase.globalUtils.common.search.yify;

import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.CrawlableSearchResult;

final class YifyTempSearchResult extends AbstractSearchResult implements CrawlableSearchResult {
    private final String detailsUrl;

    public YifyTempSearchResult(String domain, String hrefUrl) {
        this.detailsUrl = "https://" + domain + "/movies/" + hrefUrl;
    }

    @Override
    public String getDetailsUrl() {
        return this.detailsUrl;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public boolean isComplete() {
        return false;
    }
}
