package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the web search creation layout: a tab layout, a pager, a container, a header
 * and a toolbar.
 */
public final class ActivityWebSearchCreateBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tab layout and the pager are separate fields, and nothing here links them. Any coupling
   * between tabs and pages has to be set up by the caller.
   */
  @NonNull
  public final TabLayout activityCreateWebSearchTablayout;

  @NonNull
  public final ViewPager2 activityCreateWebSearchViewPager;

  @NonNull
  public final LinearLayout activityWebSearchCreateContainer;

  @NonNull
  public final LinearLayout activityWebSearchCreateHeader;

  @NonNull
  public final ConstraintLayout activityWebSearchCreateRoot;

  @NonNull
  public final MaterialToolbar activityWebSearchCreateToolbar;

  private ActivityWebSearchCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityCreateWebSearchTablayout,
      @NonNull ViewPager2 activityCreateWebSearchViewPager,
      @NonNull LinearLayout activityWebSearchCreateContainer,
      @NonNull LinearLayout activityWebSearchCreateHeader,
      @NonNull ConstraintLayout activityWebSearchCreateRoot,
      @NonNull MaterialToolbar activityWebSearchCreateToolbar) {
    this.rootView = rootView;
    this.activityCreateWebSearchTablayout = activityCreateWebSearchTablayout;
    this.activityCreateWebSearchViewPager = activityCreateWebSearchViewPager;
    this.activityWebSearchCreateContainer = activityWebSearchCreateContainer;
    this.activityWebSearchCreateHeader = activityWebSearchCreateHeader;
    this.activityWebSearchCreateRoot = activityWebSearchCreateRoot;
    this.activityWebSearchCreateToolbar = activityWebSearchCreateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
