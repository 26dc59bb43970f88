/*
 * Holds the views of a transfer's progress summary row under a MaterialCardView root: title,
 * status and up- and down-speed texts, a folder icon on a card background, and a
 * LinearProgressIndicator. The fields are final and set once in the private constructor; getRoot
 * returns the card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewListItemTransferDetailProgressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Shares its name with a field of ViewListItemTransferBinding, but each binding holds its own
   * view, so the two are not interchangeable.
   */
  @NonNull
  public final MaterialCardView listItemTransferIconBackground;

  /**
   * Separate from rootView in this class; nothing here makes them the same object, unlike bind in
   * ViewListItemTransferBinding.
   */
  @NonNull
  public final MaterialCardView listItemTransferRoot;

  @NonNull
  public final TextView viewTransferDetailProgressDownSpeed;

  @NonNull
  public final ImageView viewTransferDetailProgressFolderIcon;

  @NonNull
  public final LinearProgressIndicator viewTransferDetailProgressProgress;

  @NonNull
  public final TextView viewTransferDetailProgressStatus;

  @NonNull
  public final TextView viewTransferDetailProgressTitle;

  @NonNull
  public final TextView viewTransferDetailProgressUpSpeed;

  /**
   * The nine views are stored without checks.
   */
  private ViewListItemTransferDetailProgressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView listItemTransferIconBackground,
      @NonNull MaterialCardView listItemTransferRoot,
      @NonNull TextView viewTransferDetailProgressDownSpeed,
      @NonNull ImageView viewTransferDetailProgressFolderIcon,
      @NonNull LinearProgressIndicator viewTransferDetailProgressProgress,
      @NonNull TextView viewTransferDetailProgressStatus,
      @NonNull TextView viewTransferDetailProgressTitle,
      @NonNull TextView viewTransferDetailProgressUpSpeed) {
    this.rootView = rootView;
    this.listItemTransferIconBackground = listItemTransferIconBackground;
    this.listItemTransferRoot = listItemTransferRoot;
    this.viewTransferDetailProgressDownSpeed = viewTransferDetailProgressDownSpeed;
    this.viewTransferDetailProgressFolderIcon = viewTransferDetailProgressFolderIcon;
    this.viewTransferDetailProgressProgress = viewTransferDetailProgressProgress;
    this.viewTransferDetailProgressStatus = viewTransferDetailProgressStatus;
    this.viewTransferDetailProgressTitle = viewTransferDetailProgressTitle;
    this.viewTransferDetailProgressUpSpeed = viewTransferDetailProgressUpSpeed;
  }

  /**
   * Typed as MaterialCardView, which narrows ViewBinding's View return type so callers can use
   * card methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
