/*
 * Binds the transfer detail screen layout, R.layout.activity_transfer_detail, to an object with
 * its toolbar, header, container and an ad area with a loading spinner. inflate inflates the
 * layout and passes its ConstraintLayout root to bind. bind checks five children by ID and either
 * builds the object or throws a NullPointerException naming the first ID not found.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTransferDetailBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad area and its ProgressBar are required like the toolbar. A layout without them cannot be
   * bound here.
   */
  @NonNull
  public final LinearLayout activityTransferDetailAdView;

  @NonNull
  public final ProgressBar activityTransferDetailAdViewLoading;

  @NonNull
  public final LinearLayout activityTransferDetailContainer;

  @NonNull
  public final LinearLayout activityTransferDetailHeader;

  /**
   * The root view itself, cast in bind, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityTransferDetailRoot;

  @NonNull
  public final MaterialToolbar activityTransferDetailToolbar;

  /**
   * Parameters follow field order. The three LinearLayouts (ad view, container, header) share a
   * type, so an argument swap in bind would compile but mislabel them.
   */
  private ActivityTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityTransferDetailAdView,
      @NonNull ProgressBar activityTransferDetailAdViewLoading,
      @NonNull LinearLayout activityTransferDetailContainer,
      @NonNull LinearLayout activityTransferDetailHeader,
      @NonNull ConstraintLayout activityTransferDetailRoot,
      @NonNull MaterialToolbar activityTransferDetailToolbar) {
    this.rootView = rootView;
    this.activityTransferDetailAdView = activityTransferDetailAdView;
    this.activityTransferDetailAdViewLoading = activityTransferDetailAdViewLoading;
    this.activityTransferDetailContainer = activityTransferDetailContainer;
    this.activityTransferDetailHeader = activityTransferDetailHeader;
    this.activityTransferDetailRoot = activityTransferDetailRoot;
    this.activityTransferDetailToolbar = activityTransferDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to become LayoutParams
    // for until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. The
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer_detail, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferDetailBinding bind(@NonNull View rootView) {
        int id;
        // A missing header, for example, breaks out with id still set to
        // R.id.activity_transfer_detail_header, and the code after the block names that ID.
        missingId: {
            id = R.id.activity_transfer_detail_ad_view;
            LinearLayout activityTransferDetailAdView = ViewBindings.findChildViewById(rootView, id);
            if (activityTransferDetailAdView == null) {
                break missingId;
            }

            id = R.id.activity_transfer_detail_ad_view_loading;
            ProgressBar activityTransferDetailAdViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (activityTransferDetailAdViewLoading == null) {
                break missingId;
            }

            id = R.id.activity_transfer_detail_container;
            LinearLayout activityTransferDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityTransferDetailContainer == null) {
                break missingId;
            }

            id = R.id.activity_transfer_detail_header;
            LinearLayout activityTransferDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityTransferDetailHeader == null) {
                break missingId;
            }

            // The cast falls between lookups. A non-ConstraintLayout root throws
            // ClassCastException before the toolbar is checked.
            ConstraintLayout activityTransferDetailRoot = (ConstraintLayout) rootView;

            id = R.id.activity_transfer_detail_toolbar;
            MaterialToolbar activityTransferDetailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityTransferDetailToolbar == null) {
                break missingId;
            }

            // Reached only after all five child lookups returned a view.
            return new ActivityTransferDetailBinding((ConstraintLayout) rootView, activityTransferDetailAdView, activityTransferDetailAdViewLoading, activityTransferDetailContainer, activityTransferDetailHeader, activityTransferDetailRoot, activityTransferDetailToolbar);
        }
        // getResourceName gives the package:type/entry form used in the message. An ID unknown to
        // the resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
