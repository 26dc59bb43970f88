/*
 * Binds the fragment_transfer_detail_files layout, which has a LinearLayout root, to a text view,
 * a RecyclerView and a second text view that callers reach through public fields. The inflate
 * overloads build the view tree and pass it to bind, which looks the three ids up in order and
 * throws on the first one it cannot find, so a returned binding always has every field set.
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

public final class FragmentTransferDetailFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTransferDetailFilesFileNumber;

  /**
   * Typed RecyclerView; the binding only locates it and sets neither an adapter nor a layout
   * manager.
   */
  @NonNull
  public final RecyclerView fragmentTransferDetailFilesRecyclerView;

  @NonNull
  public final TextView fragmentTransferDetailFilesSizeAll;

  private FragmentTransferDetailFilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTransferDetailFilesFileNumber,
      @NonNull RecyclerView fragmentTransferDetailFilesRecyclerView,
      @NonNull TextView fragmentTransferDetailFilesSizeAll) {
    this.rootView = rootView;
    this.fragmentTransferDetailFilesFileNumber = fragmentTransferDetailFilesFileNumber;
    this.fragmentTransferDetailFilesRecyclerView = fragmentTransferDetailFilesRecyclerView;
    this.fragmentTransferDetailFilesSizeAll = fragmentTransferDetailFilesSizeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetailFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated LinearLayout, which bind must
    // receive; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_transfer_detail_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailFilesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_transfer_detail_files_file_number;
            TextView fragmentTransferDetailFilesFileNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailFilesFileNumber == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_files_recycler_view;
            RecyclerView fragmentTransferDetailFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailFilesRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_files_size_all;
            TextView fragmentTransferDetailFilesSizeAll = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailFilesSizeAll == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException even
            // though every child lookup succeeded.
            return new FragmentTransferDetailFilesBinding((LinearLayout) rootView, fragmentTransferDetailFilesFileNumber, fragmentTransferDetailFilesRecyclerView, fragmentTransferDetailFilesSizeAll);
        }
        // id still holds the lookup that failed; for example, a layout lacking
        // fragment_transfer_detail_files_size_all arrives here with that resource's name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
