/*
 * Backs a torrent detail screen: it looks up a torrent's handle and download by infohash, then
 * turns download, file, peer, tracker and piece data into immutable records and posts them to
 * LiveData the UI observes. Callers first request the handle and download through the two infohash
 * lookups, then pass the observed results into the update methods, which need them as input. Each
 * update method returns early on null input, runs on a new Thread, and logs any exception instead
 * of posting, so observers keep their last value. The file refresh can take the previously posted
 * list to reuse sizes and MIME types.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.frostwire.jlibtorrent.AnnounceEntry;
import com.frostwire.jlibtorrent.Bitfield;
import com.frostwire.jlibtorrent.Sha1Hash;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;
import com.frostwire.jlibtorrent.swig.bitfield;
import com.frostwire.jlibtorrent.swig.error_code;
import com.frostwire.jlibtorrent.swig.peer_info;
import com.frostwire.jlibtorrent.swig.peer_info_vector;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownloadItem;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.common.util.TaskThrottle;
import com.draravel.webbiebase.gui.services.NetworkManager;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.TorrentUtils;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.utils.UriUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransferDetailViewModel extends ViewModel {

    /**
     * These fields are written only through postValue from worker threads, so observers receive
     * values on the main thread, and LiveData delivers only the latest of several values posted
     * before dispatch.
     */
    private final MutableLiveData<UIBittorrentDownload> uiBittorrentDownloadMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<TorrentHandle> torrentHandleMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<UiBittorrentDownloadState> uiBittorrentDownloadStateMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TorrentFileDownloadState>> torrentFilesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<TorrentTrackerState> torrentTrackersMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TorrentPeerState>> torrentPeersMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<HexHiveState> hexHiveStateMutableLiveData = new MutableLiveData<>();

    private static final Logger LOG = Logger.getLogger(TransferDetailViewModel.class);

    /**
     * Complete files get their type from the content resolver through a file Uri, falling back to
     * the unknown media type when no Uri is produced; getType itself may still return null.
     * Incomplete files are typed from their path's extension alone.
     */
    private String getMimeType(Context context, TransferItem transferItem) {
        if (transferItem.isComplete()) {
            Uri uri = UriUtils.getUriFromFile(context, transferItem.getFile());
            if (uri != null)
                return context.getContentResolver().getType(uri);
            else
                return MediaType.TYPE_UNKNOWN.getMimeType();
        }

        return MimeDetector.getMimeType(FilenameUtils.getExtension(transferItem.getFile().getPath()));
    }

    /**
     * Maps a torrent file's priority to a label: IGNORE gives "Skip", SEVEN "High", TWO "Low", and
     * every other priority "Normal". Items that are not BTDownloadItem get an empty string.
     */
    private String getPriorityText(TransferItem transferItem) {
        if (transferItem instanceof BTDownloadItem) {
            BTDownloadItem btDownloadItem = (BTDownloadItem) transferItem;

            switch (btDownloadItem.getFilePriority()) {
                case IGNORE:
                    return "Skip";
                case SEVEN:
                    return "High";
                case TWO:
                    return "Low";
                default:
                    return "Normal";
            }
        } else {
            return "";
        }
    }

    /**
     * True when the transfer is not FINISHED and either not paused or seeding. For example, paused
     * and SEEDING gives true, paused and DOWNLOADING gives false, and FINISHED gives false
     * whatever the pause flag.
     */
    private boolean isPausable(UIBittorrentDownload uiBittorrentDownload) {
        if (uiBittorrentDownload == null) return false;
        return uiBittorrentDownload.getState() != TransferState.FINISHED &&
                (!uiBittorrentDownload.isPaused() || uiBittorrentDownload.getState() == TransferState.SEEDING);
    }

    /**
     * Resuming is offered only when pausing is not, and only if the network rules allow it. For
     * example, with Wi-Fi down and the Wi-Fi-only preference set, the result is false; with that
     * preference off it is true even without Wi-Fi.
     */
    private boolean isResumable(boolean isPausable) {

        if (isPausable) return false;

        boolean isWifiUp = NetworkManager.instance().isDataWIFIUp();
        boolean useWifiOnly = ConfigurationManager.instance().getBoolean("webbie.prefs.network.use_wifi_only");

        return isWifiUp || !useWifiOnly;
    }

    /**
     * Seeding is offered only for downloads in the FINISHED state.
     */
    private boolean isSeedable(UIBittorrentDownload uiBittorrentDownload) {
        if (uiBittorrentDownload == null) return false;
        return uiBittorrentDownload.getState() == TransferState.FINISHED;
    }

    /**
     * Builds a full snapshot for the header area; torrentInfo is always null here. An exception
     * from any getter, including getDl(), is logged and nothing is posted.
     */
    private void updateUiBittorrentDetailsState(UIBittorrentDownload uiBittorrentDownload) {
        try {
            // The same pausable value decides resumability, so pause and resume are never both
            // offered.
            boolean isPausable = isPausable(uiBittorrentDownload);
            final UiBittorrentDownloadState tempUiState = new UiBittorrentDownloadState(uiBittorrentDownload.getDisplayName(),
                    uiBittorrentDownload.getSize(),
                    uiBittorrentDownload.getProgress(),
                    uiBittorrentDownload.isComplete(),
                    uiBittorrentDownload.getDownloadSpeed(),
                    uiBittorrentDownload.getUploadSpeed(),
                    uiBittorrentDownload.getState(),
                    null,
                    uiBittorrentDownload,
                    isPausable(uiBittorrentDownload),
                    isResumable(isPausable),
                    isSeedable(uiBittorrentDownload),
                    uiBittorrentDownload.getDl().isSequentialDownload());
            uiBittorrentDownloadStateMutableLiveData.postValue(tempUiState);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }

    }

    /**
     * Runs on a worker thread. Progress, downloaded bytes, completion and priority are recomputed
     * for every file, while size and MIME type are taken from the previous entry when one matches,
     * which avoids repeating the content resolver or extension lookup.
     */
    private void buildTorrentFilesState(UIBittorrentDownload uiBittorrentDownload, List<TorrentFileDownloadState> withPreviousState, Context context) {
        try {
            List<TransferItem> torrentFiles =
                    uiBittorrentDownload.getItems();

            // A null item list still posts an empty list, so observers clear stale rows.
            if (torrentFiles == null) {
                torrentFilesMutableLiveData.postValue(Collections.emptyList());
                return;
            }
            ArrayList<TorrentFileDownloadState> tempList = new ArrayList<>();
            for (int i = 0; i < torrentFiles.size(); i++) {
                final TransferItem transferItem = torrentFiles.get(i);
                final TorrentFileDownloadState torrentFilePrevious;
                // A previous entry is reused only at the same index and only when its item's
                // hashCode matches. For example, with 3 previous entries and 4 current files,
                // index 3 is always computed fresh.
                if (withPreviousState != null && withPreviousState.size() > i && withPreviousState.get(i).transferItemRef().hashCode() == transferItem.hashCode()) {
                    torrentFilePrevious = withPreviousState.get(i);
                } else {
                    torrentFilePrevious = null;
                }
                TorrentFileDownloadState torrentFileState = new TorrentFileDownloadState(
                        transferItem.getName(),
                        torrentFilePrevious == null ? transferItem.getSize() : torrentFilePrevious.size(),
                        transferItem.getProgress(),
                        Double.valueOf(transferItem.getDownloaded()),
                        torrentFilePrevious == null ? getMimeType(context, transferItem) : torrentFilePrevious.mimeType(),
                        transferItem.isComplete(),
                        getPriorityText(transferItem),
                        transferItem,
                        uiBittorrentDownload);
                tempList.add(torrentFileState);
            }
            torrentFilesMutableLiveData.postValue(tempList);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    public LiveData<UiBittorrentDownloadState> getTorrentState() {
        return uiBittorrentDownloadStateMutableLiveData;
    }

    /**
     * Returns, rather than posts, a placeholder that can be shown before the first background
     * update arrives: CHECKING state, zero progress and speeds, pausable true and the other flags
     * false. The name is "Please Wait..." without a download, otherwise the download's display
     * name and size.
     */
    public UiBittorrentDownloadState getImmediateUiBittorrentDownloadState(UIBittorrentDownload uiBittorrentDownload) {
        if (uiBittorrentDownload == null) {
            return new UiBittorrentDownloadState("Please Wait...",
                    0D,
                    0,
                    false,
                    0,
                    0,
                    TransferState.CHECKING,
                    null,
                    null,
                    true,
                    false,
                    false,
                    false);
        } else {
            return new UiBittorrentDownloadState(uiBittorrentDownload.getDisplayName(),
                    uiBittorrentDownload.getSize(),
                    0,
                    false,
                    0,
                    0,
                    TransferState.CHECKING,
                    null,
                    uiBittorrentDownload,
                    true,
                    false,
                    false,
                    false);
        }
    }

    public LiveData<List<TorrentPeerState>> getTorrentPeers() {
        return torrentPeersMutableLiveData;
    }


    public LiveData<UIBittorrentDownload> getUiBittorrentDownload() {
        return uiBittorrentDownloadMutableLiveData;
    }

    public LiveData<TorrentHandle> getTorrentHandle() {
        return torrentHandleMutableLiveData;
    }

    public LiveData<HexHiveState> getHexHiveState() {
        return hexHiveStateMutableLiveData;
    }

    public LiveData<TorrentTrackerState> getTorrentTrackers() {
        return torrentTrackersMutableLiveData;
    }

    public LiveData<List<TorrentFileDownloadState>> getTorrentFiles() {
        return torrentFilesMutableLiveData;
    }

    /**
     * Despite its name this returns nothing; the handle arrives through getTorrentHandle().
     * Whatever BTEngine.find returns for the hash is posted as is.
     */
    public void getTorrentHandleFromInfohash(String infoHash) {
        //Only execute if previous task was submitted at least 1000 ms ago
        if (!TaskThrottle.isReadyToSubmitTask("TransferDetailViewModel::getTorrentHandleFromInfohash", 1000)) {
            LOG.error("Did not submit async task TransferDetailViewModel::getTorrentHandleFromInfohash, 1000 ms haven't passed");
            return;
        }

        if (infoHash == null || infoHash.isEmpty()) return;

        new Thread(() -> {
            try {
                torrentHandleMutableLiveData.postValue(BTEngine.getInstance().find(new Sha1Hash(infoHash)));
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }).start();
    }

    /**
     * The result arrives through getUiBittorrentDownload(), under the same 1000 ms throttle as the
     * handle lookup.
     */
    public void getUiBittorrentDownloadFromInfohash(String infoHash) {
        //Only execute if previous task was submitted at least 1000 ms ago
        if (!TaskThrottle.isReadyToSubmitTask("TransferDetailViewModel::getUiBittorrentDownloadFromInfohash", 1000)) {
            LOG.error("Did not submit async task TransferDetailViewModel::getUiBittorrentDownloadFromInfohash, 1000 ms haven't passed");
            return;
        }

        if (infoHash == null || infoHash.isEmpty()) return;

        new Thread(() -> {
            try {
                BittorrentDownload uiBittorrentDownload = TransferManager.instance().getBittorrentDownload(infoHash);
                // Downloads of another BittorrentDownload type are not posted, so observers keep
                // their previous value.
                if (uiBittorrentDownload instanceof UIBittorrentDownload)
                    uiBittorrentDownloadMutableLiveData.postValue((UIBittorrentDownload) uiBittorrentDownload);
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }).start();
    }

    /**
     * Needs a valid handle. The status is queried with the pieces flag so that its bitfield is
     * filled; without torrent metadata the method returns without posting.
     */
    public void updateHexHiveState(TorrentHandle t) {
        if (t == null || !t.isValid()) return;


        new Thread(() -> {
            try {
                TorrentStatus ts = t.status(TorrentHandle.StatusFlags.QUERY_PIECES.swig());

                TorrentInfo ti = t.torrentFile();

                if (ti == null) {
                    return;
                }

                // The first piece's size, formatted for display, stands for the piece size, and
                // numPieces gives the total.
                String pieceSizeString = UIUtils.getBytesInHuman(ti.pieceSize(0));
                int totalPieces = ti.numPieces();

                // A copy: the status's own bitfield is freed with the status.
                final Bitfield pieces = new Bitfield(new bitfield(ts.pieces().swig()));

                // The count of set bits is the number of pieces already held, for example 120 of
                // 400.
                final long piecesCount = pieces.count();

                HexHiveState hexHiveState = new HexHiveState(pieceSizeString,
                        totalPieces,
                        pieces,
                        piecesCount);

                hexHiveStateMutableLiveData.postValue(hexHiveState);
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }

        }).start();

    }

    /**
     * The previous state may be null, in which case every size and MIME type is computed fresh.
     */
    public void updateTorrentFilesState(Context context, UIBittorrentDownload uiBittorrentDownload, List<TorrentFileDownloadState> previousState) {
        if (uiBittorrentDownload == null) return;

        new Thread(() -> buildTorrentFilesState(uiBittorrentDownload, previousState, context)).start();
    }

    /**
     * The posted list is sorted by total transfer, largest first. An invalid handle results in an
     * empty list being posted.
     */
    public void updateTorrentPeersState(TorrentHandle th) {
        if (th == null) return;

        new Thread(() -> {
            try {
                // TorrentHandle.peerInfo() wraps the entries of a native list that is freed once
                // it is collected: the values are copied out of a list held here.
                final List<TorrentPeerState> peerInfos = new ArrayList<>();
                if (th.isValid()) {
                    peer_info_vector peers = new peer_info_vector();
                    th.swig().get_peer_info(peers);
                    for (int i = 0; i < peers.size(); i++) {
                        peerInfos.add(TorrentPeerState.of(peers.get(i)));
                    }
                    // The native vector is deleted only after every entry has been copied into a
                    // record.
                    peers.delete();
                }

                // An empty result posts Collections.emptyList() and skips sorting.
                if (peerInfos.isEmpty()) {
                    torrentPeersMutableLiveData.postValue(Collections.emptyList());
                    return;
                }

                // The copied list is sorted in place and then posted as is.
                peerInfos.sort(TransferDetailViewModel::comparePeersByTotalTransfer);

                torrentPeersMutableLiveData.postValue(peerInfos);
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }).start();
    }

    // Sorts peers by total transferred bytes, largest first
    private static int comparePeersByTotalTransfer(TorrentPeerState firstPeer, TorrentPeerState secondPeer) {
        // Long.compare orders ascending and the negation reverses it. For example, a peer with 300
        // down and 200 up (500) comes before one with 100 in total.
        return -Long.compare(firstPeer.totalDownload() + firstPeer.totalUpload(),
                secondPeer.totalDownload() + secondPeer.totalUpload());
    }

    /**
     * Posts tracker URLs along with DHT and LSD announce flags.
     */
    public void updateTorrentTrackersState(TorrentHandle th) {

        if (th == null) return;

        new Thread(() -> {
            try {
                List<AnnounceEntry> announceEntries = TorrentUtils.trackers(th);
                // The status is read before the empty check so that the DHT and LSD flags are
                // posted even when the torrent has no trackers.
                TorrentStatus ts = th.status();
                if (announceEntries == null || announceEntries.isEmpty()) {
                    torrentTrackersMutableLiveData.postValue(new TorrentTrackerState(Collections.emptyList(),
                            ts.announcingToDht(),
                            ts.announcingToLsd()));
                    return;
                }
                // Stream.toList returns an unmodifiable list holding each tracker's URL.
                torrentTrackersMutableLiveData.postValue(new TorrentTrackerState(announceEntries.stream().map(e -> e.url()).toList(),
                        ts.announcingToDht(),
                        ts.announcingToLsd()));
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }).start();
    }

    /**
     * Posts the header snapshot built on a new thread; a null download is ignored without posting.
     */
    public void updateUiBittorrentDetails(UIBittorrentDownload uiBittorrentDownload) {
        if (uiBittorrentDownload == null) return;

        new Thread(() -> updateUiBittorrentDetailsState(uiBittorrentDownload)).start();
    }

    /**
     * Progress is an int, and torrentInfo is null in every construction shown. downloadRef keeps
     * the live download so the UI can act on it.
     */
    public record UiBittorrentDownloadState(
            String name,
            Double size,
            int progress,
            boolean isComplete,
            long downloadSpeed,
            long uploadSpeed,
            TransferState transferState,
            TorrentInfo torrentInfo,
            UIBittorrentDownload downloadRef,
            boolean isPausable,
            boolean isResumable,
            boolean isSeedable,
            boolean isSequentialDownload
    ) {
    }

    /**
     * transferItemRef lets the next refresh match this entry to its file by hashCode.
     */
    public record TorrentFileDownloadState(
            String name,
            Double size,
            int progress,
            Double downloadedBytes,
            String mimeType,
            boolean isComplete,
            String priority,
            TransferItem transferItemRef,
            UIBittorrentDownload uiBittorrentRef
    ) {
    }

    /**
     * pieces is a copy taken from the status, so it stays readable after the status is gone.
     */
    public record HexHiveState(
            String pieceSizeString,
            int totalPieces,
            Bitfield pieces,
            long piecesCount
    ) {
    }

    /**
     * A peer's values, copied while libtorrent's peer list holding them is alive.
     */
    public record TorrentPeerState(String ip, String client, int connectionType, int flags, int source,
                                   long downSpeed, long upSpeed, long totalDownload, long totalUpload) {
        /**
         * The address becomes "ip:port", with a fresh error_code receiving any conversion error.
         * Flags and source are narrowed to int.
         */
        static TorrentPeerState of(peer_info peer) {
            return new TorrentPeerState(peer.getIp().address().to_string(new error_code()) + ":" + peer.getIp().port(),
                    peer.getClient(), peer.getConnection_type(), (int) peer.getFlags(), (int) peer.getSource(),
                    peer.getDown_speed(), peer.getUp_speed(), peer.getTotal_download(), peer.getTotal_upload());
        }
    }

    /**
     * dhtStatus and lsdStatus hold the torrent's announcingToDht and announcingToLsd flags at the
     * time of the update.
     */
    public record TorrentTrackerState(List<String> trackerUrls,
                                      boolean dhtStatus,
                                      boolean lsdStatus) {
    }
}
