package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.globalUtils.common.licenses.License;

/**
 * One thing a search found: its name, its page and the engine it came from.
 */
public interface SearchResult {

    String getDisplayName();

    String getDetailsUrl();

    String getSource();

    default License getLicense() {
        return null;
    }

    default String getThumbnailUrl() {
        return null;
    }

    /**
     * Milliseconds since the epoch, or -1 when unknown.
     */
    default long getCreationTime() {
        return -1;
    }
}
