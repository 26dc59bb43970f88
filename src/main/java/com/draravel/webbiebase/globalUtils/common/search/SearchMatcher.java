package com.draravel.webbiebase.globalUtils.common.search;

import java.util.regex.Matcher;

/**
 * One match of a performer's pattern, read by group name.
 */
public final class SearchMatcher {

    private final Matcher matcher;

    public SearchMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    /**
     * The text of the named group, or null when the pattern has no such group or it matched
     * nothing.
     */
    public String group(String name) {
        try {
            return matcher.group(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
