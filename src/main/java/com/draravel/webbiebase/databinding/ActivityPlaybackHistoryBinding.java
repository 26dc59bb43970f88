package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the playback history screen. Every field is final and set exactly once.
 */
public final class ActivityPlaybackHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton activityPlaybackHistoryClearAll;

    @NonNull
    public final LinearLayout activityPlaybackHistoryHeader;

    @NonNull
    public final RecyclerView activityPlaybackHistoryList;

    @NonNull
    public final ConstraintLayout activityPlaybackHistoryRoot;

    @NonNull
    public final LinearLayout activityPlaybackHistoryRootContainer;

    @NonNull
    public final MaterialToolbar activityPlaybackHistoryToolbar;

    private ActivityPlaybackHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton activityPlaybackHistoryClearAll,
            @NonNull LinearLayout activityPlaybackHistoryHeader,
            @NonNull RecyclerView activityPlaybackHistoryList,
            @NonNull ConstraintLayout activityPlaybackHistoryRoot,
            @NonNull LinearLayout activityPlaybackHistoryRootContainer,
            @NonNull MaterialToolbar activityPlaybackHistoryToolbar) {
        this.rootView = rootView;
        this.activityPlaybackHistoryClearAll = activityPlaybackHistoryClearAll;
        this.activityPlaybackHistoryHeader = activityPlaybackHistoryHeader;
        this.activityPlaybackHistoryList = activityPlaybackHistoryList;
        this.activityPlaybackHistoryRoot = activityPlaybackHistoryRoot;
        this.activityPlaybackHistoryRootContainer = activityPlaybackHistoryRootContainer;
        this.activityPlaybackHistoryToolbar = activityPlaybackHistoryToolbar;
    }

    /**
     * Returns the private root, narrowed to ConstraintLayout so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
