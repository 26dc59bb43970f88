/*
 * Holds a partial ONE337X search hit: the constructor assembles a details page address from a
 * domain, an id and a path, and the object exposes that address and a display name while reporting
 * itself as not complete.
 */
package com.draravel.webbiebase.globalUtils.common.search.one337x;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.CrawlableSearchResult;

final class One337xTempSearchResult extends AbstractSearchResult implements CrawlableSearchResult {

    private final String detailsUrl;
    private final String displayName;

    public One337xTempSearchResult(String domainName, String id, String path, String displayName) {
        detailsUrl = "https://" + domainName + "/torrent/" + id + "/" + path;
        this.displayName = displayName;
    }


    @Override
    public String getDetailsUrl() {
        return detailsUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getSource() {
        return SearchEngineInfo.ONE337X.getName();
    }

    @Override
    public boolean isComplete() {
        return false;
    }
}
