/*
 * Writes pass through to the wrapped stream via FilterOutputStream while a charset is recorded,
 * defaulting to UTF-8; unlike the input side, no byte flag is kept.
 */
package com.pelrelia.bencode;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Output stream for bencoded data.
 */
public class BencodeOutputStream extends FilterOutputStream {
    private final Charset charset;

    public BencodeOutputStream(OutputStream out) {
        this(out, Bencode.DEFAULT_CHARSET);
    }

    public BencodeOutputStream(OutputStream out, Charset charset) {
        super(out);

        // Checked after super(out), since that call must come first.
        if (charset == null) {
            throw new NullPointerException("charset cannot be null");
        }

        this.charset = charset;
    }
}
