package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the feature screen. The root and all view references are fixed once it is
 * constructed.
 */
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
     * activityFeatureHeader and activityFeatureRootContainer are both LinearLayouts, so the
     * compiler does not check their argument order.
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

    /**
     * Covariant override of ViewBinding.getRoot that returns the stored root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
