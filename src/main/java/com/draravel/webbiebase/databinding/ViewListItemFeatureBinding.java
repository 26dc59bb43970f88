/*
 * Builds and holds typed references to the icon, icon background card, progress bar, subtitle and
 * title of a list item whose root is a MaterialCardView. Both inflate methods load
 * view_list_item_feature and end in bind, and bind can also be called on a view that is already
 * inflated. bind resolves each child by ID in a fixed order and throws an exception naming the
 * first ID it cannot find, so a binding exists only when all five children are present.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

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

  @NonNull
  public static ViewListItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays detached and the inflater has no container
    // from which to apply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the explicit addView
    // below does the attaching, so parent must then be non-null, and bind runs on the root in
    // either case.
    View root = inflater.inflate(R.layout.view_list_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemFeatureBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that failed. For
        // example, if feature_icon and feature_image_background are found but feature_progress is
        // not, the exception reports feature_progress.
        int id;
        missingId: {
            id = R.id.feature_icon;
            ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
            if (featureIcon == null) {
                break missingId;
            }

            id = R.id.feature_image_background;
            MaterialCardView featureImageBackground = ViewBindings.findChildViewById(rootView, id);
            if (featureImageBackground == null) {
                break missingId;
            }

            id = R.id.feature_progress;
            ProgressBar featureProgress = ViewBindings.findChildViewById(rootView, id);
            if (featureProgress == null) {
                break missingId;
            }

            id = R.id.feature_subtext;
            TextView featureSubtext = ViewBindings.findChildViewById(rootView, id);
            if (featureSubtext == null) {
                break missingId;
            }

            id = R.id.feature_title;
            TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            // The root itself is cast to MaterialCardView. A root of any other type fails here
            // with a ClassCastException rather than with the missing-view error.
            return new ViewListItemFeatureBinding((MaterialCardView) rootView, featureIcon, featureImageBackground, featureProgress, featureSubtext, featureTitle);
        }
        // This runs only after a break out of the labelled block, and it turns the numeric ID into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
