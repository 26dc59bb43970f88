package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for a playback list item. Three fields share the MaterialCardView type: rootView,
 * listItemPlaybackRoot and listItemPlaybackIconBackground.
 */
public final class ViewListItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView listItemPlaybackDuration;

  @NonNull
  public final ImageView listItemPlaybackIcon;

  @NonNull
  public final MaterialCardView listItemPlaybackIconBackground;

  @NonNull
  public final MaterialButton listItemPlaybackOpen;

  /**
   * A Material LinearProgressIndicator, not the framework ProgressBar used in
   * ViewListItemFeatureBinding.
   */
  @NonNull
  public final LinearProgressIndicator listItemPlaybackProgress;

  @NonNull
  public final MaterialCardView listItemPlaybackRoot;

  @NonNull
  public final TextView listItemPlaybackTitle;

  /**
   * Three MaterialCardView and two TextView parameters make a misordered call compile without
   * error. Keep the argument order in step with the field order.
   */
  private ViewListItemPlaybackBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView listItemPlaybackDuration, @NonNull ImageView listItemPlaybackIcon,
      @NonNull MaterialCardView listItemPlaybackIconBackground,
      @NonNull MaterialButton listItemPlaybackOpen,
      @NonNull LinearProgressIndicator listItemPlaybackProgress,
      @NonNull MaterialCardView listItemPlaybackRoot, @NonNull TextView listItemPlaybackTitle) {
    this.rootView = rootView;
    this.listItemPlaybackDuration = listItemPlaybackDuration;
    this.listItemPlaybackIcon = listItemPlaybackIcon;
    this.listItemPlaybackIconBackground = listItemPlaybackIconBackground;
    this.listItemPlaybackOpen = listItemPlaybackOpen;
    this.listItemPlaybackProgress = listItemPlaybackProgress;
    this.listItemPlaybackRoot = listItemPlaybackRoot;
    this.listItemPlaybackTitle = listItemPlaybackTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
