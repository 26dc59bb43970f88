package com.draravel.webbiebase.globalUtils.common.search;

/**
 * A result whose page has to be read for the rest of its details.
 */
public interface CrawlableSearchResult extends SearchResult {

    boolean isComplete();
}
