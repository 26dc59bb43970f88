/*
 * Stores a charset and a byte-handling flag, fixed once built; each shorter constructor delegates
 * down to the two-argument one.
 */
package com.pelrelia.bencode;

import java.nio.charset.Charset;

/**
 * Holds the charset and byte-handling settings used for bencode data.
 */
public final class Bencode {
    static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private final Charset charset;
    private final boolean useBytes;

    public Bencode() {
        this(DEFAULT_CHARSET);
    }

    public Bencode(Charset charset) {
        this(charset, false);
    }

    public Bencode(boolean useBytes) {
        this(DEFAULT_CHARSET, useBytes);
    }

    /**
     * Every constructor ends here, so this null check covers all paths; unset values default to
     * UTF-8 and false.
     */
    public Bencode(Charset charset, boolean useBytes) {
        if (charset == null) {
            throw new NullPointerException("charset cannot be null");
        }
        this.charset = charset;
        this.useBytes = useBytes;
    }

    public interface ThrowingConsumer<T> {
    }
}
