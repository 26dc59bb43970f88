package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the FAQ screen. Each field is final and assigned once in the private constructor.
 */
public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityFaqConnect;

    @NonNull
    public final LinearLayout activityFaqContainer;

    @NonNull
    public final LinearLayout activityFaqHeader;

    @NonNull
    public final RecyclerView activityFaqList;

    @NonNull
    public final ConstraintLayout activityFaqRoot;

    @NonNull
    public final MaterialToolbar activityFaqToolbar;

    /**
     * The two LinearLayout arguments, container then header, are positional. Swapping them still
     * compiles but binds each field to the other view.
     */
    private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityFaqConnect, @NonNull LinearLayout activityFaqContainer,
            @NonNull LinearLayout activityFaqHeader,
            @NonNull RecyclerView activityFaqList, @NonNull ConstraintLayout activityFaqRoot,
            @NonNull MaterialToolbar activityFaqToolbar) {
        this.rootView = rootView;
        this.activityFaqConnect = activityFaqConnect;
        this.activityFaqContainer = activityFaqContainer;
        this.activityFaqHeader = activityFaqHeader;
        this.activityFaqList = activityFaqList;
        this.activityFaqRoot = activityFaqRoot;
        this.activityFaqToolbar = activityFaqToolbar;
    }

    /**
     * Returns the private root, narrowed from View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
