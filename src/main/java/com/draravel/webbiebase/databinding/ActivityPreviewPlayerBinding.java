/*
 * Binds the preview player layout, R.layout.activity_preview_player, whose root is a LinearLayout.
 * The resulting object holds two text labels, a download button, a thumbnail, a TextureView and
 * the containers around them. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by ID and either returns a binding or throws, naming the first required
 * ID that is absent. One child, the right-side container, is optional and may be null. The root is
 * exposed twice: through getRoot and as activityPreviewPlayerRoot.
 */
package com.draravel.webbiebase.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draravel.webbiebase.R;

import com.google.android.material.button.MaterialButton;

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

  /**
   * The only nullable field. bind stores whatever the lookup returns without checking it, so
   * callers must test for null before using it.
   */
  @Nullable
  public final LinearLayout activityPreviewPlayerRightSide;

  /**
   * Not a child lookup but the root view itself, cast to LinearLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout activityPreviewPlayerRoot;

  @NonNull
  public final ImageView activityPreviewPlayerThumbnail;

  @NonNull
  public final TextView activityPreviewPlayerTrackName;

  /**
   * bind only finds this TextureView; nothing in this class connects anything to it.
   */
  @NonNull
  public final TextureView activityPreviewPlayerVideoview;

  /**
   * Takes views in field order. The artist and track TextViews share a type, as do the four
   * LinearLayouts, so reordering the arguments in bind would compile but cross-wire the fields.
   */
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
   * Returns the rootView argument; bind passes the same view as activityPreviewPlayerRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's LayoutParams. Attachment, if
    // requested, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its ID in id, so a break out of this block leaves the
    // failing ID for the error message after it.
    missingId: {
      id = R.id.activity_preview_player_artist_name;
      TextView activityPreviewPlayerArtistName = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerArtistName == null) {
        break missingId;
      }

      id = R.id.activity_preview_player_download_button;
      MaterialButton activityPreviewPlayerDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerDownloadButton == null) {
        break missingId;
      }

      id = R.id.activity_preview_player_framelayout;
      FrameLayout activityPreviewPlayerFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerFramelayout == null) {
        break missingId;
      }

      id = R.id.activity_preview_player_metadata_header;
      LinearLayout activityPreviewPlayerMetadataHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerMetadataHeader == null) {
        break missingId;
      }

      // The ID is passed directly, so id is not changed and there is no null check. A missing
      // right side never reaches the error path; the field is simply null.
      LinearLayout activityPreviewPlayerRightSide = ViewBindings.findChildViewById(rootView, R.id.activity_preview_player_right_side);

      // This cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before the thumbnail, track name and video view are checked.
      LinearLayout activityPreviewPlayerRoot = (LinearLayout) rootView;

      id = R.id.activity_preview_player_thumbnail;
      ImageView activityPreviewPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.activity_preview_player_track_name;
      TextView activityPreviewPlayerTrackName = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerTrackName == null) {
        break missingId;
      }

      id = R.id.activity_preview_player_videoview;
      TextureView activityPreviewPlayerVideoview = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewPlayerVideoview == null) {
        break missingId;
      }

      // Reached only when all seven required lookups succeeded. The root goes in twice, once as
      // rootView and once as activityPreviewPlayerRoot.
      return new ActivityPreviewPlayerBinding((LinearLayout) rootView, activityPreviewPlayerArtistName,
          activityPreviewPlayerDownloadButton, activityPreviewPlayerFramelayout,
          activityPreviewPlayerMetadataHeader, activityPreviewPlayerRightSide, activityPreviewPlayerRoot,
          activityPreviewPlayerThumbnail, activityPreviewPlayerTrackName, activityPreviewPlayerVideoview);
    }
    // A layout lacking the thumbnail ends here with id still set to
    // R.id.activity_preview_player_thumbnail, and that ID's full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
