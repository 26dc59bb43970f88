/*
 * Creates and holds typed references to a playback list item card: duration and title text, an
 * icon on its own background card, an open button and a LinearProgressIndicator. The inflate
 * methods load view_list_item_playback and hand the root to bind, which looks up each child by ID
 * in field order. If a child is missing, bind throws an exception naming the first ID it could not
 * find. The root card is held twice, as the private rootView returned by getRoot and as the public
 * listItemPlaybackRoot, and bind fills both from the same view.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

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

  @NonNull
  public final LinearProgressIndicator listItemPlaybackProgress;

  @NonNull
  public final MaterialCardView listItemPlaybackRoot;

  @NonNull
  public final TextView listItemPlaybackTitle;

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

  @NonNull
  public static ViewListItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and the inflater has no
    // container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflation itself never attaches the view. When attachToParent is true, addView
    // below attaches it, so parent must then be non-null, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.view_list_item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemPlaybackBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so the message below names the exact child
        // that is missing. For example, a layout lacking list_item_playback_open reports that ID
        // even though duration, icon and icon background were all found.
        int id;
        missingId: {
            id = R.id.list_item_playback_duration;
            TextView listItemPlaybackDuration = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackDuration == null) {
                break missingId;
            }

            id = R.id.list_item_playback_icon;
            ImageView listItemPlaybackIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackIcon == null) {
                break missingId;
            }

            id = R.id.list_item_playback_icon_background;
            MaterialCardView listItemPlaybackIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackIconBackground == null) {
                break missingId;
            }

            id = R.id.list_item_playback_open;
            MaterialButton listItemPlaybackOpen = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackOpen == null) {
                break missingId;
            }

            id = R.id.list_item_playback_progress;
            LinearProgressIndicator listItemPlaybackProgress = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackProgress == null) {
                break missingId;
            }

            // The root entry needs no lookup because the root view is itself this card. The cast
            // throws a ClassCastException if bind is handed a view of another type.
            MaterialCardView listItemPlaybackRoot = (MaterialCardView) rootView;

            id = R.id.list_item_playback_title;
            TextView listItemPlaybackTitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlaybackTitle == null) {
                break missingId;
            }

            // The first and seventh arguments are the same root view, so getRoot and
            // listItemPlaybackRoot return one object.
            return new ViewListItemPlaybackBinding((MaterialCardView) rootView, listItemPlaybackDuration, listItemPlaybackIcon, listItemPlaybackIconBackground, listItemPlaybackOpen, listItemPlaybackProgress, listItemPlaybackRoot, listItemPlaybackTitle);
        }
        // Reached only by a break out of the labelled block, this resolves the numeric ID to its
        // resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
