/*
 * Builds and holds the views of a transfer list item: inflate loads the view_list_item_transfer
 * layout, and bind looks up each required child by id under the root and hands them all to the
 * private constructor. Lookups run in a fixed order inside a labelled block, and the first that
 * returns null breaks out, so the method throws with that id's resource name instead of producing
 * a binding with a null field. The root must be a MaterialCardView, because bind casts it, and it
 * is stored both as rootView and as listItemTransferRoot.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewListItemTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listItemTransferButtonPlay;

  @NonNull
  public final ImageView listItemTransferIcon;

  @NonNull
  public final MaterialCardView listItemTransferIconBackground;

  @NonNull
  public final TextView listItemTransferPercentage;

  @NonNull
  public final LinearProgressIndicator listItemTransferProgress;

  @NonNull
  public final MaterialCardView listItemTransferRoot;

  @NonNull
  public final TextView listItemTransferSize;

  @NonNull
  public final TextView listItemTransferSpeed;

  @NonNull
  public final TextView listItemTransferStatus;

  @NonNull
  public final ImageView listItemTransferStatusMove;

  @NonNull
  public final TextView listItemTransferTitle;

  @NonNull
  public final CircularProgressIndicator listItemTransfersLoading;

  @NonNull
  public final MaterialButton listItemTransfersOpen;

  @NonNull
  public final MaterialCardView listItemTransfersProgressLayout;

  /**
   * Takes the fifteen views in declaration order and only assigns them; bind, its caller in this
   * class, has already checked each looked-up child for null.
   */
  private ViewListItemTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView listItemTransferButtonPlay, @NonNull ImageView listItemTransferIcon,
      @NonNull MaterialCardView listItemTransferIconBackground,
      @NonNull TextView listItemTransferPercentage,
      @NonNull LinearProgressIndicator listItemTransferProgress,
      @NonNull MaterialCardView listItemTransferRoot, @NonNull TextView listItemTransferSize,
      @NonNull TextView listItemTransferSpeed, @NonNull TextView listItemTransferStatus,
      @NonNull ImageView listItemTransferStatusMove, @NonNull TextView listItemTransferTitle,
      @NonNull CircularProgressIndicator listItemTransfersLoading,
      @NonNull MaterialButton listItemTransfersOpen,
      @NonNull MaterialCardView listItemTransfersProgressLayout) {
    this.rootView = rootView;
    this.listItemTransferButtonPlay = listItemTransferButtonPlay;
    this.listItemTransferIcon = listItemTransferIcon;
    this.listItemTransferIconBackground = listItemTransferIconBackground;
    this.listItemTransferPercentage = listItemTransferPercentage;
    this.listItemTransferProgress = listItemTransferProgress;
    this.listItemTransferRoot = listItemTransferRoot;
    this.listItemTransferSize = listItemTransferSize;
    this.listItemTransferSpeed = listItemTransferSpeed;
    this.listItemTransferStatus = listItemTransferStatus;
    this.listItemTransferStatusMove = listItemTransferStatusMove;
    this.listItemTransferTitle = listItemTransferTitle;
    this.listItemTransfersLoading = listItemTransfersLoading;
    this.listItemTransfersOpen = listItemTransfersOpen;
    this.listItemTransfersProgressLayout = listItemTransfersProgressLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }


  /**
   * Inflates with no parent, so the new root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ViewListItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewListItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent;
    // parent, when given, only supplies layout params, and the optional attach is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.view_list_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws while the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewListItemTransferBinding bind(@NonNull View rootView) {
        // Holds the id being checked; after a break it still names the view that was not found,
        // which is what the error message reports.
        int id;
        // Any break from this block skips the return and falls through to the throw below;
        // reaching the end means all thirteen lookups succeeded.
        missingId: {
            id = R.id.list_item_transfer_button_play;
            // findChildViewById yields null when no child carries the id; the result is assigned
            // to the declared type without a check, so a view of another class under this id fails
            // with ClassCastException rather than with the missing-view error.
            ImageView listItemTransferButtonPlay = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferButtonPlay == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_icon;
            ImageView listItemTransferIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferIcon == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_icon_background;
            MaterialCardView listItemTransferIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferIconBackground == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_percentage;
            TextView listItemTransferPercentage = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferPercentage == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_progress;
            LinearProgressIndicator listItemTransferProgress = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferProgress == null) {
                break missingId;
            }

            // The root itself is the card, so no lookup is needed; the cast throws
            // ClassCastException if the layout's top view is not a MaterialCardView.
            MaterialCardView listItemTransferRoot = (MaterialCardView) rootView;

            id = R.id.list_item_transfer_size;
            TextView listItemTransferSize = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferSize == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_speed;
            TextView listItemTransferSpeed = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferSpeed == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_status;
            TextView listItemTransferStatus = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferStatus == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_status_move;
            ImageView listItemTransferStatusMove = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferStatusMove == null) {
                break missingId;
            }

            id = R.id.list_item_transfer_title;
            TextView listItemTransferTitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransferTitle == null) {
                break missingId;
            }

            id = R.id.list_item_transfers_loading;
            CircularProgressIndicator listItemTransfersLoading = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransfersLoading == null) {
                break missingId;
            }

            id = R.id.list_item_transfers_open;
            MaterialButton listItemTransfersOpen = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransfersOpen == null) {
                break missingId;
            }

            id = R.id.list_item_transfers_progress_layout;
            MaterialCardView listItemTransfersProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransfersProgressLayout == null) {
                break missingId;
            }

            // The cast root is passed twice, once as rootView and once as listItemTransferRoot, so
            // both fields refer to one object.
            return new ViewListItemTransferBinding((MaterialCardView) rootView, listItemTransferButtonPlay, listItemTransferIcon, listItemTransferIconBackground, listItemTransferPercentage, listItemTransferProgress, listItemTransferRoot, listItemTransferSize, listItemTransferSpeed, listItemTransferStatus, listItemTransferStatusMove, listItemTransferTitle, listItemTransfersLoading, listItemTransfersOpen, listItemTransfersProgressLayout);
        }
        // Example: if the layout lacks list_item_transfer_status_move, id still holds
        // R.id.list_item_transfer_status_move, and getResourceName gives its full
        // package:type/entry name for the message; later views such as the title were never
        // checked, so they are not reported even if also absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
