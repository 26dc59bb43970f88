/*
 * Holds the views of one peer row in a transfer's details under a MaterialCardView root: text
 * views for address, client, source type, transferred amounts and speeds, plus an arrow icon. The
 * private constructor stores each once, and getRoot returns the card; all fields are final, so a
 * binding stays tied to one row's views for its lifetime.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewListItemTransferDetailPeerBinding implements ViewBinding {
  /**
   * Private top card, reached through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView viewTransferDetailPeerDownloaded;

  @NonNull
  public final TextView viewTransferDetailPeerItemAddress;

  /**
   * The only non-text child in this binding; every other child field is a TextView.
   */
  @NonNull
  public final ImageView viewTransferDetailPeerItemArrowDown;

  @NonNull
  public final TextView viewTransferDetailPeerItemClient;

  @NonNull
  public final TextView viewTransferDetailPeerItemDownSpeed;

  @NonNull
  public final TextView viewTransferDetailPeerItemUpSpeed;

  @NonNull
  public final TextView viewTransferDetailPeerSourceType;

  @NonNull
  public final TextView viewTransferDetailPeerUploaded;

  /**
   * Nine views are assigned as given; nothing is looked up or checked here.
   */
  private ViewListItemTransferDetailPeerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView viewTransferDetailPeerDownloaded,
      @NonNull TextView viewTransferDetailPeerItemAddress,
      @NonNull ImageView viewTransferDetailPeerItemArrowDown,
      @NonNull TextView viewTransferDetailPeerItemClient,
      @NonNull TextView viewTransferDetailPeerItemDownSpeed,
      @NonNull TextView viewTransferDetailPeerItemUpSpeed,
      @NonNull TextView viewTransferDetailPeerSourceType,
      @NonNull TextView viewTransferDetailPeerUploaded) {
    this.rootView = rootView;
    this.viewTransferDetailPeerDownloaded = viewTransferDetailPeerDownloaded;
    this.viewTransferDetailPeerItemAddress = viewTransferDetailPeerItemAddress;
    this.viewTransferDetailPeerItemArrowDown = viewTransferDetailPeerItemArrowDown;
    this.viewTransferDetailPeerItemClient = viewTransferDetailPeerItemClient;
    this.viewTransferDetailPeerItemDownSpeed = viewTransferDetailPeerItemDownSpeed;
    this.viewTransferDetailPeerItemUpSpeed = viewTransferDetailPeerItemUpSpeed;
    this.viewTransferDetailPeerSourceType = viewTransferDetailPeerSourceType;
    this.viewTransferDetailPeerUploaded = viewTransferDetailPeerUploaded;
  }

  /**
   * Returns the card type, not plain View, so card styling needs no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
