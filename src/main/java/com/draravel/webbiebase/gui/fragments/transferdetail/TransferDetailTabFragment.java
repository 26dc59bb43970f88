package com.draravel.webbiebase.gui.fragments.transferdetail;

import androidx.lifecycle.ViewModelProvider;

import com.draravel.webbiebase.core.database.viewmodel.TransferDetailViewModel;
import com.draravel.webbiebase.gui.fragments.AbstractFragment;

/**
 * A tab of the transfer detail screen; every tab reads the screen's TransferDetailViewModel.
 */
public abstract class TransferDetailTabFragment extends AbstractFragment {

    TransferDetailTabFragment(int layoutResId) {
        super(layoutResId);
    }

    TransferDetailViewModel viewModel() {
        return new ViewModelProvider(requireActivity()).get(TransferDetailViewModel.class);
    }
}
