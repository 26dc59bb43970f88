/*
 * Holds a LinearLayout root and three more references, a RecyclerView, a LinearLayout and a
 * TextView, in final fields set once by the private constructor; getRoot returns the root typed as
 * LinearLayout.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView activitySubscriptionList;

  @NonNull
  public final LinearLayout fragmentSubscriptionDetailsContainer;

  @NonNull
  public final TextView fragmentSubscriptionDetailsEmpty;

  private FragmentSubscriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitySubscriptionList,
      @NonNull LinearLayout fragmentSubscriptionDetailsContainer,
      @NonNull TextView fragmentSubscriptionDetailsEmpty) {
    this.rootView = rootView;
    this.activitySubscriptionList = activitySubscriptionList;
    this.fragmentSubscriptionDetailsContainer = fragmentSubscriptionDetailsContainer;
    this.fragmentSubscriptionDetailsEmpty = fragmentSubscriptionDetailsEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
