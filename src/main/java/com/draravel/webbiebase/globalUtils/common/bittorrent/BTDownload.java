/*
 * Presents one torrent of the BTEngine session as a BittorrentDownload for the transfers list.
 * Most getters call th.status() on every call, so their values are live. Once the handle is no
 * longer valid, because the torrent has left the session, they fall back to 0, false, null or
 * CANCELED, or to the values captured in the constructor. Removal goes through BTEngine, while
 * pause, resume and file priorities act on the handle directly. getItems builds one BTDownloadItem
 * per file, each sharing the same handle.
 */
package com.draravel.webbiebase.globalUtils.common.bittorrent;

import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.SessionHandle;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A torrent in the session, read live from its handle.
 */
public class BTDownload implements BittorrentDownload {

    /**
     * libtorrent's move_flags_t::dont_replace, which jlibtorrent gives no name.
     */
    private static final int MOVE_DONT_REPLACE = 2;

    /**
     * Only remove uses it.
     */
    private final BTEngine engine;
    private final TorrentHandle th;
    private final String name;
    private final String infoHash;
    /**
     * The torrent's content path (save folder plus name), used by getSavePath once the handle is
     * invalid.
     */
    private final File savePath;
    private final Date created;

    /**
     * What the handle says of the torrent once it is gone is kept from the start: its name, info
     * hash, where it is saved and when it was added.
     */
    public BTDownload(BTEngine engine, TorrentHandle th) {
        this.engine = engine;
        this.th = th;
        this.name = th.name();
        this.infoHash = th.infoHash().toString();
        this.savePath = new File(th.savePath(), name);
        this.created = new Date(th.status().addedTime());
    }

    public TorrentHandle getTorrentHandle() {
        return th;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    /**
     * Where the torrent's content is now, following a move of its storage.
     */
    @Override
    public File getSavePath() {
        // The content path is the save folder joined with the torrent name: a torrent named Show
        // saved in /sdcard/Download gives /sdcard/Download/Show.
        return th.isValid() ? new File(th.savePath(), name) : savePath;
    }

    /**
     * Points the torrent at a folder that already holds a copy of its content (libtorrent's
     * dont_replace: the files found there are taken and checked, the old ones are left).
     */
    public void moveStorage(File folder) {
        if (th.isValid()) {
            // libtorrent carries out the storage move in the background, so getSavePath can still
            // report the old folder right after this call.
            th.moveStorage(folder.getAbsolutePath(), MOVE_DONT_REPLACE);
        }
    }

    /**
     * The folder the torrent's content is saved in.
     */
    public File getContentSavePath() {
        return getSavePath();
    }

    @Override
    public boolean isComplete() {
        // libtorrent counts a torrent as finished when every piece it wants is present, so files
        // left out do not keep it unfinished.
        return th.isValid() && th.status().isFinished();
    }

    @Override
    public boolean isDownloading() {
        return getState() == TransferState.DOWNLOADING;
    }

    @Override
    public int getProgress() {
        if (!th.isValid()) {
            return 0;
        }
        TorrentStatus status = th.status();
        long wanted = status.totalWanted();
        // The percentage covers wanted bytes only and is rounded down; multiplying before dividing
        // keeps it from collapsing to 0 (750 of 1000 gives 75). With nothing wanted, for example
        // before a magnet's metadata arrives, the result is 0.
        return wanted == 0 ? 0 : (int) (status.totalWantedDone() * 100 / wanted);
    }

    @Override
    public double getSize() {
        // Counts only the bytes of the files chosen for download, not the whole torrent.
        return th.isValid() ? th.status().totalWanted() : 0;
    }

    @Override
    public long getDownloadSpeed() {
        // The payload rate, in bytes per second, leaves out protocol overhead.
        return th.isValid() ? th.status().downloadPayloadRate() : 0;
    }

    public long getUploadSpeed() {
        return th.isValid() ? th.status().uploadPayloadRate() : 0;
    }

    /**
     * One item a file of the torrent, those not downloaded included.
     */
    @Override
    public List<TransferItem> getItems() {
        List<TransferItem> items = new ArrayList<>();
        // torrentFile is null until the metadata is known, which gives an empty list.
        TorrentInfo ti = th.isValid() ? th.torrentFile() : null;
        if (ti == null) {
            return items;
        }
        FileStorage files = ti.files();
        // libtorrent may have no file progress for the torrent yet (an empty array).
        long[] progress = th.fileProgress();
        for (int i = 0; i < files.numFiles(); i++) {
            // filePath(i) includes the torrent's own folder, so the File lands under the save
            // folder; each item's downloaded byte count is fixed at this moment.
            items.add(new BTDownloadItem(th, i, new File(th.savePath(), files.filePath(i)), files.fileSize(i), i < progress.length ? progress[i] : 0));
        }
        return items;
    }

    @Override
    public Date getCreated() {
        return created;
    }

    @Override
    public TransferState getState() {
        // An invalid handle means the torrent has left the session, and it is shown as CANCELED.
        if (!th.isValid()) {
            return TransferState.CANCELED;
        }
        TorrentStatus status = th.status();
        // An error is checked first, so it outranks every other state.
        if (status.errorCode() != null && status.errorCode().value() != 0) {
            return TransferState.ERROR;
        }
        // Paused without auto-management is how pause() leaves a torrent; a paused auto-managed
        // torrent falls through to the switch and gets its state from there.
        if (status.isPaused() && !status.isAutoManaged()) {
            return status.isFinished() ? TransferState.FINISHED : TransferState.PAUSED;
        }
        switch (status.state()) {
            case CHECKING_FILES:
            case CHECKING_RESUME_DATA:
            case ALLOCATING:
                return TransferState.CHECKING;
            case DOWNLOADING_METADATA:
                return TransferState.DOWNLOADING_METADATA;
            case DOWNLOADING:
                return TransferState.DOWNLOADING;
            case FINISHED:
                return TransferState.FINISHED;
            case SEEDING:
                return TransferState.SEEDING;
            // Any libtorrent state not listed above is shown as WAITING.
            default:
                return TransferState.WAITING;
        }
    }

    @Override
    public void remove(boolean deleteData) {
        if (th.isValid()) {
            if (deleteData) {
                // DELETE_FILES also removes the downloaded data from disk.
                engine.remove(th, SessionHandle.Options.DELETE_FILES);
            } else {
                engine.remove(th);
            }
        }
    }

    @Override
    public String magnetUri() {
        return th.isValid() ? th.makeMagnetUri() : null;
    }

    @Override
    public String getInfoHash() {
        return infoHash;
    }

    @Override
    public boolean isPaused() {
        // The same test as the paused branch of getState, so isPaused and PAUSED or FINISHED
        // agree.
        return th.isValid() && th.status().isPaused() && !th.status().isAutoManaged();
    }

    @Override
    public void pause() {
        if (th.isValid()) {
            // Auto-management is turned off first; otherwise the session's queue could resume the
            // torrent, and isPaused would not count it as paused.
            th.setAutoManaged(false);
            th.pause();
        }
    }

    @Override
    public void resume() {
        if (th.isValid()) {
            // Auto-management is not turned back on, so a resumed torrent stays outside the
            // session's queue.
            th.resume();
        }
    }

    @Override
    public boolean isSeeding() {
        return getState() == TransferState.SEEDING;
    }

    /**
     * The extension of the torrent's largest file.
     */
    @Override
    public String getPredominantFileExtension() {
        TorrentInfo ti = th.isValid() ? th.torrentFile() : null;
        if (ti == null) {
            return "";
        }
        FileStorage files = ti.files();
        int largest = 0;
        // Starts at file 0, and a tie keeps the earlier file: sizes 10, 500, 500 pick index 1.
        for (int i = 1; i < files.numFiles(); i++) {
            if (files.fileSize(i) > files.fileSize(largest)) {
                largest = i;
            }
        }
        return FilenameUtils.getExtension(files.fileName(largest));
    }

    @Override
    public boolean isFinished() {
        return th.isValid() && th.status().isFinished();
    }

    public boolean isSequentialDownload() {
        return th.isValid() && th.status().isSequentialDownload();
    }

    public void setSequentialDownload(boolean sequential) {
        th.setSequentialDownload(sequential);
    }
}
