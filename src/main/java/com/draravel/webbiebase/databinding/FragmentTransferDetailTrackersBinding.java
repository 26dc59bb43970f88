package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a LinearLayout root; the two fields without the fragment prefix still belong to
 * this same view tree.
 */
public final class FragmentTransferDetailTrackersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentTransferDetailTrackersAddTrackerButton;

  @NonNull
  public final RecyclerView fragmentTransferDetailTrackersAddressRecyclerview;

  @NonNull
  public final TextView fragmentTransferDetailTrackersDhtStatus;

  @NonNull
  public final TextView fragmentTransferDetailTrackersLsdStatus;

  @NonNull
  public final TextView transferDetailTrackersDhtTitle;

  @NonNull
  public final TextView transferDetailTrackersLsdTitle;

  /**
   * The four TextView parameters can be reordered without a compile error, so keep them in field
   * order.
   */
  private FragmentTransferDetailTrackersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentTransferDetailTrackersAddTrackerButton,
      @NonNull RecyclerView fragmentTransferDetailTrackersAddressRecyclerview,
      @NonNull TextView fragmentTransferDetailTrackersDhtStatus,
      @NonNull TextView fragmentTransferDetailTrackersLsdStatus,
      @NonNull TextView transferDetailTrackersDhtTitle,
      @NonNull TextView transferDetailTrackersLsdTitle) {
    this.rootView = rootView;
    this.fragmentTransferDetailTrackersAddTrackerButton = fragmentTransferDetailTrackersAddTrackerButton;
    this.fragmentTransferDetailTrackersAddressRecyclerview = fragmentTransferDetailTrackersAddressRecyclerview;
    this.fragmentTransferDetailTrackersDhtStatus = fragmentTransferDetailTrackersDhtStatus;
    this.fragmentTransferDetailTrackersLsdStatus = fragmentTransferDetailTrackersLsdStatus;
    this.transferDetailTrackersDhtTitle = transferDetailTrackersDhtTitle;
    this.transferDetailTrackersLsdTitle = transferDetailTrackersLsdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
