/*
 * One file of a torrent, made by BTDownload.getItems. Its size and downloaded byte count are
 * captured when it is created and never change, so new progress needs a fresh list of items. Its
 * priority, by contrast, is read and written through the shared handle on every call, using the
 * file's index.
 */
package com.draravel.webbiebase.globalUtils.common.bittorrent;

import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.TorrentHandle;

import java.io.File;

/**
 * One file of a torrent: where it is saved, how much of it is there, and its priority.
 */
public class BTDownloadItem implements TransferItem {

    private final TorrentHandle th;
    private final int index;
    private final File file;
    private final long size;
    private final long downloaded;

    public BTDownloadItem(TorrentHandle th, int index, File file, long size, long downloaded) {
        this.th = th;
        this.index = index;
        this.file = file;
        this.size = size;
        this.downloaded = downloaded;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getDisplayName() {
        return file.getName();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public boolean isComplete() {
        // A file of size 0 counts as complete.
        return downloaded == size;
    }

    @Override
    public int getProgress() {
        // A size of 0 gives 100 and avoids dividing by zero; otherwise the percentage is rounded
        // down, so 1 of 3 bytes gives 33.
        return size == 0 ? 100 : (int) (downloaded * 100 / size);
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    /**
     * Not downloaded: the user left the file out.
     */
    @Override
    public boolean isSkipped() {
        return getFilePriority() == Priority.IGNORE;
    }

    public Priority getFilePriority() {
        // index is the file's position in the torrent's file storage, the same one
        // BTDownload.getItems used.
        return th.getFilePriority(index);
    }

    public void setFilePriority(Priority priority) {
        // Acts on the handle at once, but the downloaded count of this item stays as it was
        // captured.
        th.setFilePriority(index, priority);
    }
}
