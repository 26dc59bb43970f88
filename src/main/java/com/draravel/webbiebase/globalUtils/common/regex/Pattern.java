/*
 * Wraps a java.util.regex.Pattern so that performers compile a regex once through compile() and
 * get a standard Matcher from matcher() for each page they scan.
 */
package com.draravel.webbiebase.globalUtils.common.regex;

import java.util.regex.Matcher;

/**
 * A compiled regular expression for the search performers.
 */
public final class Pattern {

    private final java.util.regex.Pattern pattern;

    private Pattern(java.util.regex.Pattern pattern) {
        this.pattern = pattern;
    }

    public static Pattern compile(String regex) {
        return new Pattern(java.util.regex.Pattern.compile(regex));
    }

    public Matcher matcher(CharSequence input) {
        return pattern.matcher(input);
    }
}
