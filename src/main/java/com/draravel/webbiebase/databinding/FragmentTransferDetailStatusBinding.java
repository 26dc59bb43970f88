package com.draravel.webbiebase.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ScrollView root; apart from the root, all fourteen fields are TextView.
 */
public final class FragmentTransferDetailStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentTransferDetailStatusActiveTime;

  @NonNull
  public final TextView fragmentTransferDetailStatusActiveTimeLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusCompletion;

  @NonNull
  public final TextView fragmentTransferDetailStatusDownloaded;

  @NonNull
  public final TextView fragmentTransferDetailStatusPeers;

  @NonNull
  public final TextView fragmentTransferDetailStatusPeersLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedingTime;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedingTimeLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeeds;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedsLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusShareRatio;

  @NonNull
  public final TextView fragmentTransferDetailStatusSize;

  @NonNull
  public final TextView fragmentTransferDetailStatusTimeLeft;

  @NonNull
  public final TextView fragmentTransferDetailStatusUploaded;

  /**
   * All fourteen view parameters are TextView, so any two swapped still compile and bind each
   * field to the other's view, a mistake that shows only as wrong text on screen. Keep argument
   * order identical to field order.
   */
  private FragmentTransferDetailStatusBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentTransferDetailStatusActiveTime,
      @NonNull TextView fragmentTransferDetailStatusActiveTimeLabel,
      @NonNull TextView fragmentTransferDetailStatusCompletion,
      @NonNull TextView fragmentTransferDetailStatusDownloaded,
      @NonNull TextView fragmentTransferDetailStatusPeers,
      @NonNull TextView fragmentTransferDetailStatusPeersLabel,
      @NonNull TextView fragmentTransferDetailStatusSeedingTime,
      @NonNull TextView fragmentTransferDetailStatusSeedingTimeLabel,
      @NonNull TextView fragmentTransferDetailStatusSeeds,
      @NonNull TextView fragmentTransferDetailStatusSeedsLabel,
      @NonNull TextView fragmentTransferDetailStatusShareRatio,
      @NonNull TextView fragmentTransferDetailStatusSize,
      @NonNull TextView fragmentTransferDetailStatusTimeLeft,
      @NonNull TextView fragmentTransferDetailStatusUploaded) {
    // Stored as given with no null check; the NonNull annotations are compile-time hints only.
    this.rootView = rootView;
    this.fragmentTransferDetailStatusActiveTime = fragmentTransferDetailStatusActiveTime;
    this.fragmentTransferDetailStatusActiveTimeLabel = fragmentTransferDetailStatusActiveTimeLabel;
    this.fragmentTransferDetailStatusCompletion = fragmentTransferDetailStatusCompletion;
    this.fragmentTransferDetailStatusDownloaded = fragmentTransferDetailStatusDownloaded;
    this.fragmentTransferDetailStatusPeers = fragmentTransferDetailStatusPeers;
    this.fragmentTransferDetailStatusPeersLabel = fragmentTransferDetailStatusPeersLabel;
    this.fragmentTransferDetailStatusSeedingTime = fragmentTransferDetailStatusSeedingTime;
    this.fragmentTransferDetailStatusSeedingTimeLabel = fragmentTransferDetailStatusSeedingTimeLabel;
    this.fragmentTransferDetailStatusSeeds = fragmentTransferDetailStatusSeeds;
    this.fragmentTransferDetailStatusSeedsLabel = fragmentTransferDetailStatusSeedsLabel;
    this.fragmentTransferDetailStatusShareRatio = fragmentTransferDetailStatusShareRatio;
    this.fragmentTransferDetailStatusSize = fragmentTransferDetailStatusSize;
    this.fragmentTransferDetailStatusTimeLeft = fragmentTransferDetailStatusTimeLeft;
    this.fragmentTransferDetailStatusUploaded = fragmentTransferDetailStatusUploaded;
  }

  /**
   * Narrowed to ScrollView; changing the type of rootView means changing this return type too.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
