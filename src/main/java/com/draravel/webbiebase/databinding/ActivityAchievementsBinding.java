package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.draravel.webbiebase.gui.views.SwipeLayout;

/**
 * Binding for the achievements screen. Fields are final, so each keeps the same view object for
 * the binding's lifetime, though the views themselves stay mutable.
 */
public final class ActivityAchievementsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityAchievementCount;

    @NonNull
    public final LinearLayout activityAchievementsHeader;

    @NonNull
    public final RecyclerView activityAchievementsList;

    @NonNull
    public final LinearLayout activityAchievementsListHeading;

    @NonNull
    public final ConstraintLayout activityAchievementsRoot;

    @NonNull
    public final SwipeLayout activityAchievementsSwipe;

    @NonNull
    public final TabLayout activityAchievementsTabLayout;

    @NonNull
    public final MaterialToolbar activityAchievementsToolbar;

    /**
     * Only this class can call the private constructor. RecyclerView, SwipeLayout and TabLayout
     * arguments differ by type, but the two LinearLayout parameters do not, so their order must
     * match the assignments below.
     */
    private ActivityAchievementsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityAchievementCount,
            @NonNull LinearLayout activityAchievementsHeader,
            @NonNull RecyclerView activityAchievementsList,
            @NonNull LinearLayout activityAchievementsListHeading,
            @NonNull ConstraintLayout activityAchievementsRoot,
            @NonNull SwipeLayout activityAchievementsSwipe,
            @NonNull TabLayout activityAchievementsTabLayout,
            @NonNull MaterialToolbar activityAchievementsToolbar) {
        this.rootView = rootView;
        this.activityAchievementCount = activityAchievementCount;
        this.activityAchievementsHeader = activityAchievementsHeader;
        this.activityAchievementsList = activityAchievementsList;
        this.activityAchievementsListHeading = activityAchievementsListHeading;
        this.activityAchievementsRoot = activityAchievementsRoot;
        this.activityAchievementsSwipe = activityAchievementsSwipe;
        this.activityAchievementsTabLayout = activityAchievementsTabLayout;
        this.activityAchievementsToolbar = activityAchievementsToolbar;
    }

    /**
     * Covariant override that returns the private root as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
