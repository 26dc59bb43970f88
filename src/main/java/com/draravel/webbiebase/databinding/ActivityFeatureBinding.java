/*
 * Inflates activity_feature and binds its toolbar, header, container and RecyclerView list to
 * final fields. The inflate overloads build the tree and call bind. bind looks up each required id
 * below the root and returns the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activityFeatureHeader;

    @NonNull
    public final RecyclerView activityFeatureList;

    @NonNull
    public final ConstraintLayout activityFeatureRoot;

    @NonNull
    public final LinearLayout activityFeatureRootContainer;

    @NonNull
    public final MaterialToolbar activityFeatureToolbar;

    /**
     * Reached only from bind with four non-null looked-up views and the root cast as
     * ConstraintLayout, which is passed twice: as rootView and as activityFeatureRoot.
     */
    private ActivityFeatureBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activityFeatureHeader,
            @NonNull RecyclerView activityFeatureList,
            @NonNull ConstraintLayout activityFeatureRoot,
            @NonNull LinearLayout activityFeatureRootContainer,
            @NonNull MaterialToolbar activityFeatureToolbar) {
        this.rootView = rootView;
        this.activityFeatureHeader = activityFeatureHeader;
        this.activityFeatureList = activityFeatureList;
        this.activityFeatureRoot = activityFeatureRoot;
        this.activityFeatureRootContainer = activityFeatureRootContainer;
        this.activityFeatureToolbar = activityFeatureToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so the returned
   * binding already refers to attached views. A null parent in that case throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if activity_feature_list is absent, the header lookup succeeds, id is set to
   * R.id.activity_feature_list, the lookup returns null, and the break skips the container and
   * toolbar lookups, so the exception names the list.
   */
  @NonNull
  public static ActivityFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_feature_header;
            LinearLayout activityFeatureHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityFeatureHeader == null) {
                break missingId;
            }

            id = R.id.activity_feature_list;
            RecyclerView activityFeatureList = ViewBindings.findChildViewById(rootView, id);
            if (activityFeatureList == null) {
                break missingId;
            }

            // Not searched for: findChildViewById looks only below rootView, so the root's own id
            // would never be found. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout activityFeatureRoot = (ConstraintLayout) rootView;

            id = R.id.activity_feature_root_container;
            LinearLayout activityFeatureRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityFeatureRootContainer == null) {
                break missingId;
            }

            id = R.id.activity_feature_toolbar;
            MaterialToolbar activityFeatureToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityFeatureToolbar == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the second cast of rootView yields the same
            // object already held in activityFeatureRoot.
            return new ActivityFeatureBinding((ConstraintLayout) rootView, activityFeatureHeader, activityFeatureList, activityFeatureRoot, activityFeatureRootContainer, activityFeatureToolbar);
        }
        // id still holds the last assigned value, which is the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
