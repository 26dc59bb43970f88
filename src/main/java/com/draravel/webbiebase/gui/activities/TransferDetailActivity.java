/*
 * Shows one torrent's detail tabs and keeps them refreshed. onCreate builds a six-page pager,
 * reads the info hash from the intent and asks the view model to look up the download and its
 * torrent handle. Two LiveData observers store what the lookups find and call onTime at once.
 * While the screen is resumed, a TimerService subscription also calls onTime, which pushes fresh
 * state into the view model for the fragments and closes the screen once TransferManager no longer
 * knows the hash. Menu actions run only after both the download and the handle have arrived, and
 * each handled action ends with an immediate onTime.
 */
package com.draravel.webbiebase.gui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.viewmodel.TransferDetailViewModel;
import com.draravel.webbiebase.databinding.ActivityTransferDetailBinding;
import com.draravel.webbiebase.databinding.FragmentTransferDetailBinding;
import com.draravel.webbiebase.gui.adapters.menu.CancelMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.ForceReannounceMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.ForceRecheckMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.MoveTransferAction;
import com.draravel.webbiebase.gui.adapters.menu.OpenFolderMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.SequentialDownloadMenuAction;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailDetailsFragment;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailFilesFragment;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailPeersFragment;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailPiecesFragment;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailStatusFragment;
import com.draravel.webbiebase.gui.fragments.transferdetail.TransferDetailTrackersFragment;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.DangerousPermissionsChecker;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.TimerObserver;
import com.draravel.webbiebase.gui.views.TimerService;
import com.draravel.webbiebase.gui.views.TimerSubscription;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

/**
 * One torrent (EXTRA_INFO_HASH) in detail: its details, status, files, peers, pieces and
 * trackers, refreshed every second, and what can be done with it from the menu.
 */
public class TransferDetailActivity extends AppCompatActivity implements TimerObserver {

    /**
     * Intent extra holding the torrent's info hash. onCreate passes it to both view-model lookups,
     * and the copy-infohash menu item copies it exactly as it was received.
     */
    public static final String EXTRA_INFO_HASH = "com.draravel.webbiebase.EXTRA_TRANSFER_INFO_HASH";

    /**
     * Tab titles in pager order. Its length is the page count, and position n gets TABS[n] as its
     * label, so the switch in createFragment must list the pages in this same order.
     */
    private static final int[] TABS = {R.string.transfer_tab_details, R.string.transfer_tab_status, R.string.transfer_tab_files,
            R.string.transfer_tab_peers, R.string.transfer_tab_pieces, R.string.transfer_tab_trackers};

    private TransferDetailViewModel viewModel;
    private DangerousPermissionsChecker permissionsChecker;
    private TimerSubscription subscription;
    private String infoHash;
    /**
     * Set by the LiveData observer and null until the lookup delivers. Every use checks for null
     * first.
     */
    private UIBittorrentDownload download;
    /**
     * Set by its observer and null until then. onTime also checks isValid, because a handle that
     * is present can still be invalid.
     */
    private TorrentHandle handle;
    /**
     * Launches the system folder picker. Its callback gets the chosen tree Uri, or null when the
     * user backs out.
     */
    private ActivityResultLauncher<Uri> moveDestination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransferDetailBinding binding = ActivityTransferDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityTransferDetailToolbar);
        permissionsChecker = new DangerousPermissionsChecker(this);
        // Registered in onCreate, as result launchers must be registered before the activity
        // starts.
        moveDestination = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), folder -> {
            if (folder != null && download != null) {
                // The chosen folder is handed to MoveTransferAction. A cancelled picker, or a
                // download that has not loaded yet, does nothing.
                new MoveTransferAction(this, download, folder, this).onClick(this);
            }
        });
        viewModel = new ViewModelProvider(this).get(TransferDetailViewModel.class);

        FragmentTransferDetailBinding tabs = FragmentTransferDetailBinding.inflate(getLayoutInflater(), binding.activityTransferDetailContainer, true);
        tabs.transferDetailViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 4 map to the first five tabs. Any other position, which in
                // practice is 5, yields the trackers page.
                switch (position) {
                    case 0:
                        return new TransferDetailDetailsFragment();
                    case 1:
                        return new TransferDetailStatusFragment();
                    case 2:
                        return new TransferDetailFilesFragment();
                    case 3:
                        return new TransferDetailPeersFragment();
                    case 4:
                        return new TransferDetailPiecesFragment();
                    default:
                        return new TransferDetailTrackersFragment();
                }
            }

            @Override
            public int getItemCount() {
                return TABS.length;
            }
        });
        // attach links the tab strip to the pager, so tapping a tab and swiping pages stay in
        // step.
        new TabLayoutMediator(tabs.transferDetailTabLayout, tabs.transferDetailViewpager,
                (tab, position) -> tab.setText(TABS[position])).attach();

        // Read before the lookups are started, because both of them need it.
        infoHash = getIntent().getStringExtra(EXTRA_INFO_HASH);
        // The observers are registered before the lookups below start, so they receive the
        // results. Each one calls onTime right away, so the tabs fill without waiting for the
        // first timer tick.
        viewModel.getUiBittorrentDownload().observe(this, found -> {
            download = found;
            setTitle(found.getDisplayName());
            onTime();
        });
        viewModel.getTorrentHandle().observe(this, found -> {
            handle = found;
            onTime();
        });
        viewModel.getUiBittorrentDownloadFromInfohash(infoHash);
        viewModel.getTorrentHandleFromInfohash(infoHash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause means ticks arrive only while the screen
        // is in the foreground.
        subscription = TimerService.subscribe(this, 1);
    }

    @Override
    protected void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Refreshes every tab's state; a transfer that was removed closes the screen.
     */
    @Override
    public void onTime() {
        // The removal check runs only once the download has been found. This way the screen is not
        // closed while the first lookup is still pending, when download is still null.
        if (download != null && TransferManager.instance().getBittorrentDownload(infoHash) == null) {
            finish();
            return;
        }
        if (download != null) {
            viewModel.updateUiBittorrentDetails(download);
            // The files value the view model already holds is passed back in. It is null until
            // something has set it.
            viewModel.updateTorrentFilesState(this, download, viewModel.getTorrentFiles().getValue());
        }
        // The handle-based tabs are refreshed only while the handle is valid. An invalid handle
        // just skips them and does not close the screen.
        if (handle != null && handle.isValid()) {
            viewModel.updateTorrentPeersState(handle);
            viewModel.updateHexHiveState(handle);
            viewModel.updateTorrentTrackersState(handle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fragment_transfer_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Until both objects have arrived, every item falls through to the default handling, so no
        // action runs on a half-loaded transfer.
        if (download == null || handle == null) {
            return super.onOptionsItemSelected(item);
        }
        int id = item.getItemId();
        if (id == R.id.fragment_transfer_detail_menu_pause_resume_seed) {
            if (download.isPaused()) {
                download.resume();
            } else {
                download.pause();
            }
        } else if (id == R.id.fragment_transfer_detail_menu_open_path) {
            new OpenFolderMenuAction(this, download.getSavePath()).onClick(this);
        } else if (id == R.id.fragment_transfer_detail_menu_sequential_download) {
            // Passes the opposite of the current sequential flag, so each tap flips it.
            new SequentialDownloadMenuAction(this, download, !download.getDl().isSequentialDownload()).onClick(this);
        } else if (id == R.id.fragment_transfer_detail_menu_force_recheck) {
            // The third argument is false here and true in startDownloadWritePermissionCheck,
            // which runs only after the storage check passes.
            new ForceRecheckMenuAction(this, handle, false).onClick(this);
        } else if (id == R.id.fragment_transfer_detail_menu_force_re_announce) {
            new ForceReannounceMenuAction(this, handle).onClick(this);
        } else if (id == R.id.fragment_transfer_detail_menu_move) {
            // Opens the picker with no starting folder. The move itself happens in the callback
            // registered in onCreate.
            moveDestination.launch(null);
        } else if (id == R.id.fragment_transfer_detail_menu_copy_magnet) {
            UIUtils.copyToClipBoard(this, download.magnetUri());
        } else if (id == R.id.fragment_transfer_detail_menu_copy_infohash) {
            UIUtils.copyToClipBoard(this, infoHash);
        } else if (id == R.id.fragment_transfer_detail_menu_delete) {
            new CancelMenuAction(this, download, true, true, this, Boolean.TRUE).onClick(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Any handled item refreshes the tabs at once instead of waiting for the next tick.
        // Unhandled items have already returned above.
        onTime();
        return true;
    }

    /**
     * The recheck reads the torrent's folder: with storage access it runs, otherwise access is
     * asked for first.
     */
    public void startDownloadWritePermissionCheck(File path) {
        // When access is denied, only the request is made and the recheck does not run, so it has
        // to be started again after access is granted.
        if (permissionsChecker.storageAccessDenied()) {
            permissionsChecker.requestStoragePermissionDialog();
        } else {
            new ForceRecheckMenuAction(this, handle, true).onClick(this);
        }
    }
}
