package com.draravel.webbiebase.globalUtils.common.transfers;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Common view of any download. Progress runs from 0 to 100, and getSize is a double, unlike
 * TransferItem.getSize, which is a long. remove(false) removes the transfer but keeps its data.
 */
public interface Transfer {

    /**
     * Gets the current identifying name for the transfer.
     *
     * @return the name
     */
    String getName();

    /**
     * Gets the current human-readable name for the transfer.
     *
     * @return the display name
     */
    String getDisplayName();

    /**
     * Gets the absolute path where this download was saved to.
     *
     * @return the save path
     */
    File getSavePath();

    /**
     * @return whether a transfer has finished.
     */
    boolean isComplete();

    /**
     * @return whether a download is currently in progress.
     */
    boolean isDownloading();

    /**
     * @return The progress for this transfer (0-100).
     */
    int getProgress();

    /**
     * @return the size of the items
     */
    double getSize();

    /**
     * @return the download speed for this transfer.
     */
    long getDownloadSpeed();

    /**
     * @return a list of all individual items for the transfer.
     */
    List<TransferItem> getItems();

    /**
     * Gets when a transfer was created.
     *
     * @return the created on date
     */
    Date getCreated();

    /**
     * Gets the current search transfer state.
     *
     * @return the state of the download
     */
    TransferState getState();

    /**
     * Removes this transfer instance.
     *
     * @param deleteData whether or not data for this transfer should also be deleted.
     */
    void remove(boolean deleteData);
}
