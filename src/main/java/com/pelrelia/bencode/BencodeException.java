/*
 * Unchecked exception with a message and cause, so callers need not declare it.
 */
package com.pelrelia.bencode;

public class BencodeException extends RuntimeException {
    public BencodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
