package com.draravel.webbiebase.globalUtils.common.search;

import java.util.List;

/**
 * Told of a search's results as each engine finds them, and once when all its engines are done.
 */
public interface SearchListener {

    void onResults(long token, List<? extends SearchResult> results);

    /**
     * failed: an engine could not reach its site.
     */
    void onFinished(long token, boolean failed);
}
