/*
 * Stand-in for NewPipe's extractor (not served, and larger than all its callers): no stream can be
 * extracted, so callers take their yt-dlp path.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public final class StreamInfo {

    private String url;
    private String name;
    private String uploaderName;

    private StreamInfo() {
    }

    public static StreamInfo getInfo(String url) throws ExtractionException {
        throw new ExtractionException("NewPipe's extractor is not in this build: " + url);
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
