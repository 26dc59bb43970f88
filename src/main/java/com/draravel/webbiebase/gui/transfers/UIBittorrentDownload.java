/*
 * Wraps an engine BTDownload for the transfer list and forwards each query and control to it
 * unchanged. remove is the one method that also acts on TransferManager, taking the wrapper out of
 * the list before the engine drops the torrent.
 */
package com.draravel.webbiebase.gui.transfers;

import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * A torrent as the screens show it: the engine's download, removed from the transfer list with it.
 */
public class UIBittorrentDownload implements BittorrentDownload {

    /**
     * Used only by remove, to take this wrapper out of the shared list.
     */
    private final TransferManager manager;
    private final BTDownload dl;

    public UIBittorrentDownload(TransferManager manager, BTDownload dl) {
        this.manager = manager;
        this.dl = dl;
    }

    /**
     * Exposes the engine object for calls the Transfer interface lacks.
     */
    public BTDownload getDl() {
        return dl;
    }

    /**
     * The folder holding the torrent's files; TransferManager copies this path, not getSavePath,
     * to a picked folder.
     */
    public File getContentSavePath() {
        return dl.getContentSavePath();
    }

    /**
     * Read by TransferManager.getUploadsBandwidth, which sums it over all listed torrents.
     */
    public long getUploadSpeed() {
        return dl.getUploadSpeed();
    }

    @Override
    public String getName() {
        return dl.getName();
    }

    @Override
    public String getDisplayName() {
        return dl.getDisplayName();
    }

    @Override
    public File getSavePath() {
        return dl.getSavePath();
    }

    @Override
    public boolean isComplete() {
        return dl.isComplete();
    }

    @Override
    public boolean isDownloading() {
        return dl.isDownloading();
    }

    @Override
    public int getProgress() {
        return dl.getProgress();
    }

    @Override
    public double getSize() {
        return dl.getSize();
    }

    @Override
    public long getDownloadSpeed() {
        return dl.getDownloadSpeed();
    }

    @Override
    public List<TransferItem> getItems() {
        return dl.getItems();
    }

    @Override
    public Date getCreated() {
        return dl.getCreated();
    }

    @Override
    public TransferState getState() {
        // Each getter reads the engine's download at the moment of the call, so two calls can
        // return different values.
        return dl.getState();
    }

    /**
     * Takes the torrent out of the engine and of the transfer list.
     */
    @Override
    public void remove(boolean deleteData) {
        // The list is updated first, so screens stop showing the torrent before the engine removes
        // it and, with deleteData, its files.
        manager.remove(this);
        dl.remove(deleteData);
    }

    @Override
    public String magnetUri() {
        return dl.magnetUri();
    }

    @Override
    public String getInfoHash() {
        return dl.getInfoHash();
    }

    @Override
    public boolean isPaused() {
        return dl.isPaused();
    }

    @Override
    public void pause() {
        dl.pause();
    }

    @Override
    public void resume() {
        dl.resume();
    }

    @Override
    public boolean isSeeding() {
        return dl.isSeeding();
    }

    @Override
    public String getPredominantFileExtension() {
        return dl.getPredominantFileExtension();
    }

    @Override
    public boolean isFinished() {
        return dl.isFinished();
    }
}
