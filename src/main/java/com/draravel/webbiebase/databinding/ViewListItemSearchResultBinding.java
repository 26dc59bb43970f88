/*
 * Holds typed references to the views of a search result card. These are a title, text views for
 * file size, age, seeds, source and extra details, and a file type icon on its own background
 * card. The card also holds a MediaPlaybackStatusOverlayView over that icon and a LinearLayout.
 * The private constructor stores each reference once, and getRoot returns the outer
 * MaterialCardView, so code filling a result reads the fields while the list places the root.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.draravel.webbiebase.gui.views.MediaPlaybackStatusOverlayView;

public final class ViewListItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The plain name gives no hint of this view's role, so go by where this LinearLayout sits in the
   * card's layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemFileSize;

  @NonNull
  public final ImageView viewBittorrentSearchResultListItemFiletypeIcon;

  @NonNull
  public final MaterialCardView viewBittorrentSearchResultListItemFiletypeIconBackground;

  /**
   * The field is typed as the custom MediaPlaybackStatusOverlayView, so callers reach that class's
   * own methods directly rather than only the View ones.
   */
  @NonNull
  public final MediaPlaybackStatusOverlayView viewBittorrentSearchResultListItemFiletypeIconMediaPlaybackOverlayView;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemTextAge;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemTextExtra;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemTextSeeds;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemTextSource;

  @NonNull
  public final TextView viewBittorrentSearchResultListItemTitle;

  /**
   * Takes eleven references in the same order as the field declarations and stores them unchecked.
   * Several arguments share the TextView type, so swapping two of them would compile but bind the
   * wrong views.
   */
  private ViewListItemSearchResultBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView viewBittorrentSearchResultListItemFileSize,
      @NonNull ImageView viewBittorrentSearchResultListItemFiletypeIcon,
      @NonNull MaterialCardView viewBittorrentSearchResultListItemFiletypeIconBackground,
      @NonNull MediaPlaybackStatusOverlayView viewBittorrentSearchResultListItemFiletypeIconMediaPlaybackOverlayView,
      @NonNull TextView viewBittorrentSearchResultListItemTextAge,
      @NonNull TextView viewBittorrentSearchResultListItemTextExtra,
      @NonNull TextView viewBittorrentSearchResultListItemTextSeeds,
      @NonNull TextView viewBittorrentSearchResultListItemTextSource,
      @NonNull TextView viewBittorrentSearchResultListItemTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.viewBittorrentSearchResultListItemFileSize = viewBittorrentSearchResultListItemFileSize;
    this.viewBittorrentSearchResultListItemFiletypeIcon = viewBittorrentSearchResultListItemFiletypeIcon;
    this.viewBittorrentSearchResultListItemFiletypeIconBackground = viewBittorrentSearchResultListItemFiletypeIconBackground;
    this.viewBittorrentSearchResultListItemFiletypeIconMediaPlaybackOverlayView = viewBittorrentSearchResultListItemFiletypeIconMediaPlaybackOverlayView;
    this.viewBittorrentSearchResultListItemTextAge = viewBittorrentSearchResultListItemTextAge;
    this.viewBittorrentSearchResultListItemTextExtra = viewBittorrentSearchResultListItemTextExtra;
    this.viewBittorrentSearchResultListItemTextSeeds = viewBittorrentSearchResultListItemTextSeeds;
    this.viewBittorrentSearchResultListItemTextSource = viewBittorrentSearchResultListItemTextSource;
    this.viewBittorrentSearchResultListItemTitle = viewBittorrentSearchResultListItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
