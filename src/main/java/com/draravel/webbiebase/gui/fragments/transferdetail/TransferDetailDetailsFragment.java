/*
 * Shows a torrent's details from two view-model LiveData streams, both observed for the view's
 * lifetime. Each torrent-state update rewrites size, sequential mode, save path, creation time,
 * magnet and hash, and rebinds both copy buttons. Each handle update fills the file count and
 * comment from the torrent metadata and writes both speed limits.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailDetailsBinding;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.frostwire.jlibtorrent.TorrentInfo;

import java.text.DateFormat;

/**
 * What the torrent is: size, files, hash, magnet, where it is saved, how it downloads.
 */
public class TransferDetailDetailsFragment extends TransferDetailTabFragment {

    public TransferDetailDetailsFragment() {
        super(R.layout.fragment_transfer_detail_details);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailDetailsBinding binding = FragmentTransferDetailDetailsBinding.bind(view);
        // The move-location row stays hidden whatever the state says.
        binding.fragmentTransferDetailDetailsMoveLocationContainer.setVisibility(View.GONE);
        viewModel().getTorrentState().observe(getViewLifecycleOwner(), state -> {
            binding.fragmentTransferDetailDetailsTotalSize.setText(UIUtils.getBytesInHuman(state.size()));
            binding.fragmentTransferDetailDetailsSequentialDownload.setText(state.isSequentialDownload() ? R.string.yes : R.string.no);
            binding.fragmentTransferDetailDetailsStoragePath.setText(state.downloadRef().getSavePath().getAbsolutePath());
            binding.fragmentTransferDetailDetailsCreatedOn.setText(DateFormat.getDateTimeInstance().format(state.downloadRef().getCreated()));
            String magnet = state.downloadRef().magnetUri();
            binding.fragmentTransferDetailDetailsMagnet.setText(magnet);
            // The listener captures this update's magnet, so each new state rebinds the button to
            // the current value; the hash button below works the same way.
            binding.fragmentTransferDetailDetailsMagnetCopyButton.setOnClickListener(v -> UIUtils.copyToClipBoard(requireContext(), magnet));
            String hash = state.downloadRef().getInfoHash();
            binding.fragmentTransferDetailDetailsHash.setText(hash);
            binding.fragmentTransferDetailDetailsHashCopyButton.setOnClickListener(v -> UIUtils.copyToClipBoard(requireContext(), hash));
        });
        viewModel().getTorrentHandle().observe(getViewLifecycleOwner(), handle -> {
            // A null or invalid handle leaves every handle-based field showing its previous text.
            if (handle == null || !handle.isValid()) {
                return;
            }
            TorrentInfo ti = handle.torrentFile();
            // When torrentFile() gives null, the file count and comment keep their old text while
            // the speed limits below still update.
            if (ti != null) {
                binding.fragmentTransferDetailDetailsFilesNumber.setText(String.valueOf(ti.numFiles()));
                binding.fragmentTransferDetailDetailsComment.setText(ti.comment());
                // The comment row is shown only for a non-empty comment.
                binding.fragmentTransferDetailDetailsCommentContainer.setVisibility(ti.comment().isEmpty() ? View.GONE : View.VISIBLE);
            }
            binding.fragmentTransferDetailDetailsSpeedLimitDownload.setText(limit(handle.getDownloadLimit()));
            binding.fragmentTransferDetailDetailsSpeedLimitUpload.setText(limit(handle.getUploadLimit()));
        });
    }

    /**
     * Zero or a negative limit reads as unlimited; e.g. 1024 gives UIUtils' human size of 1024
     * bytes followed by "/s".
     */
    private String limit(int bytesPerSecond) {
        return bytesPerSecond <= 0 ? getString(R.string.unlimited) : UIUtils.getBytesInHuman(bytesPerSecond) + "/s";
    }
}
