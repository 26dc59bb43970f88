/*
 * Turns one regex match into a search result whose display name is the captured IMDb id, with no
 * details URL and an empty thumbnail.
 */
package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.SearchMatcher;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;

public class OpenSubtitlesImdbResult implements SearchResult {

    String imdbId;

    public OpenSubtitlesImdbResult(SearchMatcher matcher) {
        // The matcher's pattern must define a group named imdbId, as the pattern from
        // OpenSubtitlesSearchPerformer.getPattern does.
        imdbId = matcher.group("imdbId");
    }

    @Override
    public String getDetailsUrl() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return imdbId;
    }

    @Override
    public String getSource() {
        return SearchEngineInfo.OPENSUBTITLES.getName();
    }

    @Override
    public String getThumbnailUrl() {
        return "";
    }

}
