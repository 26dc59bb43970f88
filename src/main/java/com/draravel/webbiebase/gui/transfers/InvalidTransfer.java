/*
 * Represents a download that could not be started, reported in state ERROR. It has no save path,
 * progress, size, speed or items. TransferManager's download methods return it without adding it
 * to the transfer list.
 */
package com.draravel.webbiebase.gui.transfers;

import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * What TransferManager hands back for a download it could not start.
 */
public class InvalidTransfer implements Transfer {

    private final String name;
    /**
     * Set when the object is built, so the failure sorts by the moment it was reported.
     */
    private final Date created = new Date();

    public InvalidTransfer(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public File getSavePath() {
        // There is no file, so the path is null and callers must check for it before using it.
        return null;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public double getSize() {
        return 0;
    }

    @Override
    public long getDownloadSpeed() {
        return 0;
    }

    @Override
    public List<TransferItem> getItems() {
        return Collections.emptyList();
    }

    @Override
    public Date getCreated() {
        return created;
    }

    @Override
    public TransferState getState() {
        // Fixed at ERROR so the screens show the entry as failed instead of pending.
        return TransferState.ERROR;
    }

    /**
     * There is nothing to undo: no data was written, and the object is not in the transfer list.
     */
    @Override
    public void remove(boolean deleteData) {
    }
}
