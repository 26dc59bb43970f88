package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Final references to one view tree, reached through a LinearLayout root.
 */
public final class FragmentTransferDetailPeersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTransferDetailPeersNumber;

  @NonNull
  public final RecyclerView fragmentTransferDetailPeersRecyclerview;

  /**
   * Private, so only code in this class can build it.
   */
  private FragmentTransferDetailPeersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTransferDetailPeersNumber,
      @NonNull RecyclerView fragmentTransferDetailPeersRecyclerview) {
    this.rootView = rootView;
    this.fragmentTransferDetailPeersNumber = fragmentTransferDetailPeersNumber;
    this.fragmentTransferDetailPeersRecyclerview = fragmentTransferDetailPeersRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
