/*
 * Stand-in for NewPipe's extractor (not served, and larger than all its callers): what every
 * stand-in extraction throws.
 */
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }
}
