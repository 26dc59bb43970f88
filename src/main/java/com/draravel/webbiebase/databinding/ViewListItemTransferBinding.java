package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the fourteen views of one transfer list item under a card root. Fields are final, so
 * pointing a row at other views means building a new instance. Note the plural "Transfers" in the
 * last three field names.
 */
public final class ViewListItemTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listItemTransferButtonPlay;

  @NonNull
  public final ImageView listItemTransferIcon;

  @NonNull
  public final MaterialCardView listItemTransferIconBackground;

  @NonNull
  public final TextView listItemTransferPercentage;

  @NonNull
  public final LinearProgressIndicator listItemTransferProgress;

  @NonNull
  public final MaterialCardView listItemTransferRoot;

  @NonNull
  public final TextView listItemTransferSize;

  @NonNull
  public final TextView listItemTransferSpeed;

  @NonNull
  public final TextView listItemTransferStatus;

  @NonNull
  public final ImageView listItemTransferStatusMove;

  @NonNull
  public final TextView listItemTransferTitle;

  @NonNull
  public final CircularProgressIndicator listItemTransfersLoading;

  @NonNull
  public final MaterialButton listItemTransfersOpen;

  @NonNull
  public final MaterialCardView listItemTransfersProgressLayout;

  /**
   * Arguments are matched by position only. Many neighbouring parameters share a type (TextView,
   * ImageView, MaterialCardView), so swapping two still compiles and silently binds the wrong
   * views.
   */
  private ViewListItemTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView listItemTransferButtonPlay, @NonNull ImageView listItemTransferIcon,
      @NonNull MaterialCardView listItemTransferIconBackground,
      @NonNull TextView listItemTransferPercentage,
      @NonNull LinearProgressIndicator listItemTransferProgress,
      @NonNull MaterialCardView listItemTransferRoot, @NonNull TextView listItemTransferSize,
      @NonNull TextView listItemTransferSpeed, @NonNull TextView listItemTransferStatus,
      @NonNull ImageView listItemTransferStatusMove, @NonNull TextView listItemTransferTitle,
      @NonNull CircularProgressIndicator listItemTransfersLoading,
      @NonNull MaterialButton listItemTransfersOpen,
      @NonNull MaterialCardView listItemTransfersProgressLayout) {
    this.rootView = rootView;
    this.listItemTransferButtonPlay = listItemTransferButtonPlay;
    this.listItemTransferIcon = listItemTransferIcon;
    this.listItemTransferIconBackground = listItemTransferIconBackground;
    this.listItemTransferPercentage = listItemTransferPercentage;
    this.listItemTransferProgress = listItemTransferProgress;
    this.listItemTransferRoot = listItemTransferRoot;
    this.listItemTransferSize = listItemTransferSize;
    this.listItemTransferSpeed = listItemTransferSpeed;
    this.listItemTransferStatus = listItemTransferStatus;
    this.listItemTransferStatusMove = listItemTransferStatusMove;
    this.listItemTransferTitle = listItemTransferTitle;
    this.listItemTransfersLoading = listItemTransfersLoading;
    this.listItemTransfersOpen = listItemTransfersOpen;
    this.listItemTransfersProgressLayout = listItemTransfersProgressLayout;
  }

  /**
   * Returns the card passed as rootView. Nothing here ties it to listItemTransferRoot; the two are
   * stored separately.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
