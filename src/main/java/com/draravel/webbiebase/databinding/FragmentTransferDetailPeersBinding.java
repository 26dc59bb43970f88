/*
 * Binds the fragment_transfer_detail_peers layout, whose root is a LinearLayout holding a text
 * view and a RecyclerView. Both inflate overloads end in bind. bind finds the two ids in order and
 * either returns a binding with both fields set or throws a NullPointerException naming the first
 * id it could not find.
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

public final class FragmentTransferDetailPeersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTransferDetailPeersNumber;

  @NonNull
  public final RecyclerView fragmentTransferDetailPeersRecyclerview;

  private FragmentTransferDetailPeersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTransferDetailPeersNumber,
      @NonNull RecyclerView fragmentTransferDetailPeersRecyclerview) {
    this.rootView = rootView;
    this.fragmentTransferDetailPeersNumber = fragmentTransferDetailPeersNumber;
    this.fragmentTransferDetailPeersRecyclerview = fragmentTransferDetailPeersRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetailPeersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailPeersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_detail_peers, parent, false);
    // parent may be null only when attachToParent is false; if attachToParent is true, a null
    // parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailPeersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_transfer_detail_peers_number;
            TextView fragmentTransferDetailPeersNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPeersNumber == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_peers_recyclerview;
            RecyclerView fragmentTransferDetailPeersRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPeersRecyclerview == null) {
                break missingId;
            }

            // Reached only when both lookups returned views; the cast requires rootView itself to
            // be a LinearLayout.
            return new FragmentTransferDetailPeersBinding((LinearLayout) rootView, fragmentTransferDetailPeersNumber, fragmentTransferDetailPeersRecyclerview);
        }
        // If the peers number view is absent, the recyclerview lookup never runs and only
        // fragment_transfer_detail_peers_number is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
