package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds three MaterialCardView references: rootView, achievementRoot and
 * achievementImageBackground. achievementRoot is stored separately from rootView, and this class
 * does not check whether they are the same card.
 */
public final class ViewListItemAchievementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView achievementDescription;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final MaterialCardView achievementImageBackground;

  @NonNull
  public final ProgressBar achievementProgress;

  @NonNull
  public final TextView achievementProgressText;

  @NonNull
  public final MaterialCardView achievementRoot;

  @NonNull
  public final TextView achievementTier;

  @NonNull
  public final TextView achievementTitle;

  @NonNull
  public final ConstraintLayout listItemRecentsProgressLayout;

  /**
   * The four TextViews and the two card arguments after the root can each be swapped with another
   * of their type without a compile error. Keep the arguments in field order.
   */
  private ViewListItemAchievementBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView achievementDescription, @NonNull ImageView achievementImage,
      @NonNull MaterialCardView achievementImageBackground,
      @NonNull ProgressBar achievementProgress, @NonNull TextView achievementProgressText,
      @NonNull MaterialCardView achievementRoot, @NonNull TextView achievementTier,
      @NonNull TextView achievementTitle, @NonNull ConstraintLayout listItemRecentsProgressLayout) {
    this.rootView = rootView;
    this.achievementDescription = achievementDescription;
    this.achievementImage = achievementImage;
    this.achievementImageBackground = achievementImageBackground;
    this.achievementProgress = achievementProgress;
    this.achievementProgressText = achievementProgressText;
    this.achievementRoot = achievementRoot;
    this.achievementTier = achievementTier;
    this.achievementTitle = achievementTitle;
    this.listItemRecentsProgressLayout = listItemRecentsProgressLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
