/*
 * Represents one subtitle entry built from the named groups of a regex match. The constructor
 * derives both a details URL and a download path from the matched link, and the getters combine
 * that path with the site's base URL. Selection is the only state that changes after construction,
 * and only through setSelected.
 */
package com.draravel.webbiebase.globalUtils.common.search.yifysubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SearchMatcher;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;

public class YifySubtitlesInstance extends AbstractSearchResult implements SubtitleInstance {
    private final String language;
    private final String sourceUrl;
    private boolean isSelected;
    private String downloadLink;
    private String displayName;

    public YifySubtitlesInstance(SearchMatcher matcher) {
        displayName = matcher.group("displayName");
        // HTML line breaks in the name become newlines. A missing group leaves the name null.
        displayName = displayName != null ? displayName.replace("<br />", "\n") : null;
        sourceUrl = matcher.group("subtitleLink");
        if (sourceUrl != null) {
            // String.replace changes every occurrence, so "/subtitles/abc" becomes
            // "/subtitle/abc". When the link is missing, downloadLink stays null.
            downloadLink = sourceUrl.replace("subtitles", "subtitle");
        }
        language = matcher.group("language");
        isSelected = false;
    }

    @Override
    public String getAdditionalInfo() {
        return language;
    }

    @Override
    public String getDetailsUrl() {
        return sourceUrl;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public String getDownloadUrl() {
        return "https://" + SearchEngineInfo.YIFYSUBTITLES.getUrl() + downloadLink + ".zip";
    }

    @Override
    public String getFilename() {
        return this.displayName + ".zip";
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public double getSize() {
        // The page gives no size, so 0 is reported.
        return 0;
    }

    @Override
    public String getSource() {
        return "https://" + SearchEngineInfo.YIFYSUBTITLES.getUrl() + downloadLink + ".zip";
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isStreamable() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
