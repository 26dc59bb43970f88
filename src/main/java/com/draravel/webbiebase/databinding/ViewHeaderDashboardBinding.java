/*
 * Binds an inflated layout's ConstraintLayout root to its two required children, a MaterialButton
 * and a TextView. Callers either call inflate, which reads the layout resource and then calls
 * bind, or call bind on a tree inflated elsewhere. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has both
 * fields set.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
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

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent. The
    // parent still supplies layout params, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.view_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success rootView is cast to ConstraintLayout, so a root of another type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewHeaderDashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Any failed lookup breaks straight to the error code after this block. Only reaching the
        // return inside it avoids the throw.
        missingId: {
            id = R.id.dashboard_header_subscribe;
            MaterialButton dashboardHeaderSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (dashboardHeaderSubscribe == null) {
                break missingId;
            }

            id = R.id.dashboard_header_title;
            TextView dashboardHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardHeaderTitle == null) {
                break missingId;
            }

            return new ViewHeaderDashboardBinding((ConstraintLayout) rootView, dashboardHeaderSubscribe, dashboardHeaderTitle);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a found
        // button but a missing title leaves id at R.id.dashboard_header_title, so the message ends
        // in id/dashboard_header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
