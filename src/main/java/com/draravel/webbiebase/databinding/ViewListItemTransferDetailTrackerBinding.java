/*
 * Builds and holds the views of one tracker row: inflate loads
 * view_list_item_transfer_detail_tracker, and bind finds the address text and the edit and remove
 * buttons by id, uses the root itself as the card, then passes them all to the private
 * constructor. A child that cannot be found stops bind with a NullPointerException naming its id,
 * so a returned binding never holds null.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewListItemTransferDetailTrackerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView viewTransferDetailTrackerAddress;

  @NonNull
  public final MaterialButton viewTransferDetailTrackerEditButton;

  @NonNull
  public final MaterialButton viewTransferDetailTrackerRemoveButton;

  @NonNull
  public final MaterialCardView viewTransferDetailTrackerRoot;

  private ViewListItemTransferDetailTrackerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView viewTransferDetailTrackerAddress,
      @NonNull MaterialButton viewTransferDetailTrackerEditButton,
      @NonNull MaterialButton viewTransferDetailTrackerRemoveButton,
      @NonNull MaterialCardView viewTransferDetailTrackerRoot) {
    this.rootView = rootView;
    this.viewTransferDetailTrackerAddress = viewTransferDetailTrackerAddress;
    this.viewTransferDetailTrackerEditButton = viewTransferDetailTrackerEditButton;
    this.viewTransferDetailTrackerRemoveButton = viewTransferDetailTrackerRemoveButton;
    this.viewTransferDetailTrackerRoot = viewTransferDetailTrackerRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static ViewListItemTransferDetailTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ViewListItemTransferDetailTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new row view; the attach,
    // if asked for, is done by hand before bind.
    View root = inflater.inflate(R.layout.view_list_item_transfer_detail_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemTransferDetailTrackerBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups run in order; the first null breaks out, and the throw reports that id.
        // Example: without the edit button, id is R.id.view_transfer_detail_tracker_edit_button
        // when the block ends, and the remove button is never looked up.
        missingId: {
            id = R.id.view_transfer_detail_tracker_address;
            TextView viewTransferDetailTrackerAddress = ViewBindings.findChildViewById(rootView, id);
            if (viewTransferDetailTrackerAddress == null) {
                break missingId;
            }

            id = R.id.view_transfer_detail_tracker_edit_button;
            MaterialButton viewTransferDetailTrackerEditButton = ViewBindings.findChildViewById(rootView, id);
            if (viewTransferDetailTrackerEditButton == null) {
                break missingId;
            }

            id = R.id.view_transfer_detail_tracker_remove_button;
            MaterialButton viewTransferDetailTrackerRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (viewTransferDetailTrackerRemoveButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated top view is not a
            // MaterialCardView.
            MaterialCardView viewTransferDetailTrackerRoot = (MaterialCardView) rootView;

            // rootView is cast again here, so rootView and viewTransferDetailTrackerRoot are the
            // same card.
            return new ViewListItemTransferDetailTrackerBinding((MaterialCardView) rootView, viewTransferDetailTrackerAddress, viewTransferDetailTrackerEditButton, viewTransferDetailTrackerRemoveButton, viewTransferDetailTrackerRoot);
        }
        // The resource name of the failed id forms the message, and no partial binding is
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
