package com.draravel.webbiebase.globalUtils.common.search;

/**
 * A result that can be played from an address while it is fetched.
 */
public interface StreamableSearchResult extends SearchResult {

    String getStreamUrl();
}
