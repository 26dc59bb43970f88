package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.globalUtils.common.regex.Pattern;

/**
 * A performer that scrapes a page: each match of its pattern becomes a result.
 */
public interface RegexSearchPerformer<T extends SearchResult> {

    Pattern getPattern();

    T fromMatcher(SearchMatcher matcher);

    boolean isStopped();
}
