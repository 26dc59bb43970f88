package com.draravel.webbiebase.databinding;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the preview player layout. The constructor is private, so instances are
 * created only inside this class.
 */
public final class ActivityPreviewPlayerBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPreviewPlayerArtistName;

  @NonNull
  public final MaterialButton activityPreviewPlayerDownloadButton;

  @NonNull
  public final FrameLayout activityPreviewPlayerFramelayout;

  @NonNull
  public final LinearLayout activityPreviewPlayerMetadataHeader;

  @Nullable
  public final LinearLayout activityPreviewPlayerRightSide;

  @NonNull
  public final LinearLayout activityPreviewPlayerRoot;

  @NonNull
  public final ImageView activityPreviewPlayerThumbnail;

  @NonNull
  public final TextView activityPreviewPlayerTrackName;

  @NonNull
  public final TextureView activityPreviewPlayerVideoview;

  private ActivityPreviewPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPreviewPlayerArtistName,
      @NonNull MaterialButton activityPreviewPlayerDownloadButton,
      @NonNull FrameLayout activityPreviewPlayerFramelayout,
      @NonNull LinearLayout activityPreviewPlayerMetadataHeader,
      @Nullable LinearLayout activityPreviewPlayerRightSide,
      @NonNull LinearLayout activityPreviewPlayerRoot,
      @NonNull ImageView activityPreviewPlayerThumbnail,
      @NonNull TextView activityPreviewPlayerTrackName,
      @NonNull TextureView activityPreviewPlayerVideoview) {
    this.rootView = rootView;
    this.activityPreviewPlayerArtistName = activityPreviewPlayerArtistName;
    this.activityPreviewPlayerDownloadButton = activityPreviewPlayerDownloadButton;
    this.activityPreviewPlayerFramelayout = activityPreviewPlayerFramelayout;
    this.activityPreviewPlayerMetadataHeader = activityPreviewPlayerMetadataHeader;
    this.activityPreviewPlayerRightSide = activityPreviewPlayerRightSide;
    this.activityPreviewPlayerRoot = activityPreviewPlayerRoot;
    this.activityPreviewPlayerThumbnail = activityPreviewPlayerThumbnail;
    this.activityPreviewPlayerTrackName = activityPreviewPlayerTrackName;
    this.activityPreviewPlayerVideoview = activityPreviewPlayerVideoview;
  }

  /**
   * Returns the rootView argument. It is held apart from activityPreviewPlayerRoot, and nothing
   * here makes the two the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
