/*
 * Keeps one shared list of transfers and feeds it from three sources. The first is the BitTorrent
 * engine callbacks implemented here. The second is the download methods that start HTTP and
 * subtitle downloads. The third is a Room LiveData of the downloads table, whose rows become
 * YtDlpTransferItem entries that EventBus progress events then update. Screens read copies,
 * filters and totals of the list, and removing a web download also deletes its row. Torrent data
 * is read on the downloader thread and handed back on the main thread. A finished torrent with a
 * picked folder is copied there by a WorkManager worker, and its save-location record is marked
 * done on success.
 */
package com.draravel.webbiebase.gui.transfers;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownload;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.HttpSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.search.opensubtitles.OpenSubtitlesDownloadInstance;
import com.draravel.webbiebase.globalUtils.common.search.opensubtitles.OpenSubtitlesInstance;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.HttpDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.Info;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;
import com.draravel.webbiebase.globalUtils.storage.SequentialDownloadsCache;
import com.draravel.webbiebase.gui.helpers.WorkerProgress;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.services.WorkerTransferCopy;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The transfers of this run: torrents (as the engine reports them), HTTP and subtitle downloads,
 * and the stored web downloads.
 */
public final class TransferManager implements BTEngine.BTEngineListener {

    private static final Logger LOG = Logger.getLogger(TransferManager.class);

    public static final String DELETE_STARTED_TORRENT_FILES = "webbie.prefs.torrent.delete_started_torrent_files";

    /**
     * Passed to the engine's magnet fetch in fetchTorrent; a magnet whose metadata does not arrive
     * within this many seconds gives null.
     */
    private static final int MAGNET_TIMEOUT_SECONDS = 60;

    /**
     * Created lazily by the synchronized instance(), so every caller shares one list and one
     * EventBus and LiveData registration.
     */
    private static TransferManager instance;

    /**
     * Copy-on-write, because the list is changed from the main-thread LiveData observer, engine
     * callbacks and callers of the download methods. Its iterators walk a snapshot, so the
     * for-each loops here may remove while iterating without a ConcurrentModificationException.
     */
    private final List<Transfer> transfers = new CopyOnWriteArrayList<>();

    /**
     * Told, on the main thread, of the torrent that downloadTorrent fetched, or of the failure.
     */
    public interface TorrentFetcherListener {
        void onTorrentInfoFetched(byte[] torrentData, String uri);

        void onTorrentFetchFailed(String uri);
    }

    private TransferManager() {
        // Registers the @Subscribe method onWorkerProgress so worker progress events reach the
        // matching web download.
        EventBus.getDefault().register(this);
        // observeForever must be called on the main thread, so the registration is posted there;
        // each change to the downloads table then calls onWebDownloads with the full row list.
        SystemUtils.postToUIThread(() -> WebbieDatabase.getDatabase(MainApplication.context()).downloadDao()
                .getAllDownloads().observeForever(this::onWebDownloads));
    }

    /**
     * Web downloads are the rows of the downloads table: a new row joins the list, a deleted one
     * leaves it. A row's item keeps its progress until its status or stored path changes.
     */
    private void onWebDownloads(List<DownloadItem> items) {
        // Ids of the rows now in the table, used by the second loop to drop entries whose row is
        // gone.
        List<Long> ids = new ArrayList<>();
        for (DownloadItem item : items) {
            ids.add(item.getId());
            YtDlpTransferItem known = getWebDownload(item.getId());
            if (known == null) {
                // A new row is appended as a fresh item.
                transfers.add(new YtDlpTransferItem(item));
            } else if (!known.getDownloadItem().getStatus().equals(item.getStatus())
                    || (item.getDownloadPath() != null && !item.getDownloadPath().equals(known.getDownloadItem().getDownloadPath()))) {
                // The replacement goes into the same index, so the entry keeps its place in the
                // list. A null new path never counts as a change. For example, row 7 switching
                // status gets a new item, and progress from earlier update calls is lost.
                transfers.set(transfers.indexOf(known), new YtDlpTransferItem(item));
            }
        }
        for (Transfer transfer : transfers) {
            if (transfer instanceof YtDlpTransferItem && !ids.contains(((YtDlpTransferItem) transfer).getDownloadItem().getId())) {
                // Safe while iterating, because the loop walks the snapshot taken when it began.
                transfers.remove(transfer);
            }
        }
    }

    /**
     * Linear scan by row id; returns the first match or null.
     */
    private YtDlpTransferItem getWebDownload(long id) {
        for (Transfer transfer : transfers) {
            if (transfer instanceof YtDlpTransferItem && ((YtDlpTransferItem) transfer).getDownloadItem().getId() == id) {
                return (YtDlpTransferItem) transfer;
            }
        }
        return null;
    }

    /**
     * A line the web downloader printed, or a step of the worker, for one web download.
     */
    @Subscribe
    public void onWorkerProgress(WorkerProgress progress) {
        YtDlpTransferItem item = getWebDownload(progress.downloadItemID());
        // Progress for a row not yet, or no longer, in the list is dropped.
        if (item != null) {
            item.update(progress);
        }
    }

    public static synchronized TransferManager instance() {
        if (instance == null) {
            instance = new TransferManager();
        }
        return instance;
    }

    public List<Transfer> getTransfers() {
        // A copy, so callers may sort or edit it without touching the shared list.
        return new ArrayList<>(transfers);
    }

    public List<Transfer> getActiveDownloadsList() {
        List<Transfer> active = new ArrayList<>();
        for (Transfer transfer : transfers) {
            // Filters on the state each transfer reports at this moment, so the result can differ
            // between two calls.
            if (TransferState.isDownloading(transfer.getState())) {
                active.add(transfer);
            }
        }
        return active;
    }

    public int getActiveDownloads() {
        return getActiveDownloadsList().size();
    }

    /**
     * Finished downloads the user has not opened yet.
     */
    public int getDownloadsToReview() {
        // Counts every listed transfer whose isComplete is true.
        int count = 0;
        for (Transfer transfer : transfers) {
            if (transfer.isComplete()) {
                count++;
            }
        }
        return count;
    }

    public long getDownloadsBandwidth() {
        long total = 0;
        for (Transfer transfer : transfers) {
            // Sums the current speeds of all listed transfers; one reporting 0 adds nothing.
            total += transfer.getDownloadSpeed();
        }
        return total;
    }

    public long getUploadsBandwidth() {
        long total = 0;
        for (Transfer transfer : transfers) {
            // Only torrents report an upload speed, so other transfers are skipped.
            if (transfer instanceof UIBittorrentDownload) {
                total += ((UIBittorrentDownload) transfer).getUploadSpeed();
            }
        }
        return total;
    }

    /**
     * Whether the .torrent of a started torrent is not kept.
     */
    public boolean isDeleteStartedTorrentEnabled() {
        return ConfigurationManager.instance().getBoolean(DELETE_STARTED_TORRENT_FILES);
    }

    public UIBittorrentDownload getBittorrentDownload(String infoHash) {
        for (Transfer transfer : transfers) {
            // The match ignores case, so the same hash in upper or lower case finds the same
            // torrent; a null hash matches nothing and gives null.
            if (transfer instanceof UIBittorrentDownload && ((BittorrentDownload) transfer).getInfoHash().equalsIgnoreCase(infoHash)) {
                return (UIBittorrentDownload) transfer;
            }
        }
        return null;
    }

    public void remove(Transfer transfer) {
        // For a web download the table row is deleted as well, with an empty completion callback.
        // The next onWebDownloads call then finds nothing left to remove.
        transfers.remove(transfer);
        if (transfer instanceof YtDlpTransferItem) {
            new DownloadRepository(WebbieDatabase.getDatabase(MainApplication.context()).downloadDao())
                    .delete(((YtDlpTransferItem) transfer).getDownloadItem().getId(), () -> { });
        }
    }

    /**
     * Starts the download of a file result; a result that is not an HTTP file gives an
     * InvalidTransfer.
     */
    public Transfer download(SearchResult sr, String location, Uri uri) {
        // Anything but an HTTP result gets an InvalidTransfer, which is not added to the list.
        if (!(sr instanceof HttpSearchResult)) {
            return new InvalidTransfer(sr.getDisplayName());
        }
        HttpSearchResult result = (HttpSearchResult) sr;
        // The result's size is cast to long for the Info, and the download saves to a File at
        // location.
        HttpDownload download = new HttpDownload(new Info(result.getDownloadUrl(), result.getFilename(),
                result.getDisplayName(), (long) result.getSize()), new File(location));
        // Listed before start(), so the transfer is visible while it runs.
        transfers.add(download);
        download.start();
        return download;
    }

    /**
     * An Open Subtitles entry is fetched from the link that the API's download endpoint answers
     * for its file id, under the file name it gives; a failed request gives an InvalidTransfer.
     */
    public Transfer download(SubtitleInstance subtitle, String location, Uri uri) {
        if (subtitle instanceof OpenSubtitlesInstance) {
            // The request sends these two headers and the JSON body {"file_id":N}; for file id 42
            // the body is {"file_id":42}.
            Map<String, String> headers = new HashMap<>();
            headers.put("Api-Key", "YOUR_OPENSUBTITLES_API_KEY");
            headers.put("Content-Type", "application/json");
            try {
                // The parsed answer replaces subtitle, so the download URL and file name used
                // below come from the response, not from the search entry.
                subtitle = JsonUtils.toObject(new HttpClient().post(subtitle.getDownloadUrl(), 30_000, headers,
                        "{\"file_id\":" + ((OpenSubtitlesInstance) subtitle).getFileId() + "}"), OpenSubtitlesDownloadInstance.class);
            } catch (Exception e) {
                LOG.error("Subtitle download link not fetched: " + e.getMessage());
                // Any failure of the request or of parsing is caught. subtitle still holds the
                // search entry then, so its display name labels the failure.
                return new InvalidTransfer(subtitle.getDisplayName());
            }
        }
        // Saved under Platforms.temp() with the subtitle's file name; uri goes to the download as
        // given.
        UISubtitleDownload download = new UISubtitleDownload(this, subtitle, new File(Platforms.temp(), subtitle.getFilename()), uri);
        transfers.add(download);
        download.start();
        return download;
    }

    /**
     * Reads the torrent at uri (a magnet, a file or content URI) off the main thread and hands it
     * to the listener.
     */
    public void downloadTorrent(String uri, TorrentFetcherListener listener) {
        // Reading may block for up to the magnet timeout, so it runs on the downloader thread. The
        // listener is always called exactly once, on the main thread.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
            byte[] data = fetchTorrent(uri);
            SystemUtils.postToUIThread(() -> {
                if (data != null) {
                    listener.onTorrentInfoFetched(data, uri);
                } else {
                    listener.onTorrentFetchFailed(uri);
                }
            });
        });
    }

    /**
     * The bencoded torrent at uri, or null when it cannot be had.
     */
    public static byte[] fetchTorrent(String uri) {
        try {
            // A magnet is resolved by the engine, which may return null on timeout.
            if (uri.startsWith("magnet:")) {
                return BTEngine.getInstance().fetchMagnet(uri, MAGNET_TIMEOUT_SECONDS);
            }
            // Any other string is parsed as a URI and opened through the ContentResolver, which
            // handles content, file and resource schemes. The stream is closed by
            // try-with-resources, and a null stream gives null.
            try (InputStream in = MainApplication.context().getContentResolver().openInputStream(Uri.parse(uri))) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (IOException | RuntimeException e) {
            LOG.error("Could not read the torrent at " + uri, e);
            return null;
        }
    }

    @Override
    public void downloadAdded(BTDownload dl) {
        // The engine may report a torrent that is already listed, so it is added only if its info
        // hash is not known. Sequential mode remembered in the cache is set on the engine's
        // download before it is wrapped.
        if (getBittorrentDownload(dl.getInfoHash()) == null) {
            if (SequentialDownloadsCache.getInstance().isSequential(dl.getInfoHash())) {
                dl.setSequentialDownload(true);
            }
            transfers.add(new UIBittorrentDownload(this, dl));
        }
    }

    @Override
    public void downloadFinished(BTDownload dl) {
        // Notifies with the torrent's save path before any copy to a picked folder begins.
        NotificationHelper.notifyDownloadComplete(MainApplication.context(), dl.getDisplayName(), dl.getSavePath().getAbsolutePath());
        copyToPickedFolder(dl);
    }

    /**
     * A torrent added with a picked folder downloads into the data folder and is recorded in the
     * save-location table (state 0); once finished it is copied into that folder, and the record
     * then says so (state 1).
     */
    private void copyToPickedFolder(BTDownload dl) {
        Context context = MainApplication.context();
        TorrentSaveLocationDao locations = WebbieDatabase.getDatabase(context).torrentSaveLocationDao();
        TorrentSaveLocation location = locations.getTorrentByInfoHash(dl.getInfoHash());
        // No record means the torrent had no picked folder; state 1 means it was already copied,
        // so a repeated finish does not copy twice.
        if (location == null || location.getCurrentState() != 0) {
            return;
        }
        // The worker copies the content save path into the record's move URI in file-to-URI mode;
        // the returned id is used to follow its state.
        UUID id = WorkerTransferCopy.startWorker(context, dl.getContentSavePath().getAbsolutePath(), location.getMoveUri(),
                "WORKER_PARAM_MOVE_OPERATION_TYPE_FILE_TO_URI");
        LiveData<WorkInfo> work = WorkManager.getInstance(context).getWorkInfoByIdLiveData(id);
        // LiveData observers must be added on the main thread, so the registration is posted
        // there.
        SystemUtils.postToUIThread(() -> work.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                // Only a terminal state (SUCCEEDED, FAILED or CANCELLED) counts. The observer then
                // removes itself so it runs once.
                if (info != null && info.getState().isFinished()) {
                    work.removeObserver(this);
                    if (info.getState() == WorkInfo.State.SUCCEEDED) {
                        // Only success writes state 1, on the MISC thread. After a failure the
                        // record stays at 0, so a later downloadFinished for the same torrent
                        // starts the copy again.
                        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> locations.update(new TorrentSaveLocation(location, 1)));
                    }
                }
            }
        }));
    }
}
