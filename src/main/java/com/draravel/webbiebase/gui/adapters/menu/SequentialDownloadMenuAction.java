/*
 * Toggles sequential piece order for one torrent from a menu. On click it checks the torrent
 * handle, records the chosen mode for the info hash in a shared cache, and applies it to the
 * download. It then shows a toast and asks a timer-observing context to refresh.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.storage.SequentialDownloadsCache;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.TimerObserver;

/**
 * Menu action which allows user to set or unset the current download as sequential.
 *
 */
public final class SequentialDownloadMenuAction extends MenuAction {

    private final UIBittorrentDownload download;
    /**
     * Mode applied on click: true turns sequential order on, false turns it off.
     */
    private final boolean sequentialDownload;

    public SequentialDownloadMenuAction(final Context context, final UIBittorrentDownload download, final boolean sequentialDownload) {
        super(context, R.drawable.icon_bold_playlist, R.string.sequential_download);
        this.download = download;
        this.sequentialDownload = sequentialDownload;
    }

    @Override
    public void onClick(final Context context) {
        // An invalid handle means the mode can't be applied, so nothing is cached or changed.
        if (!this.download.getDl().getTorrentHandle().isValid()) {
            UIUtils.showShortMessage(getContext(), "Some error occurred. Please try again later.");
            return;
        }

        SequentialDownloadsCache.getInstance().addInfohash(this.download.getInfoHash(), this.sequentialDownload);
        this.download.getDl().setSequentialDownload(this.sequentialDownload);
        UIUtils.showShortMessage(getContext(), "Sequential mode " + (this.sequentialDownload ? "ENABLED" : "DISABLED") + " for current torrent.");
        // Calls onTime at once so an observing screen can refresh right away.
        if (context instanceof TimerObserver) {
            ((TimerObserver) context).onTime();
        }
    }
}
