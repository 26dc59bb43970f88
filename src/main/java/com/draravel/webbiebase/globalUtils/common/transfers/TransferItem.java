package com.draravel.webbiebase.globalUtils.common.transfers;

import java.io.File;

/**
 * One file within a Transfer, as returned by getItems. Size and downloaded bytes are longs, and
 * progress runs from 0 to 100. A skipped item may stay incomplete while others finish.
 */
public interface TransferItem {

    /**
     * Gets the path of a file associated to this item.
     *
     * @return the path
     */
    File getFile();

    /**
     * @return the size of the items
     */
    long getSize();

    /**
     * Gets the current human-readable name for the transfer item, if different from the actual filename.
     *
     * @return the display name
     */
    String getDisplayName();

    /**
     * Gets the current identifying name for the transfer item, for internal use.
     *
     * @return the name
     */
    String getName();

    /**
     * @return Whether or not the transfer item has completed (potentially converting it from a part file to the final file).
     */
    boolean isComplete();

    /**
     * Gets the progress of the transfer item (between 0 and 100).
     *
     * @return the progress
     */
    int getProgress();

    /**
     * Gets the downloaded bytes of the transfer item.
     *
     * @return the downloaded bytes
     */
    long getDownloaded();

    /**
     * @return whether or not this transfer item has been skipped.
     */
    boolean isSkipped();
}
