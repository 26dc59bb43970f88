package com.draravel.webbiebase.globalUtils.common.search;

/**
 * Base of the results: shown by their display name.
 */
public abstract class AbstractSearchResult implements SearchResult {

    @Override
    public String toString() {
        return getDisplayName() + " (" + getDetailsUrl() + ")";
    }
}
