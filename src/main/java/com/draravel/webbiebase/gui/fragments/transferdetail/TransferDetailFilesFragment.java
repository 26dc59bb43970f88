/*
 * Lists the torrent's files in a RecyclerView fed from the view model's torrent-files LiveData.
 * Each update resubmits the list to the adapter and recomputes the header's file count and total
 * size.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailFilesBinding;
import com.draravel.webbiebase.gui.adapters.TransferListFilesAdapter;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * The torrent's files with their progress; a file's menu sets its priority, a finished media file
 * plays.
 */
public class TransferDetailFilesFragment extends TransferDetailTabFragment {

    public TransferDetailFilesFragment() {
        super(R.layout.fragment_transfer_detail_files);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailFilesBinding binding = FragmentTransferDetailFilesBinding.bind(view);
        TransferListFilesAdapter adapter = new TransferListFilesAdapter(requireActivity());
        binding.fragmentTransferDetailFilesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fragmentTransferDetailFilesRecyclerView.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        viewModel().getTorrentFiles().observe(getViewLifecycleOwner(), files -> {
            adapter.submitList(files);
            // The total is summed afresh on each update; an empty list shows a count of 0 and a
            // size of 0.
            double total = 0;
            for (var file : files) {
                total += file.size();
            }
            binding.fragmentTransferDetailFilesFileNumber.setText(getString(R.string.transfer_files_count, files.size()));
            binding.fragmentTransferDetailFilesSizeAll.setText(UIUtils.getBytesInHuman(total));
        });
    }
}
