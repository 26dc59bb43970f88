/*
 * Stand-in for NewPipe's extractor (not served, and larger than all its callers): no search can be
 * run, so callers report its message.
 */
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public final class SearchInfo {

    private SearchInfo() {
    }

    public static SearchInfo getInfo(String query) throws ExtractionException {
        throw new ExtractionException("NewPipe's extractor is not in this build: " + query);
    }
}
