/*
 * Binds a MaterialCardView-rooted item to eight child views and to the root itself. bind looks the
 * children up by id in alphabetical order of field name and stops at the first one absent,
 * throwing a NullPointerException with that view's resource name. The card root is taken by cast,
 * so achievementRoot and getRoot refer to the same view. inflate reads the layout, optionally
 * attaches it, then delegates to bind.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ViewListItemAchievementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView achievementDescription;

  @NonNull
  public final ImageView achievementImage;

  /**
   * A nested MaterialCardView, distinct from the root card that achievementRoot refers to.
   */
  @NonNull
  public final MaterialCardView achievementImageBackground;

  @NonNull
  public final ProgressBar achievementProgress;

  @NonNull
  public final TextView achievementProgressText;

  /**
   * Always the same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final MaterialCardView achievementRoot;

  @NonNull
  public final TextView achievementTier;

  @NonNull
  public final TextView achievementTitle;

  @NonNull
  public final ConstraintLayout listItemRecentsProgressLayout;

  /**
   * Parameters follow field order. Description, progress text, tier and title are all TextView, so
   * a swapped argument compiles and binds the wrong text.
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

  /**
   * Inflates with no parent and no attaching, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static ViewListItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewListItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root is returned and passed to bind. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_list_item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eight id lookups plus one cast of the root, returning only when every lookup
   * succeeds.
   */
  @NonNull
  public static ViewListItemAchievementBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that failed.
        int id;
        missingId: {
            id = R.id.achievement_description;
            TextView achievementDescription = ViewBindings.findChildViewById(rootView, id);
            if (achievementDescription == null) {
                break missingId;
            }

            id = R.id.achievement_image;
            ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
            if (achievementImage == null) {
                break missingId;
            }

            id = R.id.achievement_image_background;
            MaterialCardView achievementImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (achievementImageBackground == null) {
                break missingId;
            }

            id = R.id.achievement_progress;
            ProgressBar achievementProgress = ViewBindings.findChildViewById(rootView, id);
            if (achievementProgress == null) {
                break missingId;
            }

            id = R.id.achievement_progress_text;
            TextView achievementProgressText = ViewBindings.findChildViewById(rootView, id);
            if (achievementProgressText == null) {
                break missingId;
            }

            // Not looked up, because findChildViewById searches below rootView and would not match
            // the root's own id. This cast runs after the first five lookups, so a non-card root
            // with those children present throws ClassCastException here, while a missing
            // description first throws the NullPointerException.
            MaterialCardView achievementRoot = (MaterialCardView) rootView;

            id = R.id.achievement_tier;
            TextView achievementTier = ViewBindings.findChildViewById(rootView, id);
            if (achievementTier == null) {
                break missingId;
            }

            id = R.id.achievement_title;
            TextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
            if (achievementTitle == null) {
                break missingId;
            }

            // The last lookup. If it fails, the error names list_item_recents_progress_layout even
            // though all earlier views were found.
            id = R.id.list_item_recents_progress_layout;
            ConstraintLayout listItemRecentsProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsProgressLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as achievementRoot, both the
            // same card.
            return new ViewListItemAchievementBinding((MaterialCardView) rootView, achievementDescription, achievementImage, achievementImageBackground, achievementProgress, achievementProgressText, achievementRoot, achievementTier, achievementTitle, listItemRecentsProgressLayout);
        }
        // For example, if achievement_tier is absent, id still holds R.id.achievement_tier from
        // the assignment before that lookup, so the message ends in id/achievement_tier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
