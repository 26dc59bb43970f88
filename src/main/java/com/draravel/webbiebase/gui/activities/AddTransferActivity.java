/*
 * Runs a two-page add-transfer screen: a details page and a files page, with the files fragment
 * picked in onCreate from what the screen was opened with. Intent data (a magnet, file or content
 * URI) is fetched and decoded on the downloader handler thread, and the result is posted back to
 * onTorrentFetched. That method fills torrentInfo, the file entry list and an OpenedTorrent
 * wrapper. Other search results arrive through the static handedOver field set by start(). The int
 * state (0 loading, 1 ready, -1 failed) decides which controls show. Download settings are held in
 * fields exposed through public getters and setters, and the download buttons hand off to
 * AddTransferUtils.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.FeatureModuleInfo;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.core.database.repository.ResultRepository;
import com.draravel.webbiebase.core.database.viewmodel.AddTransfersViewModel;
import com.draravel.webbiebase.core.database.viewmodel.TorrentSaveLocationViewModel;
import com.draravel.webbiebase.databinding.ActivityAddTransferBinding;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.storage.SequentialDownloadsCache;
import com.draravel.webbiebase.gui.dialogs.LoadingDialog;
import com.draravel.webbiebase.gui.dialogs.ModuleDownloaderDialog;
import com.draravel.webbiebase.gui.fragments.addTransfer.AbstractAddTransferFilesFragment;
import com.draravel.webbiebase.gui.fragments.addTransfer.AddTransferDetailsFragment;
import com.draravel.webbiebase.gui.fragments.addTransfer.AddTransferFormatFilesFragment;
import com.draravel.webbiebase.gui.fragments.addTransfer.AddTransferSubtitleFilesFragment;
import com.draravel.webbiebase.gui.fragments.addTransfer.AddTransferTorrentFilesFragment;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.utils.AddTransferUtils;
import com.draravel.webbiebase.gui.utils.DangerousPermissionsChecker;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a torrent: opened with a magnet link or a .torrent (file or content URI), it reads the
 * torrent, shows its details and files, and downloads (or streams) the files chosen. Opened with a
 * subtitle result or a web address, it offers its subtitles or formats.
 */
public class AddTransferActivity extends AppCompatActivity {

    private ActivityAddTransferBinding binding;
    private DangerousPermissionsChecker permissionsChecker;
    private TorrentSaveLocationViewModel saveLocationViewModel;
    private AddTransfersViewModel addTransfersViewModel;
    private final AddTransferDetailsFragment detailsFragment = new AddTransferDetailsFragment();
    /**
     * This is the default files page; onCreate may replace it before the pager adapter is set,
     * which matters because the adapter returns this field.
     */
    private AbstractAddTransferFilesFragment<?> filesFragment = new AddTransferTorrentFilesFragment();
    /**
     * A search result that is not a torrent (subtitles, a web address), handed over by start(Context, SearchResult).
     */
    private static SearchResult handedOver;
    private ActivityResultLauncher<Uri> storagePicker;
    private ActivityResultLauncher<IntentSenderRequest> moduleConfirmation;
    /**
     * Null until startDownloadWritePermissionCheck runs, so getLoadingDialog can return null.
     */
    private LoadingDialog loadingDialog;

    private String torrentUri;
    private String magnetUri;
    private TorrentInfo torrentInfo;
    private SearchResult searchResult;
    private final ArrayList<TorrentFileEntry> torrentFileEntries = new ArrayList<>();
    private TorrentSaveLocation previousSaveLocation;
    /**
     * Set to the current time in milliseconds at each fetchTorrent call, so a retry gets a new
     * token.
     */
    private long torrentFetcherDownloadTokenId;
    /**
     * 0 while fetching, 1 once there is something to download, -1 after a failure; only setState
     * writes it.
     */
    private int state;
    private Transfer transfer;

    /**
     * The default save folder, used until setStorageLocation replaces it.
     */
    private String storageLocation = Platforms.data().getAbsolutePath();
    private Uri storageUri;
    private boolean moveAfterDownload;
    private boolean sequentialDownload;
    private boolean embedSubs;
    private boolean saveToGallery;
    private String selectedFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handedOver is used only when the intent has no data, the same test used below, so a URI
        // always gets the torrent files page even if an old handedOver is still set.
        if (getIntent().getData() == null && handedOver instanceof SubtitleSearchResult) {
            filesFragment = new AddTransferSubtitleFilesFragment();
        } else if (getIntent().getData() == null && handedOver instanceof YtDlpSearchResult) {
            filesFragment = new AddTransferFormatFilesFragment();
        }
        binding = ActivityAddTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityAddTransferToolbar);
        permissionsChecker = new DangerousPermissionsChecker(this);
        saveLocationViewModel = new ViewModelProvider(this).get(TorrentSaveLocationViewModel.class);
        addTransfersViewModel = new ViewModelProvider(this).get(AddTransfersViewModel.class);
        // This is the second half of startDownloadWritePermissionCheck: a messageId of -1 means
        // there is no message, and startDownload true starts the torrent.
        addTransfersViewModel.getDirectoryAccessLiveData().observe(this, access -> {
            if (access.messageId() != -1) {
                UIUtils.showLongMessage(this, access.messageId());
            }
            if (access.startDownload()) {
                AddTransferUtils.startTorrentDownload(this);
            }
        });
        // The picker returns null when cancelled, so only a chosen folder replaces storageUri and
        // refreshes the details page.
        storagePicker = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
            if (uri != null) {
                storageUri = uri;
                detailsFragment.refresh();
            }
        });

        // With two pages, a limit of 1 keeps the page that is not shown alive, so neither fragment
        // is dropped while swiping.
        binding.activityAddTransferViewPager.setOffscreenPageLimit(1);
        binding.activityAddTransferViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The same fragment instances are returned every time, so the activity's
                // references stay valid for refresh() calls.
                return position == 0 ? detailsFragment : filesFragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(binding.activityAddTransferTablayout, binding.activityAddTransferViewPager,
                (tab, position) -> tab.setText(position == 0 ? R.string.details : R.string.files)).attach();

        binding.activityAddTransferDownload.setOnClickListener(v -> startDownload(false));
        binding.activityAddTransferStream.setOnClickListener(v -> startDownload(true));
        binding.activityAddTransferBack.setOnClickListener(v -> finish());
        // Retry repeats whichever fetch could have failed: the web-media one for a web result, the
        // torrent one otherwise.
        binding.activityAddTransferRetry.setOnClickListener(v -> {
            if (searchResult instanceof YtDlpSearchResult) {
                fetchWebMedia();
            } else {
                fetchTorrent();
            }
        });
        // The launcher is passed to the module download dialog; its result is not used here.
        moduleConfirmation = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        });

        Uri data = getIntent().getData();
        // A handed-over result is checked before the no-data failure below, so start() works
        // without intent data.
        if (data == null && handedOver != null) {
            searchResult = handedOver;
            setTitle(searchResult.getDisplayName());
            if (searchResult instanceof YtDlpSearchResult) {
                fetchWebMedia();
            } else {
                // A subtitle result has nothing to fetch, so it goes straight to the ready state.
                setState(1);
            }
            return;
        }
        if (data == null) {
            UIUtils.showLongMessage(this, R.string.error_torrent_fetch);
            finish();
            return;
        }
        torrentUri = data.toString();
        // A magnet is kept as given; for a file or content URI, onTorrentFetched builds the magnet
        // from the decoded torrent.
        if ("magnet".equals(data.getScheme())) {
            magnetUri = torrentUri;
        }
        fetchTorrent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when the screen is closing for good, not when it is
        // recreated, such as on rotation, so a recreated screen still finds the result.
        if (isFinishing()) {
            handedOver = null;
        }
    }

    /**
     * Opens the screen for a search result that is not a torrent: its files are offered in the
     * files tab.
     */
    public static void start(Context context, SearchResult result) {
        // The result travels in a static field rather than in the intent, so if start() is called
        // twice, the later call wins.
        handedOver = result;
        context.startActivity(new Intent(context, AddTransferActivity.class));
    }

    /**
     * Lists what the web downloader finds at the address, off the main thread: state 0 while
     * fetching, then 1, or -1 on failure. Without the module installed, its download is offered
     * first.
     */
    private void fetchWebMedia() {
        if (!FeatureModuleInfo.WEB_DOWNLOAD.isEnabled()) {
            // State -1 shows the retry controls; the dialog gets this method back so it can run it
            // again once the module is installed.
            setState(-1);
            ModuleDownloaderDialog.newInstance(this, moduleConfirmation, this::fetchWebMedia,
                    FeatureModuleInfo.WEB_DOWNLOAD.getFeatureName(), R.string.feature_summary_web_downloads)
                    .show(getSupportFragmentManager());
            return;
        }
        setState(0);
        YtDlpSearchResult result = (YtDlpSearchResult) searchResult;
        // The repository lookup runs on the downloader thread and its answer is posted back to the
        // UI thread.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
            List<ResultItem> items = new ResultRepository(getApplicationContext()).getResultsFromSource(result.getDetailsUrl(), false);
            SystemUtils.postToUIThread(() -> {
                // A result that arrives after the user has left the screen is dropped.
                if (isFinishing()) {
                    return;
                }
                // A null or empty answer counts as a failure; otherwise only the first item is
                // used.
                if (items == null || items.isEmpty()) {
                    setState(-1);
                    return;
                }
                result.setResultItem(items.get(0));
                setTitle(result.getDisplayName());
                setState(1);
            });
        });
    }

    /**
     * Reads the torrent off the main thread: state 0 while fetching, then 1, or -1 on failure.
     */
    private void fetchTorrent() {
        setState(0);
        torrentFetcherDownloadTokenId = System.currentTimeMillis();
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
            TorrentInfo ti = null;
            TorrentSaveLocation saved = null;
            // Decoding and the saved-location lookup also run on this thread; a decode or database
            // RuntimeException leaves ti null, which onTorrentFetched turns into state -1.
            byte[] data = TransferManager.fetchTorrent(torrentUri);
            try {
                if (data != null) {
                    ti = TorrentInfo.bdecode(data);
                    saved = WebbieDatabase.getDatabase(getApplicationContext()).torrentSaveLocationDao()
                            .getTorrentByInfoHash(ti.infoHash().toString());
                }
            } catch (RuntimeException e) {
                ti = null;
            }
            // Copies are made into final locals because the lambda cannot capture ti and saved,
            // which are reassigned above.
            TorrentInfo fetched = ti;
            TorrentSaveLocation previous = saved;
            SystemUtils.postToUIThread(() -> onTorrentFetched(fetched, previous));
        });
    }

    private void onTorrentFetched(TorrentInfo ti, TorrentSaveLocation previous) {
        if (isFinishing()) {
            return;
        }
        if (ti == null) {
            setState(-1);
            return;
        }
        torrentInfo = ti;
        previousSaveLocation = previous;
        if (magnetUri == null) {
            magnetUri = ti.makeMagnetUri();
        }
        // The list is cleared first so that a retry does not add duplicate entries.
        torrentFileEntries.clear();
        FileStorage files = ti.files();
        // Each entry keeps the torrent's own file index; for example, three files give entries 0,
        // 1 and 2, each with its name, path and size.
        for (int i = 0; i < files.numFiles(); i++) {
            torrentFileEntries.add(new TorrentFileEntry(i, files.fileName(i), files.filePath(i), files.fileSize(i)));
        }
        // The torrent is wrapped as a search result so AddTransferUtils.startDownload takes the
        // same path as for results from a search.
        searchResult = new OpenedTorrent(ti, torrentUri);
        setTitle(ti.name());
        setState(1);
    }

    private void setState(int newState) {
        state = newState;
        // For state 0 the loading view shows and the download button is disabled; for state 1 the
        // button is enabled; for state -1 the download controls hide and the failure controls
        // show.
        binding.activityAddTransferLoading.setVisibility(newState == 0 ? View.VISIBLE : View.GONE);
        binding.activityAddTransferDownloadControls.setVisibility(newState == -1 ? View.GONE : View.VISIBLE);
        binding.activityAddTransferFailureControls.setVisibility(newState == -1 ? View.VISIBLE : View.GONE);
        binding.activityAddTransferDownload.setEnabled(newState == 1);
        detailsFragment.refresh();
        // The pager creates the files page lazily, so it is refreshed only once it is added and
        // has a view.
        if (filesFragment.isAdded() && filesFragment.getView() != null) {
            filesFragment.refresh();
        }
    }

    private void startDownload(boolean stream) {
        // The OR keeps sequential download on once it is set: a stream press turns it on, and a
        // download press leaves the user's setting as it is.
        sequentialDownload = sequentialDownload || stream;
        AddTransferUtils.startDownload(this, searchResult);
    }

    /**
     * On Android 13 and later the save folder is checked (and existing files copied) before the
     * torrent starts.
     */
    public void startDownloadWritePermissionCheck() {
        // Without torrent info, as for a web or subtitle result, no check is started.
        if (torrentInfo == null) {
            return;
        }
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager());
        // The folder checked is the save location plus the torrent's name; the answer comes back
        // through the observer set up in onCreate.
        addTransfersViewModel.canWriteToSaveDirectory(new File(storageLocation, torrentInfo.name()));
    }

    public void openStoragePicker() {
        // The current storageUri is passed as the picker's starting folder; it is null until a
        // folder has been picked.
        storagePicker.launch(storageUri);
    }

    /**
     * Leaves the screen; after a started transfer the transfers list is shown.
     */
    public void finishActivity(boolean started) {
        if (started) {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front with the
            // action, instead of stacking a new one.
            startActivity(new Intent(this, MainActivity.class)
                    .setAction(MainActivity.ACTION_SHOW_TRANSFERS)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }

    public void setTransferAsSequentialDownload() {
        if (torrentInfo != null) {
            // Records the infohash string with the current sequential setting; nothing is recorded
            // before the torrent is read.
            SequentialDownloadsCache.getInstance().addInfohash(torrentInfo.infoHash().toString(), sequentialDownload);
        }
    }

    /**
     * A file the player can open is among the torrent's: streaming is offered.
     */
    public void setStreamable() {
        binding.activityAddTransferStream.setVisibility(View.VISIBLE);
    }

    public int getState() {
        return state;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    @SuppressWarnings("rawtypes")
    public AbstractAddTransferFilesFragment getFilesFragment() {
        // Returns null until the pager has attached the fragment, so callers must handle null.
        return filesFragment.isAdded() ? filesFragment : null;
    }

    public TabLayout getTabLayout() {
        return binding.activityAddTransferTablayout;
    }

    public DangerousPermissionsChecker getPermissionsChecker() {
        return permissionsChecker;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public DownloadRepository getDownloadRepository() {
        // A new repository is built on each call; nothing is cached.
        return new DownloadRepository(WebbieDatabase.getDatabase(this).downloadDao());
    }

    public TorrentSaveLocationViewModel getSaveLocationViewModel() {
        return saveLocationViewModel;
    }

    public TorrentSaveLocation getPreviousSaveLocation() {
        return previousSaveLocation;
    }

    public TorrentInfo getTorrentInfo() {
        return torrentInfo;
    }

    public String getTorrentDisplayName() {
        // Null before the torrent is read, and for non-torrent results.
        return torrentInfo != null ? torrentInfo.name() : null;
    }

    public String getMagnetUri() {
        return magnetUri;
    }

    public long getTorrentFetcherDownloadTokenId() {
        return torrentFetcherDownloadTokenId;
    }

    public ArrayList<TorrentFileEntry> getTorrentFileEntries() {
        return torrentFileEntries;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public Uri getStorageUri() {
        return storageUri;
    }

    public boolean isMoveAfterDownload() {
        return moveAfterDownload;
    }

    public void setMoveAfterDownload(boolean moveAfterDownload) {
        this.moveAfterDownload = moveAfterDownload;
    }

    public boolean isSequentialDownload() {
        return sequentialDownload;
    }

    public void setSequentialDownload(boolean sequentialDownload) {
        this.sequentialDownload = sequentialDownload;
    }

    public boolean isEmbedSubs() {
        return embedSubs;
    }

    public boolean isSaveToGallery() {
        return saveToGallery;
    }

    public String getSelectedFormat() {
        return selectedFormat;
    }

    /**
     * The stream type (Video, Music, or null for all) the formats in the files tab are narrowed to.
     */
    public void setSelectedFormat(String selectedFormat) {
        this.selectedFormat = selectedFormat;
        // The files page is refreshed at once so the narrowed format list shows right away.
        filesFragment.refresh();
    }

    /**
     * The torrent this screen was opened with, as the download code takes a search result.
     */
    private static final class OpenedTorrent implements TorrentSearchResult {

        private final TorrentInfo ti;
        private final String uri;

        OpenedTorrent(TorrentInfo ti, String uri) {
            this.ti = ti;
            this.uri = uri;
        }

        @Override
        public String getTorrentUrl() {
            // The URI the screen was opened with also serves as the referrer and details address.
            return uri;
        }

        @Override
        public String getReferrerUrl() {
            return uri;
        }

        @Override
        public int getSeeds() {
            // Seed count is unknown for a torrent opened directly, so 0 is reported.
            return 0;
        }

        @Override
        public String getHash() {
            return ti.infoHash().toString();
        }

        @Override
        public String getFilename() {
            return ti.name();
        }

        @Override
        public double getSize() {
            // The total byte size of every file in the torrent, widened to double for the
            // interface.
            return ti.totalSize();
        }

        @Override
        public String getDisplayName() {
            return ti.name();
        }

        @Override
        public String getDetailsUrl() {
            return uri;
        }

        @Override
        public String getSource() {
            return "Torrent";
        }
    }
}
