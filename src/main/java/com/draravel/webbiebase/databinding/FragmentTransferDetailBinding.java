package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a TabLayout and a ViewPager2. This class only stores them and does not link tabs to pages.
 */
public final class FragmentTransferDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout transferDetailTabLayout;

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

}
