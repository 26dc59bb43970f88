package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a feature list item. The card root and featureImageBackground are separate fields of
 * the same type, so styling code must pick the intended one.
 */
public final class ViewListItemFeatureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final MaterialCardView featureImageBackground;

  @NonNull
  public final ProgressBar featureProgress;

  @NonNull
  public final TextView featureSubtext;

  @NonNull
  public final TextView featureTitle;

  private ViewListItemFeatureBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView featureIcon, @NonNull MaterialCardView featureImageBackground,
      @NonNull ProgressBar featureProgress, @NonNull TextView featureSubtext,
      @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureImageBackground = featureImageBackground;
    this.featureProgress = featureProgress;
    this.featureSubtext = featureSubtext;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
