package com.draravel.webbiebase.globalUtils.torrentstream;

import java.io.File;

/**
 * Where a stream's files go, whether they are deleted when it stops, and whether the download of
 * the largest file starts by itself once the torrent is read.
 */
public final class TorrentOptions {
    final File saveLocation;
    final boolean removeFilesAfterStop;
    final boolean autoDownload;

    private TorrentOptions(Builder builder) {
        this.saveLocation = builder.saveLocation;
        this.removeFilesAfterStop = builder.removeFilesAfterStop;
        this.autoDownload = builder.autoDownload;
    }

    public static final class Builder {
        private File saveLocation;
        private boolean removeFilesAfterStop;
        private boolean autoDownload = true;

        public Builder saveLocation(File saveLocation) {
            this.saveLocation = saveLocation;
            return this;
        }

        public Builder removeFilesAfterStop(Boolean remove) {
            this.removeFilesAfterStop = remove;
            return this;
        }

        public Builder autoDownload(Boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }

        public TorrentOptions build() {
            return new TorrentOptions(this);
        }
    }
}
