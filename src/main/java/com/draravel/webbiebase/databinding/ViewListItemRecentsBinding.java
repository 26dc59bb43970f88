/*
 * Binds the views of a recent-item list row, a LinearLayout holding ten required children such as
 * name, size, speed and percentage text plus progress widgets. inflate builds the row from its
 * layout resource and passes it to bind, which looks up each child by id. bind fails with a
 * NullPointerException naming the first id it cannot find. Once built, the binding's fields are
 * final, so a row's view references never change.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewListItemRecentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemRecentsDownSpeed;

  @NonNull
  public final CircularProgressIndicator listItemRecentsLoading;

  @NonNull
  public final TextView listItemRecentsName;

  @NonNull
  public final ImageView listItemRecentsOpen;

  @NonNull
  public final TextView listItemRecentsPercentage;

  @NonNull
  public final ImageView listItemRecentsPlayPause;

  @NonNull
  public final ProgressBar listItemRecentsProgressCircle;

  @NonNull
  public final ConstraintLayout listItemRecentsProgressLayout;

  @NonNull
  public final TextView listItemRecentsSize;

  @NonNull
  public final ImageView listItemRecentsTypeIcon;

  private ViewListItemRecentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemRecentsDownSpeed,
      @NonNull CircularProgressIndicator listItemRecentsLoading,
      @NonNull TextView listItemRecentsName, @NonNull ImageView listItemRecentsOpen,
      @NonNull TextView listItemRecentsPercentage,
      @NonNull ImageView listItemRecentsPlayPause,
      @NonNull ProgressBar listItemRecentsProgressCircle,
      @NonNull ConstraintLayout listItemRecentsProgressLayout,
      @NonNull TextView listItemRecentsSize, @NonNull ImageView listItemRecentsTypeIcon) {
    this.rootView = rootView;
    this.listItemRecentsDownSpeed = listItemRecentsDownSpeed;
    this.listItemRecentsLoading = listItemRecentsLoading;
    this.listItemRecentsName = listItemRecentsName;
    this.listItemRecentsOpen = listItemRecentsOpen;
    this.listItemRecentsPercentage = listItemRecentsPercentage;
    this.listItemRecentsPlayPause = listItemRecentsPlayPause;
    this.listItemRecentsProgressCircle = listItemRecentsProgressCircle;
    this.listItemRecentsProgressLayout = listItemRecentsProgressLayout;
    this.listItemRecentsSize = listItemRecentsSize;
    this.listItemRecentsTypeIcon = listItemRecentsTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the row gets no layout params from
   * a parent.
   */
  @NonNull
  public static ViewListItemRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the new
   * row.
   */
  @NonNull
  public static ViewListItemRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated row itself rather than parent, which
    // LayoutInflater returns when it attaches. The parent is still used to build layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_list_item_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemRecentsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failing id is still available on the error
        // path after a break.
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding exactly the id
        // that was missing. Checks run in this fixed order and stop at the first absent view.
        missingId: {
            id = R.id.list_item_recents_down_speed;
            TextView listItemRecentsDownSpeed = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsDownSpeed == null) {
                break missingId;
            }

            id = R.id.list_item_recents_loading;
            CircularProgressIndicator listItemRecentsLoading = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsLoading == null) {
                break missingId;
            }

            id = R.id.list_item_recents_name;
            TextView listItemRecentsName = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsName == null) {
                break missingId;
            }

            id = R.id.list_item_recents_open;
            ImageView listItemRecentsOpen = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsOpen == null) {
                break missingId;
            }

            id = R.id.list_item_recents_percentage;
            TextView listItemRecentsPercentage = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsPercentage == null) {
                break missingId;
            }

            id = R.id.list_item_recents_play_pause;
            ImageView listItemRecentsPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsPlayPause == null) {
                break missingId;
            }

            id = R.id.list_item_recents_progress_circle;
            ProgressBar listItemRecentsProgressCircle = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsProgressCircle == null) {
                break missingId;
            }

            id = R.id.list_item_recents_progress_layout;
            ConstraintLayout listItemRecentsProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsProgressLayout == null) {
                break missingId;
            }

            id = R.id.list_item_recents_size;
            TextView listItemRecentsSize = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsSize == null) {
                break missingId;
            }

            id = R.id.list_item_recents_type_icon;
            ImageView listItemRecentsTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemRecentsTypeIcon == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the root itself must be a LinearLayout
            // or this cast throws ClassCastException.
            return new ViewListItemRecentsBinding((LinearLayout) rootView, listItemRecentsDownSpeed, listItemRecentsLoading, listItemRecentsName, listItemRecentsOpen, listItemRecentsPercentage, listItemRecentsPlayPause, listItemRecentsProgressCircle, listItemRecentsProgressLayout, listItemRecentsSize, listItemRecentsTypeIcon);
        }
        // The label and this local share the name missingId without clashing, as Java keeps labels
        // in their own namespace. For example, if the name view is absent, getResourceName yields
        // a full name of the form package:id/list_item_recents_name, and that is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
