/*
 * Shows the torrent's trackers and whether DHT and local peer discovery are on, and adds a tracker
 * typed into a dialog. Two observers share the handle field: one stores each new handle, and the
 * other passes it to the adapter with the tracker URLs. The dialog's OK action reads the same
 * field at the moment it is tapped.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailTrackersBinding;
import com.draravel.webbiebase.gui.adapters.TransferListTrackerAdapter;
import com.frostwire.jlibtorrent.AnnounceEntry;
import com.frostwire.jlibtorrent.TorrentHandle;

/**
 * The trackers the torrent announces to (one can be added or removed), and whether DHT and local
 * peer discovery are on.
 */
public class TransferDetailTrackersFragment extends TransferDetailTabFragment {

    /**
     * Holds the latest handle from the view model. It is null until the first handle update
     * arrives and is read by both the tracker adapter and the add dialog.
     */
    private TorrentHandle handle;

    public TransferDetailTrackersFragment() {
        super(R.layout.fragment_transfer_detail_trackers);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailTrackersBinding binding = FragmentTransferDetailTrackersBinding.bind(view);
        TransferListTrackerAdapter adapter = new TransferListTrackerAdapter();
        binding.fragmentTransferDetailTrackersAddressRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fragmentTransferDetailTrackersAddressRecyclerview.setAdapter(adapter);
        viewModel().getTorrentHandle().observe(getViewLifecycleOwner(), h -> handle = h);
        viewModel().getTorrentTrackers().observe(getViewLifecycleOwner(), trackers -> {
            // Uses whichever handle the other observer stored last, which is still null if the
            // trackers update arrives first.
            adapter.setTrackers(handle, trackers.trackerUrls());
            binding.fragmentTransferDetailTrackersDhtStatus.setText(trackers.dhtStatus() ? R.string.on : R.string.off);
            binding.fragmentTransferDetailTrackersLsdStatus.setText(trackers.lsdStatus() ? R.string.on : R.string.off);
        });
        binding.fragmentTransferDetailTrackersAddTrackerButton.setOnClickListener(v -> {
            EditText address = new EditText(requireContext());
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.transfer_add_tracker)
                    .setView(address)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // The trimmed address is added only when it is not blank and the handle is
                        // non-null and valid; otherwise OK simply closes the dialog.
                        if (handle != null && handle.isValid() && !address.getText().toString().trim().isEmpty()) {
                            handle.addTracker(new AnnounceEntry(address.getText().toString().trim()));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
    }
}
