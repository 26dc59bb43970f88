/*
 * Displays the details of the transfer AddTransferActivity is preparing and sends edits back to
 * it. The fragment holds no transfer data itself: refresh reads the torrent info, search result,
 * fetch state, storage, magnet URI and sequential flag from the activity each time it runs. It
 * runs once from initComponents; it is public and returns early while no view is bound. Ordered
 * download, storage editing and magnet copying are all forwarded to the activity.
 */
package com.draravel.webbiebase.gui.fragments.addTransfer;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.FragmentAddTransferDetailsBinding;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.dialogs.StreamGuideDialog;
import com.draravel.webbiebase.gui.fragments.AbstractAndroidxFragment;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.TorrentInfo;

/**
 * The details tab: the torrent's name, size, files, where it is saved and how it downloads.
 */
public class AddTransferDetailsFragment extends AbstractAndroidxFragment {

    /**
     * Null until initComponents binds the view; refresh checks it.
     */
    private FragmentAddTransferDetailsBinding binding;

    public AddTransferDetailsFragment() {
        super(R.layout.fragment_add_transfer_details);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddTransferDetailsBinding.bind(view);
        binding.fragmentAddTransferSeq.setOnCheckedChangeListener(this::onSequentialChanged);
        binding.fragmentAddTransferEditStorage.setOnClickListener(v -> activity().openStoragePicker());
        binding.fragmentAddTransferMagnetLink.setOnClickListener(v -> UIUtils.copyToClipBoard(activity(), activity().getMagnetUri()));
        // The seed-on-complete option is always hidden in this tab.
        binding.fragmentAddTransferSeedComplete.setVisibility(View.GONE);
        refresh();
    }

    private AddTransferActivity activity() {
        return (AddTransferActivity) requireActivity();
    }

    /**
     * Turning ordered download on shows the streaming guide, unless the user turned it off.
     */
    private void onSequentialChanged(CompoundButton button, boolean isChecked) {
        // The choice is stored in the activity before the guide dialog is considered.
        activity().setSequentialDownload(isChecked);
        if (isChecked && ConfigurationManager.instance().getBoolean("webbie.prefs.core.show_stream_guide")) {
            StreamGuideDialog.newInstance().show(getParentFragmentManager());
        }
    }

    public void refresh() {
        if (binding == null) {
            return;
        }
        AddTransferActivity activity = activity();
        TorrentInfo ti = activity.getTorrentInfo();
        SearchResult result = activity.getSearchResult();
        // The name comes from the torrent info once loaded; before that, state -1 shows
        // fetch_failed, then the search result's display name, and otherwise fetching_info.
        binding.fragmentAddTransferName.setText(ti != null ? ti.name() : activity.getState() == -1 ? getString(R.string.fetch_failed)
                : result != null ? result.getDisplayName() : getString(R.string.fetching_info));
        binding.fragmentAddTransferType.setText(result instanceof SubtitleSearchResult ? "Subtitles" : result instanceof YtDlpSearchResult ? "Web" : "Torrent");
        // Size and file count stay blank until torrent info is available.
        binding.activityAddTransferSize.setText(ti != null ? UIUtils.getBytesInHuman(ti.totalSize()) : "");
        binding.activityAddTransferFileCount.setText(ti != null ? getString(R.string.files_count, ti.numFiles()) : "");
        // A chosen storage Uri's path takes precedence over the activity's storage location
        // string.
        String location = activity.getStorageUri() != null ? activity.getStorageUri().getPath() : activity.getStorageLocation();
        binding.activityAddTransferLocation.setText(getString(R.string.save_location, location));
        binding.fragmentAddTransferMagnet.setText(activity.getMagnetUri());
        // The magnet row is hidden when the activity has no magnet URI.
        binding.fragmentAddTransferMagnetLayout.setVisibility(activity.getMagnetUri() != null ? View.VISIBLE : View.GONE);
        // The listener is detached while the box is set from the activity, so this refresh does
        // not call onSequentialChanged, write the value back or show the streaming guide again.
        binding.fragmentAddTransferSeq.setOnCheckedChangeListener(null);
        binding.fragmentAddTransferSeq.setChecked(activity.isSequentialDownload());
        binding.fragmentAddTransferSeq.setOnCheckedChangeListener(this::onSequentialChanged);
    }
}
