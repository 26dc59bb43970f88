/*
 * Wraps String.compareToIgnoreCase as a Comparator over strings.
 */
package org.schabi.newpipe.timeago_generator;

import java.util.Comparator;

// Orders strings alphabetically, ignoring case.
class CaseInsensitiveComparator implements Comparator<String> {
    @Override
    public int compare(final String one, final String two) {
        // Strings that differ only in case, such as "Apple" and "apple", compare as zero, so they
        // count as equal in ordering.
        return one.compareToIgnoreCase(two);
    }
}
