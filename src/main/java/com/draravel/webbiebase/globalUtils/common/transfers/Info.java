package com.draravel.webbiebase.globalUtils.common.transfers;

/**
 * What an HTTP download fetches: the address, the file name to save under, a name to show, and
 * the size in bytes when known (-1 otherwise).
 */
public final class Info {

    private final String url;
    private final String filename;
    private final String displayName;
    private final long size;

    public Info(String url, String filename, String displayName, long size) {
        this.url = url;
        this.filename = filename;
        this.displayName = displayName;
        this.size = size;
    }

    public String url() {
        return url;
    }

    public String filename() {
        return filename;
    }

    public String displayName() {
        return displayName;
    }

    public long size() {
        return size;
    }
}
