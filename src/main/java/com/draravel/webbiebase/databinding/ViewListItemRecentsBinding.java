package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View holder for one recents row: name, size, speed and percentage text, type icon, open and
 * play/pause controls. The root and all ten view fields are final and non-null once built.
 */
public final class ViewListItemRecentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemRecentsDownSpeed;

  @NonNull
  public final CircularProgressIndicator listItemRecentsLoading;

  @NonNull
  public final TextView listItemRecentsName;

  @NonNull
  public final ImageView listItemRecentsOpen;

  @NonNull
  public final TextView listItemRecentsPercentage;

  @NonNull
  public final ImageView listItemRecentsPlayPause;

  /**
   * A plain ProgressBar, distinct from listItemRecentsLoading, which is a Material
   * CircularProgressIndicator. Keep the two apart when updating progress.
   */
  @NonNull
  public final ProgressBar listItemRecentsProgressCircle;

  @NonNull
  public final ConstraintLayout listItemRecentsProgressLayout;

  @NonNull
  public final TextView listItemRecentsSize;

  @NonNull
  public final ImageView listItemRecentsTypeIcon;

  /**
   * Private, so only this class can create instances. The parameters map one-to-one onto the
   * fields below, so their order must stay in step.
   */
  private ViewListItemRecentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemRecentsDownSpeed,
      @NonNull CircularProgressIndicator listItemRecentsLoading,
      @NonNull TextView listItemRecentsName, @NonNull ImageView listItemRecentsOpen,
      @NonNull TextView listItemRecentsPercentage,
      @NonNull ImageView listItemRecentsPlayPause,
      @NonNull ProgressBar listItemRecentsProgressCircle,
      @NonNull ConstraintLayout listItemRecentsProgressLayout,
      @NonNull TextView listItemRecentsSize, @NonNull ImageView listItemRecentsTypeIcon) {
    this.rootView = rootView;
    this.listItemRecentsDownSpeed = listItemRecentsDownSpeed;
    this.listItemRecentsLoading = listItemRecentsLoading;
    this.listItemRecentsName = listItemRecentsName;
    this.listItemRecentsOpen = listItemRecentsOpen;
    this.listItemRecentsPercentage = listItemRecentsPercentage;
    this.listItemRecentsPlayPause = listItemRecentsPlayPause;
    this.listItemRecentsProgressCircle = listItemRecentsProgressCircle;
    this.listItemRecentsProgressLayout = listItemRecentsProgressLayout;
    this.listItemRecentsSize = listItemRecentsSize;
    this.listItemRecentsTypeIcon = listItemRecentsTypeIcon;
  }

  /**
   * Returns the outer LinearLayout of the row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
