/*
 * Keeps references to the views of one file row in a transfer detail list, under a
 * MaterialCardView root: several text views, a ProgressBar, an icon on its own card, and a play
 * button inside a ConstraintLayout. The fields are final and set once by the private constructor,
 * so updates to a row go straight to these stored views; getRoot returns the top card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewListItemTransferDetailFilesBinding implements ViewBinding {
  /**
   * Top card returned by getRoot; it is private, unlike the child fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout listItemTransferFileActionLayout;

  @NonNull
  public final MaterialButton listItemTransferFileButtonPlay;

  @NonNull
  public final TextView listItemTransferFileDownloadProgress;

  @NonNull
  public final ImageView listItemTransferFileIcon;

  @NonNull
  public final MaterialCardView listItemTransferFileIconBackground;

  @NonNull
  public final TextView listItemTransferFilePercentage;

  @NonNull
  public final TextView listItemTransferFilePriority;

  /**
   * A plain platform ProgressBar, unlike the Material progress indicators in the other transfer
   * bindings, so it is driven through the platform ProgressBar API.
   */
  @NonNull
  public final ProgressBar listItemTransferFileProgressbar;

  /**
   * A card reference separate from rootView; this class does not link the two.
   */
  @NonNull
  public final MaterialCardView listItemTransferFileRoot;

  @NonNull
  public final TextView listItemTransferFileSize;

  @NonNull
  public final TextView listItemTransferFileTitle;

  /**
   * The twelve views are stored in parameter order, with no lookup or null check.
   */
  private ViewListItemTransferDetailFilesBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout listItemTransferFileActionLayout,
      @NonNull MaterialButton listItemTransferFileButtonPlay,
      @NonNull TextView listItemTransferFileDownloadProgress,
      @NonNull ImageView listItemTransferFileIcon,
      @NonNull MaterialCardView listItemTransferFileIconBackground,
      @NonNull TextView listItemTransferFilePercentage,
      @NonNull TextView listItemTransferFilePriority,
      @NonNull ProgressBar listItemTransferFileProgressbar,
      @NonNull MaterialCardView listItemTransferFileRoot, @NonNull TextView listItemTransferFileSize,
      @NonNull TextView listItemTransferFileTitle) {
    this.rootView = rootView;
    this.listItemTransferFileActionLayout = listItemTransferFileActionLayout;
    this.listItemTransferFileButtonPlay = listItemTransferFileButtonPlay;
    this.listItemTransferFileDownloadProgress = listItemTransferFileDownloadProgress;
    this.listItemTransferFileIcon = listItemTransferFileIcon;
    this.listItemTransferFileIconBackground = listItemTransferFileIconBackground;
    this.listItemTransferFilePercentage = listItemTransferFilePercentage;
    this.listItemTransferFilePriority = listItemTransferFilePriority;
    this.listItemTransferFileProgressbar = listItemTransferFileProgressbar;
    this.listItemTransferFileRoot = listItemTransferFileRoot;
    this.listItemTransferFileSize = listItemTransferFileSize;
    this.listItemTransferFileTitle = listItemTransferFileTitle;
  }

  /**
   * Narrowed to MaterialCardView, so callers can reach card methods on the row without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
