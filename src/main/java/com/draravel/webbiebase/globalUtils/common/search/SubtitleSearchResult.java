/*
 * Holds one title a subtitle engine found, along with its subtitle files. The list passed in is
 * stored as is, and getSubtitles returns that same list, so changes made through either reference
 * show in both.
 */
package com.draravel.webbiebase.globalUtils.common.search;

import java.util.List;

/**
 * The subtitles a subtitle engine found for one title.
 */
public class SubtitleSearchResult extends AbstractSearchResult {

    private final String displayName;
    private final String detailsUrl;
    private final String source;
    /**
     * Each entry is one subtitle file that can be downloaded, with its language.
     */
    private final List<SubtitleInstance> subtitles;

    public SubtitleSearchResult(String displayName, String detailsUrl, String source, List<SubtitleInstance> subtitles) {
        this.displayName = displayName;
        this.detailsUrl = detailsUrl;
        this.source = source;
        this.subtitles = subtitles;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getDetailsUrl() {
        return detailsUrl;
    }

    @Override
    public String getSource() {
        return source;
    }

    public List<SubtitleInstance> getSubtitles() {
        return subtitles;
    }
}
