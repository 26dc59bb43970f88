/*
 * Binds the fragment_transfer_detail_trackers layout, which has a LinearLayout root, to a
 * MaterialButton, a RecyclerView and four text views. The inflate overloads build the tree and
 * call bind, which looks up each id in order and either returns a binding with all fields set or
 * throws a NullPointerException naming the first missing id.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentTransferDetailTrackersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentTransferDetailTrackersAddTrackerButton;

  @NonNull
  public final RecyclerView fragmentTransferDetailTrackersAddressRecyclerview;

  @NonNull
  public final TextView fragmentTransferDetailTrackersDhtStatus;

  @NonNull
  public final TextView fragmentTransferDetailTrackersLsdStatus;

  /**
   * Bound from R.id.transfer_detail_trackers_dht_title, an id without the fragment_ prefix that
   * the other ids here carry; the layout must use exactly this id, or bind throws.
   */
  @NonNull
  public final TextView transferDetailTrackersDhtTitle;

  @NonNull
  public final TextView transferDetailTrackersLsdTitle;

  /**
   * Only stores the checked views; bind is its only caller.
   */
  private FragmentTransferDetailTrackersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentTransferDetailTrackersAddTrackerButton,
      @NonNull RecyclerView fragmentTransferDetailTrackersAddressRecyclerview,
      @NonNull TextView fragmentTransferDetailTrackersDhtStatus,
      @NonNull TextView fragmentTransferDetailTrackersLsdStatus,
      @NonNull TextView transferDetailTrackersDhtTitle,
      @NonNull TextView transferDetailTrackersLsdTitle) {
    this.rootView = rootView;
    this.fragmentTransferDetailTrackersAddTrackerButton = fragmentTransferDetailTrackersAddTrackerButton;
    this.fragmentTransferDetailTrackersAddressRecyclerview = fragmentTransferDetailTrackersAddressRecyclerview;
    this.fragmentTransferDetailTrackersDhtStatus = fragmentTransferDetailTrackersDhtStatus;
    this.fragmentTransferDetailTrackersLsdStatus = fragmentTransferDetailTrackersLsdStatus;
    this.transferDetailTrackersDhtTitle = transferDetailTrackersDhtTitle;
    this.transferDetailTrackersLsdTitle = transferDetailTrackersLsdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetailTrackersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailTrackersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root that bind needs; parent, if
    // given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_transfer_detail_trackers, parent, false);
    // Requires parent to be non-null when true; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailTrackersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_transfer_detail_trackers_add_tracker_button;
            // The found view must be a MaterialButton; a view of another class under this id
            // throws ClassCastException on this assignment rather than taking the null branch.
            MaterialButton fragmentTransferDetailTrackersAddTrackerButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailTrackersAddTrackerButton == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_trackers_address_recyclerview;
            // Typed RecyclerView; the binding only locates it.
            RecyclerView fragmentTransferDetailTrackersAddressRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailTrackersAddressRecyclerview == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_trackers_dht_status;
            TextView fragmentTransferDetailTrackersDhtStatus = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailTrackersDhtStatus == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_trackers_lsd_status;
            TextView fragmentTransferDetailTrackersLsdStatus = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailTrackersLsdStatus == null) {
                break missingId;
            }

            // Example: with the dht title missing, id equals
            // R.id.transfer_detail_trackers_dht_title at the break, that name appears in the
            // exception, and the lsd title is never checked.
            id = R.id.transfer_detail_trackers_dht_title;
            TextView transferDetailTrackersDhtTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailTrackersDhtTitle == null) {
                break missingId;
            }

            id = R.id.transfer_detail_trackers_lsd_title;
            TextView transferDetailTrackersLsdTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailTrackersLsdTitle == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout itself.
            return new FragmentTransferDetailTrackersBinding((LinearLayout) rootView, fragmentTransferDetailTrackersAddTrackerButton, fragmentTransferDetailTrackersAddressRecyclerview, fragmentTransferDetailTrackersDhtStatus, fragmentTransferDetailTrackersLsdStatus, transferDetailTrackersDhtTitle, transferDetailTrackersLsdTitle);
        }
        // Runs only after a break; getResourceName throws Resources.NotFoundException if the id is
        // not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
