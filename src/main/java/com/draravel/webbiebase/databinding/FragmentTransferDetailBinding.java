/*
 * Binds the fragment_transfer_detail layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2, to two final fields. inflate creates the tree and passes the root to bind. bind
 * looks up the tab layout and then the pager, and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTransferDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout transferDetailTabLayout;

  /**
   * The binding itself does not link this pager with transferDetailTabLayout.
   */
  @NonNull
  public final ViewPager2 transferDetailViewpager;

  private FragmentTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout transferDetailTabLayout, @NonNull ViewPager2 transferDetailViewpager) {
    this.rootView = rootView;
    this.transferDetailTabLayout = transferDetailTabLayout;
    this.transferDetailViewpager = transferDetailViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no LayoutParams from its layout_ attributes until it is
   * added to a container.
   */
  @NonNull
  public static FragmentTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so it returns the layout root; the root is then
   * added by hand, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it holding the ID that failed.
        int id;
        missingId: {
            id = R.id.transfer_detail_tab_layout;
            TabLayout transferDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailTabLayout == null) {
                break missingId;
            }

            id = R.id.transfer_detail_viewpager;
            ViewPager2 transferDetailViewpager = ViewBindings.findChildViewById(rootView, id);
            if (transferDetailViewpager == null) {
                break missingId;
            }

            // Both lookups passed; the root is cast to LinearLayout only now, so a different root
            // class throws ClassCastException here.
            return new FragmentTransferDetailBinding((LinearLayout) rootView, transferDetailTabLayout, transferDetailViewpager);
        }
        // Example: if the tab layout is found but the pager is not, id is left at
        // transfer_detail_viewpager, and the message ends with id/transfer_detail_viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
