/*
 * Shows the torrent's peers in a RecyclerView fed by the view model's torrent-peers LiveData. Each
 * update hands the new list to the adapter with submitList and writes the peer count into the
 * header.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailPeersBinding;
import com.draravel.webbiebase.gui.adapters.TransferListPeerAdapter;

/**
 * The peers the torrent is connected to.
 */
public class TransferDetailPeersFragment extends TransferDetailTabFragment {

    public TransferDetailPeersFragment() {
        super(R.layout.fragment_transfer_detail_peers);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailPeersBinding binding = FragmentTransferDetailPeersBinding.bind(view);
        TransferListPeerAdapter adapter = new TransferListPeerAdapter(requireActivity());
        binding.fragmentTransferDetailPeersRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fragmentTransferDetailPeersRecyclerview.setAdapter(adapter);
        // Runs on every peers update while the view exists, so the header count always matches the
        // list just submitted.
        viewModel().getTorrentPeers().observe(getViewLifecycleOwner(), peers -> {
            adapter.submitList(peers);
            binding.fragmentTransferDetailPeersNumber.setText(getString(R.string.transfer_peers_count, peers.size()));
        });
    }
}
