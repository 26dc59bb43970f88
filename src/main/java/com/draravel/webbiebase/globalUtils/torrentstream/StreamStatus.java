package com.draravel.webbiebase.globalUtils.torrentstream;

/**
 * A moment of a stream: the torrent's progress (0 to 100), how much of the start of the chosen
 * file is on disk (0 to 100), seeds and download speed in bytes per second.
 */
public class StreamStatus {
    public final float progress;
    public final int bufferProgress;
    public final int seeds;
    public final int downloadSpeed;

    public StreamStatus(float progress, int bufferProgress, int seeds, int downloadSpeed) {
        this.progress = progress;
        this.bufferProgress = bufferProgress;
        this.seeds = seeds;
        this.downloadSpeed = downloadSpeed;
    }
}
