/*
 * Wraps the source in a pushback stream, so bytes read ahead can be returned to it, and records a
 * charset and byte flag. The shorter constructors default to UTF-8 and false.
 */
package com.pelrelia.bencode;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.Charset;

/**
 * Input stream for bencoded data, wrapping the source in a pushback stream.
 */
public class BencodeInputStream extends FilterInputStream {
    private final PushbackInputStream in;
    private final Charset charset;
    private final boolean useBytes;

    public BencodeInputStream(InputStream in) {
        this(in, Bencode.DEFAULT_CHARSET);
    }

    public BencodeInputStream(InputStream in, Charset charset) {
        this(in, charset, false);
    }

    public BencodeInputStream(InputStream in, Charset charset, boolean useBytes) {
        super(new PushbackInputStream(in));
        // Keeps a typed reference to the same wrapper FilterInputStream stores, so pushback calls
        // need no later cast.
        this.in = (PushbackInputStream) super.in;

        // Runs only after the wrapper is built, since the super call must come first.
        if (charset == null) {
            throw new NullPointerException("charset cannot be null");
        }

        this.charset = charset;
        this.useBytes = useBytes;

    }
}
