package com.draravel.webbiebase.globalUtils.common.search;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * What the scraping performers share: trimming a page and collecting the matches of a pattern.
 */
public final class PerformersHelper {

    private PerformersHelper() {
    }

    /**
     * The part of html between start and end, with every run of white space made one space.
     */
    public static String reduceHtml(String html, int start, int end) {
        return html.substring(Math.max(0, start), Math.min(html.length(), end)).replaceAll("\\s+", " ");
    }

    /**
     * At most regexMaxResults results, one per match of the performer's pattern in page, until the
     * performer is stopped.
     */
    public static List<? extends SearchResult> searchPageHelper(RegexSearchPerformer<?> performer, String page, int regexMaxResults) {
        List<SearchResult> results = new LinkedList<>();
        Matcher matcher = performer.getPattern().matcher(page);
        while (!performer.isStopped() && results.size() < regexMaxResults && matcher.find()) {
            SearchResult result = performer.fromMatcher(new SearchMatcher(matcher));
            if (result != null) {
                results.add(result);
            }
        }
        return results;
    }
}
