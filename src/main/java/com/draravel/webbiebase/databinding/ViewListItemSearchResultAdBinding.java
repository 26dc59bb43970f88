/*
 * Holds typed references to a native ad list row whose root is a NativeAdLayout. The row has a
 * LinearLayout container for ad choices, a call-to-action MaterialButton, a MediaView icon, text
 * views for social context, sponsored label and title, and an inner content LinearLayout. getRoot
 * returns the NativeAdLayout with its concrete type, so callers need no cast, and the private
 * constructor fixes every reference once.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;

public final class ViewListItemSearchResultAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final MaterialButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final LinearLayout viewSearchResultListAdViewContent;

  private ViewListItemSearchResultAdBinding(@NonNull NativeAdLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull MaterialButton nativeAdCallToAction,
      @NonNull MediaView nativeAdIcon, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle,
      @NonNull LinearLayout viewSearchResultListAdViewContent) {
    // Each reference is assigned as passed, without null checks, in declaration order.
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.viewSearchResultListAdViewContent = viewSearchResultListAdViewContent;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }
}
