/*
 * Draws the torrent's pieces in a hex hive view from the view model's hive state. It also shows
 * the piece size and how many pieces are held out of the total.
 */
package com.draravel.webbiebase.gui.fragments.transferdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.databinding.FragmentTransferDetailPiecesBinding;

import java.util.BitSet;

/**
 * The pieces of the torrent as a hive: those on disk full.
 */
public class TransferDetailPiecesFragment extends TransferDetailTabFragment {

    public TransferDetailPiecesFragment() {
        super(R.layout.fragment_transfer_detail_pieces);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        FragmentTransferDetailPiecesBinding binding = FragmentTransferDetailPiecesBinding.bind(view);
        viewModel().getHexHiveState().observe(getViewLifecycleOwner(), state -> {
            // Copies the held pieces bit by bit into a BitSet sized to the total, setting bit i
            // when bit i of the state's piece bitfield is set; e.g. 4 pieces with bits 1 and 3 set
            // give {1, 3}.
            BitSet held = new BitSet(state.totalPieces());
            for (int i = 0; i < state.totalPieces(); i++) {
                held.set(i, state.pieces().getBit(i));
            }
            binding.fragmentTransferDetailPiecesHexhiveView.setPieces(state.totalPieces(), held);
            binding.fragmentTransferDetailPiecesPieceSizeNumber.setText(state.pieceSizeString());
            binding.fragmentTransferDetailPiecesPiecesNumber.setText(state.piecesCount() + "/" + state.totalPieces());
        });
    }
}
