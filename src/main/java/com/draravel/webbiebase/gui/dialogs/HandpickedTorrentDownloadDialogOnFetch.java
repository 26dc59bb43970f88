/*
 * Listener for a torrent metadata fetch. On success it decodes the torrent, lists its files,
 * records the sequential flag for its info hash, and opens TorrentFilesDialog over MainActivity.
 * On failure it shows a short message. The activity is held weakly, so a fetch that ends after the
 * screen is gone does nothing.
 */
package com.draravel.webbiebase.gui.dialogs;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.storage.SequentialDownloadsCache;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.TorrentInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Once TransferManager has read a torrent, lets the user pick its files in a dialog over the main
 * screen; the chosen ones download (in order when sequential).
 */
public class HandpickedTorrentDownloadDialogOnFetch implements TransferManager.TorrentFetcherListener {

    private final WeakReference<MainActivity> activityRef;
    private final boolean sequential;

    public HandpickedTorrentDownloadDialogOnFetch(MainActivity activity, boolean sequential) {
        this.activityRef = new WeakReference<>(activity);
        this.sequential = sequential;
    }

    @Override
    public void onTorrentInfoFetched(byte[] torrentData, String uri) {
        MainActivity activity = activityRef.get();
        // A finishing activity is treated like a collected one, and no dialog is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TorrentInfo ti = TorrentInfo.bdecode(torrentData);
        ArrayList<TorrentFileEntry> entries = new ArrayList<>();
        FileStorage files = ti.files();
        for (int i = 0; i < files.numFiles(); i++) {
            // Each entry keeps its index in the torrent's file storage, from 0 to numFiles - 1,
            // along with its name, path and size.
            entries.add(new TorrentFileEntry(i, files.fileName(i), files.filePath(i), files.fileSize(i)));
        }
        // The flag is recorded here, keyed by the info hash string, because the dialog itself is
        // given no sequential flag.
        SequentialDownloadsCache.getInstance().addInfohash(ti.infoHash().toString(), sequential);
        TorrentFilesDialog.newInstance(ti, entries, uri.startsWith("magnet:") ? uri : null)
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onTorrentFetchFailed(String uri) {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            UIUtils.showShortMessage(activity, R.string.error_torrent_fetch);
        }
    }
}
