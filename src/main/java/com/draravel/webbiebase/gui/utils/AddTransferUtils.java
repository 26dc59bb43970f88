/*
 * Static helpers that turn the choice made in an AddTransferActivity into a started download,
 * reading every input through the activity's getters. startDownload rejects dead or still-loading
 * torrents, may move the storage location to the app data directory, asks for storage permission,
 * and checks that something is selected. It then sends the request down one path by search result
 * type: torrent, subtitle, yt-dlp, or a plain TransferManager download. The yt-dlp path finishes
 * later in DownloadCallback, once the repository insert completes. Analytics logging is posted to
 * the MISC handler thread so it does not run on the caller's thread.
 */
package com.draravel.webbiebase.gui.utils;

import android.net.Uri;
import android.os.Environment;

import com.frostwire.jlibtorrent.TorrentInfo;
import com.google.android.material.tabs.TabLayout;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.database.entity.AudioPreferences;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.Format;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;
import com.draravel.webbiebase.core.database.entity.VideoPreferences;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.core.database.viewmodel.TorrentSaveLocationViewModel;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentCrawledSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult;
import com.draravel.webbiebase.globalUtils.common.transfers.HttpDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.dialogs.LoadingDialog;
import com.draravel.webbiebase.gui.fragments.addTransfer.AbstractAddTransferFilesFragment;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.transfers.InvalidTransfer;
import com.draravel.webbiebase.gui.transfers.TransferManager;

import java.util.ArrayList;
import java.util.List;

/*
 * Contains common logic utils of AddTransferActivity
 */
public class AddTransferUtils {

    private static final Logger LOG = Logger.getLogger(AddTransferUtils.class);

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private AddTransferUtils() {
    }

    /*
     * Records the custom save location of a torrent in the database
     */
    private static void addCustomSavePathToDb(AddTransferActivity activity) {
        // A null activity means no inputs can be read, so nothing is recorded.
        if (activity == null) return;

        // Every input is read up front from the activity, and this method writes nothing back to
        // it.
        Transfer transfer = activity.getTransfer();
        TorrentInfo torrentInfo = activity.getTorrentInfo();
        Uri storageUri = activity.getStorageUri();
        String torrentDisplayName = activity.getTorrentDisplayName();
        TorrentSaveLocation mSavedPathItem = activity.getPreviousSaveLocation();
        TorrentSaveLocationViewModel mViewModel = activity.getSaveLocationViewModel();

        // A null transfer also enters this branch, because instanceof is false for null; only
        // HttpDownload transfers skip the save-location bookkeeping.
        if (!(transfer instanceof HttpDownload)) {
            if (torrentInfo == null) {
                // Without TorrentInfo there is no info hash to key a row, so the user only sees
                // the warning and the database is not touched.
                UIUtils.showLongMessage(activity, activity.getString(R.string.warning_default_path));
                return;
            }
            // The info hash keys both
            // the notified storage entry and the new database row.
            String infoHash = torrentInfo.infoHash().toString();
            // delete first it if it already exist!
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
                try {
                    NotifiedStorage.instance().delete(infoHash);
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                }
            });

            // A content URI is stored as its string in both path fields, with state 0 and a null
            // last argument.
            if (storageUri != null) {
                // content path
                mViewModel.insert(new TorrentSaveLocation(infoHash, torrentDisplayName, torrentInfo.totalSize(),
                        storageUri.toString(), storageUri.toString(), 0, null));
            }
            else {
                // file path (usual)
                // otherwise drop the previously saved location from the Database
                if (mSavedPathItem != null) {
                    // A saved row whose current state is 1 is kept; a row in any other state is
                    // deleted by its info hash.
                    if (mSavedPathItem.getCurrentState() != 1)
                        mViewModel.deleteByInfoHash(mSavedPathItem.getInfoHash());
                }
            }
        }
    }

    public static DownloadItem createDownloadItemFromResult(ResultItem result,
                                                             String path, Format format,
                                                             boolean downloadSubs, boolean saveToGallery) {
        // A null path falls back to the root of external storage.
        if (path == null)
            path = Environment.getExternalStorageDirectory().getAbsolutePath();

        // A format with any non-null video codec, such as "avc1", is typed "Video"; an audio-only
        // format with a null vcodec is typed "Music".
        String type = format.getVcodec() != null ? "Video" : "Music";

        // The subtitle flag goes to both audio and video preferences; every other flag is fixed
        // here.
        AudioPreferences audioPreferences = new AudioPreferences(downloadSubs, false, false, new ArrayList<>());
        VideoPreferences videoPreferences = new VideoPreferences(downloadSubs, true, false, new ArrayList<>(), false);

        // The id is 0 so the database gives each row its own: ids from the clock repeat within a
        // millisecond and the insert, which replaces, kept one format of two. The file size is
        // passed as text, so 5242880 becomes "5242880". The state always starts as WAITING.
        return new DownloadItem(0, result.url, result.title, result.author, result.thumb,
                result.duration, type, format, format.getContainer(), path, result.website,
                String.valueOf(format.getFilesize()), audioPreferences, videoPreferences,
                true, TransferState.WAITING.name(), saveToGallery);
    }

    /*
     * Log <transfer start error> on Firebase Analytics event
     */
    private static void firebaseTransferStartError(AddTransferActivity activity, String displayName, String source, String itemName) {
        FirebaseAnalyticsLogger.logTransferStartError(activity, displayName, source, itemName);
    }

    /*
     * Log <transfer started> on Firebase Analytics" event
     */
    private static void logTransferStartedAnalytics(AddTransferActivity activity, String itemType, String eventType, SearchResult sr) {
        // Torrent results are checked for achievements by their torrent URL and all others by
        // their details URL; the boolean argument tells the check which kind it got.
        FirebaseAnalyticsLogger.logTransferStarted(activity, itemType, eventType);
        String url = sr instanceof TorrentSearchResult ? ((TorrentSearchResult) sr).getTorrentUrl() : sr.getDetailsUrl();
        AchievementsInfo.checkDownloadAchievements(url, sr instanceof TorrentSearchResult);
    }

    /*
     * Log on Firebase Analytics
     */
    public static void logFirebaseTransferError(AddTransferActivity activity, SearchResult sr, String itemName) {
        if (activity == null)
            return;

        // Display name and source are read on the calling thread, so the posted lambda captures
        // plain strings rather than reading sr later.
        String displayName = sr.getDisplayName();
        String source = sr.getSource();
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> firebaseTransferStartError(activity, displayName, source, itemName));
    }

    /*
     * Log on Firebase Analytics
     */
    public static void logTransferStarted(AddTransferActivity activity, SearchResult sr) {
        if (activity == null)
            return;

        String eventType = sr instanceof TorrentSearchResult ? "transfer_type_torrent" : "transfer_type_http";
        // The torrent display name is reported as the item type for every kind of transfer, not
        // only torrents.
        String itemType = activity.getTorrentDisplayName();
        // The lambda keeps sr itself, so the URL for the achievement check is read only when the
        // MISC thread runs it.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> logTransferStartedAnalytics(activity, itemType, eventType, sr));
    }

    /*
     * Handle the correct type of transfer/download of HttpDownload, TorrentPartialDownload, SubtitleDownload and YT-DLP downloads
     */
    public static void startDownload(AddTransferActivity activity, SearchResult sr) {
        if (activity == null) return;

        DangerousPermissionsChecker permissionsChecker = activity.getPermissionsChecker();
        AbstractAddTransferFilesFragment filesFragment = activity.getFilesFragment();
        TabLayout tabLayout = activity.getTabLayout();

        // State -1 (dead torrent) and state 0 (info still being fetched) both stop before any
        // storage settings change; any other state goes on.
        if (activity.getState() == -1) {
            UIUtils.showLongMessage(activity, R.string.error_dead_torrent);
            return;
        }

        if (activity.getState() == 0) {
            UIUtils.showLongMessage(activity, R.string.fetching_info);
            return;
        }

        // is this current SDK >= Android 10
        if (SystemUtils.hasAndroid10() || (activity.getStorageUri() != null && !activity.getStorageLocation().contains("storage/emulated/0"))) {
            activity.setMoveAfterDownload(true);
            activity.setStorageLocation(Platforms.data().getAbsolutePath());
        }

        // Internal Storage will show a Permission Ask Dialog if storage permission not granted
        if (activity.getStorageLocation().equals(Platforms.data().getAbsolutePath()) && permissionsChecker.storageAccessDenied()) {
            permissionsChecker.requestStoragePermissionDialog();
            return;
        }

        // With no files fragment this check is skipped; with one, a null or empty selection warns
        // the user and switches to the tab at index 1.
        if (filesFragment != null && (filesFragment.getCheckedList() == null || filesFragment.getCheckedList().isEmpty())) {
            UIUtils.showLongMessage(activity, R.string.warn_select_one);
            tabLayout.selectTab(tabLayout.getTabAt(1));
            return;
        }

        // Torrent Case
        if (sr instanceof TorrentSearchResult && !(sr instanceof TorrentCrawledSearchResult)) {
            // On Android 13 and newer the start is handed to the activity's write-permission check
            // instead of calling startTorrentDownload directly.
            if (SystemUtils.hasAndroid13OrNewer()) {
                activity.startDownloadWritePermissionCheck();
            }
            else startTorrentDownload(activity);
            return;
        }

        // Subtitle Case
        if (sr instanceof SubtitleSearchResult) {
            startSubtitleDownload(activity);
            return;
        }

        // YT-DLP Case
        if (sr instanceof YtDlpSearchResult) {
            startYTDlpDownload(activity);
            return;
        }

        // Other Downloads
        activity.setTransfer(TransferManager.instance().download(sr, activity.getStorageLocation(), activity.getStorageUri()));
        logTransferStarted(activity, sr);
        activity.finishActivity(true);
    }

    /*
     * Start download of a SubtitleSearchResult SR
     */
    private static void startSubtitleDownload(AddTransferActivity activity) {
        if (activity == null || activity.getFilesFragment() == null)
            return;

        if (activity.getFilesFragment().getCheckedList() == null || activity.getFilesFragment().getCheckedList().isEmpty()) {
            UIUtils.showLongMessage(activity, R.string.warn_select_one);
            return;
        }

        // each subtitle download starts 3 seconds after the previous one
        int delay = 0;
        for (Object item : activity.getFilesFragment().getCheckedList()) {
            SubtitleInstance subtitle = (SubtitleInstance) item;
            // Each subtitle download runs on the DOWNLOADER thread after its delay; for three
            // selections the delays are 0, 3000 and 6000 ms.
            SystemUtils.postToHandlerDelayed(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
                Transfer transfer = TransferManager.instance().download(subtitle, activity.getStorageLocation(), activity.getStorageUri());
                // Only an InvalidTransfer result is reported, as a short message that names the
                // subtitle.
                if (transfer instanceof InvalidTransfer) {
                    UIUtils.showShortMessage(activity, activity.getString(R.string.error_download_failed) + " " + subtitle.getDisplayName());
                }
            }, delay);
            delay += 3000;
        }
        // Logging and closing the activity happen at once, before the delayed downloads run; the
        // posted lambdas still hold the activity and read its storage location when they execute.
        logTransferStarted(activity, activity.getSearchResult());
        activity.finishActivity(true);
    }

    /*
     * Start download of a TorrentPartialDownload
     */
    public static void startTorrentDownload(AddTransferActivity activity) {
        if (activity == null || activity.getFilesFragment() == null)
            return;

        LoadingDialog mLoadingDialog = activity.getLoadingDialog();

        // The dialog is dismissed only if it is added, and any exception from dismissing is logged
        // so the download still starts.
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isAdded()) mLoadingDialog.dismiss();
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }

        //noinspection ConstantConditions
        AbstractAddTransferFilesFragment filesFragment = activity.getFilesFragment();
        String mMagnetUri = activity.getMagnetUri();
        TorrentInfo mTorrentInfo = activity.getTorrentInfo();
        String mStorageLocation = activity.getStorageLocation();
        long mTorrentDownloadTokenId = activity.getTorrentFetcherDownloadTokenId();
        ArrayList<TorrentFileEntry> mTorrentFileEntries = activity.getTorrentFileEntries();

        // With no fragment, the full entry list is passed as both the available and the selected
        // list.
        if (filesFragment == null)
            TorrentUtils.startTorrentPartialDownload(mTorrentFileEntries, mTorrentFileEntries, mMagnetUri, mTorrentInfo, mStorageLocation, mTorrentDownloadTokenId);
        else if (filesFragment.getCheckedList().isEmpty()) {
            UIUtils.showLongMessage(activity, R.string.warn_select_one);
            return;
        }
        else
            TorrentUtils.startTorrentPartialDownload(mTorrentFileEntries, filesFragment.getCheckedList(), mMagnetUri, mTorrentInfo, mStorageLocation, mTorrentDownloadTokenId);

        // The flag is set in startDownload only when storage was redirected to the data directory;
        // only then is the torrent's save location recorded.
        if (activity.isMoveAfterDownload()) {
            addCustomSavePathToDb(activity);
        }
        activity.setTransferAsSequentialDownload();
        logTransferStarted(activity, activity.getSearchResult());
        activity.finishActivity(true);
    }

    /*
     * Start download of a YTDLPSearchResult
     */
    private static void startYTDlpDownload(AddTransferActivity activity) {
        if (activity == null || activity.getFilesFragment() == null)
            return;

        if (activity.getFilesFragment().getCheckedList() == null || activity.getFilesFragment().getCheckedList().isEmpty()) {
            UIUtils.showLongMessage(activity, R.string.warn_select_one);
            return;
        }

        //noinspection ConstantConditions
        DownloadRepository repository = activity.getDownloadRepository();
        // The cast relies on startDownload calling this method only for a YtDlpSearchResult.
        YtDlpSearchResult sr = (YtDlpSearchResult) activity.getSearchResult();
        // In the yt-dlp case the fragment's checked list holds Format objects.
        List<Format> formats = activity.getFilesFragment().getCheckedList();

        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
        // One DownloadItem is built per selected format, so two formats of one video give two
        // rows.
        for (Format format : formats) {
            DownloadItem downloadItem = createDownloadItemFromResult(sr.getResultItem(),
                    activity.getStorageLocation(), format, activity.isEmbedSubs(), activity.isSaveToGallery());
            downloadItems.add(downloadItem);
        }

        // The activity stays open here. DownloadCallback.onComplete, after the insert, starts the
        // worker, shows any error or notice, logs the start and then finishes the activity.
        repository.insertAll(downloadItems, new DownloadCallback(repository, activity));
    }
}
