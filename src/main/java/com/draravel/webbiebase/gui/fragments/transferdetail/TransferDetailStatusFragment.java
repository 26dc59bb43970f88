/*
 * Shows how the transfer is going, from the view model's torrent state. Completion and size are
 * written on every update. The other fields come from the handle's live TorrentStatus and are
 * written only when the handle is non-null and valid; otherwise they keep their last values.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailStatusBinding;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.TorrentStatus;

import java.util.Locale;

/**
 * How the transfer goes: completion, bytes each way, peers and seeds, ratio and times.
 */
public class TransferDetailStatusFragment extends TransferDetailTabFragment {

    public TransferDetailStatusFragment() {
        super(R.layout.fragment_transfer_detail_status);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailStatusBinding binding = FragmentTransferDetailStatusBinding.bind(view);
        viewModel().getTorrentState().observe(getViewLifecycleOwner(), state -> {
            binding.fragmentTransferDetailStatusCompletion.setText(state.progress() + "%");
            binding.fragmentTransferDetailStatusSize.setText(UIUtils.getBytesInHuman(state.size()));
            if (state.downloadRef().getDl().getTorrentHandle() == null || !state.downloadRef().getDl().getTorrentHandle().isValid()) {
                return;
            }
            TorrentStatus status = state.downloadRef().getDl().getTorrentHandle().status();
            binding.fragmentTransferDetailStatusDownloaded.setText(UIUtils.getBytesInHuman(status.allTimeDownload()));
            binding.fragmentTransferDetailStatusUploaded.setText(UIUtils.getBytesInHuman(status.allTimeUpload()));
            binding.fragmentTransferDetailStatusPeers.setText(String.valueOf(status.numPeers()));
            binding.fragmentTransferDetailStatusSeeds.setText(String.valueOf(status.numSeeds()));
            // Downloaded is floored at 1 byte so the ratio never divides by zero; e.g. 500 up and
            // 0 down shows 500.00, and 300 up and 200 down shows 1.50, always with a dot because
            // of Locale.ROOT.
            long downloaded = Math.max(1, status.allTimeDownload());
            binding.fragmentTransferDetailStatusShareRatio.setText(String.format(Locale.ROOT, "%.2f", status.allTimeUpload() / (double) downloaded));
            long rate = status.downloadRate();
            long left = status.totalWanted() - status.totalWantedDone();
            // Time left is the bytes still wanted divided by the current rate, in whole seconds;
            // e.g. 1,000,000 left at 50,000 per second gives 20, shown as 00:20. A zero rate shows
            // unknown.
            binding.fragmentTransferDetailStatusTimeLeft.setText(rate > 0 ? DateUtils.formatElapsedTime(left / rate) : getString(R.string.unknown));
            // Both durations are divided by 1000, so they are taken as milliseconds and shown as
            // elapsed seconds.
            binding.fragmentTransferDetailStatusActiveTime.setText(DateUtils.formatElapsedTime(status.activeDuration() / 1000));
            binding.fragmentTransferDetailStatusSeedingTime.setText(DateUtils.formatElapsedTime(status.seedingDuration() / 1000));
        });
    }
}
