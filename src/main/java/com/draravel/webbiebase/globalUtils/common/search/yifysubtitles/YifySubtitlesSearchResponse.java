/*
 * Holds one movie entry from the subtitle search JSON, with movie and imdb filled by the
 * conversion in parseResponse. The imdb value builds the details URL here, and in the performer it
 * builds the title page that is fetched. Creation time, license and thumbnail have no source data,
 * so they return 0, null and an empty string.
 */
package com.draravel.webbiebase.globalUtils.common.search.yifysubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.licenses.License;
import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.CrawlableSearchResult;

public class YifySubtitlesSearchResponse extends AbstractSearchResult implements CrawlableSearchResult {
    String movie;
    String imdb;

    @Override
    public long getCreationTime() {
        return 0;
    }

    @Override
    public String getDetailsUrl() {
        // Uses the SearchEngineInfo site URL rather than the domain the performer was created
        // with.
        return "https://" + SearchEngineInfo.YIFYSUBTITLES.getUrl() + "/movie-imdb/" + this.imdb;
    }

    @Override
    public String getDisplayName() {
        return this.movie;
    }

    public String getImdb() {
        return imdb;
    }

    @Override
    public License getLicense() {
        return null;
    }

    @Override
    public String getSource() {
        return SearchEngineInfo.YIFYSUBTITLES.getName();
    }

    @Override
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public boolean isComplete() {
        return false;
    }
}
