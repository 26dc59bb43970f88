/*
 * Holds one torrent file's index, display name, path and size. It also carries two flags the
 * add-transfer list changes: whether the file is selected and whether it can be streamed.
 */
package com.draravel.webbiebase.gui.helpers;

import com.draravel.webbiebase.gui.utils.UIUtils;

import java.io.Serializable;

/**
 * One file of a torrent offered in the add-transfer files tab; index is its place in the torrent.
 */
public class TorrentFileEntry implements AddTransferFileEntry, Serializable {

    private final int index;
    private final String displayName;
    private final String path;
    private final long size;
    /**
     * Starts true, so every file is ticked until the user clears it.
     */
    private boolean selected = true;
    /**
     * Stays false until setStreamable(true) is called; the torrent files tab does that for audio
     * and video files.
     */
    private boolean streamable;

    public TorrentFileEntry(int index, String displayName, String path, long size) {
        this.index = index;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getSource() {
        // The source is the same path that getPath returns.
        return path;
    }

    /**
     * The size, in human units.
     */
    @Override
    public String getAdditionalInfo() {
        return UIUtils.getBytesInHuman(size);
    }

    @Override
    public boolean isStreamable() {
        return streamable;
    }

    public void setStreamable(boolean streamable) {
        this.streamable = streamable;
    }
}
