package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import java.util.List;

/**
 * Top-level search reply. parseResponse calls isEmpty on data directly, so data must be present.
 */
public class OpenSubtitlesSearchResponse {
    List<OpenSubtitlesSearchPage> data;
}
