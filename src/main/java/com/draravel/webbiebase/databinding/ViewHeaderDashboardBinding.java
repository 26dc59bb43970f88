package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dashboardHeaderSubscribe;

  @NonNull
  public final TextView dashboardHeaderTitle;

  /**
   * Swapping these two arguments does not compile, because a plain TextView cannot fill the
   * MaterialButton slot. A MaterialButton alone would still fit the TextView slot.
   */
  private ViewHeaderDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dashboardHeaderSubscribe, @NonNull TextView dashboardHeaderTitle) {
    this.rootView = rootView;
    this.dashboardHeaderSubscribe = dashboardHeaderSubscribe;
    this.dashboardHeaderTitle = dashboardHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
