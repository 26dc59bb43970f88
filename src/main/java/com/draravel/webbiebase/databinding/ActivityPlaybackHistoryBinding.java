/*
 * Inflates activity_playback_history and binds its clear-all MaterialButton, header, container,
 * toolbar and RecyclerView list to final fields. inflate builds the tree and delegates to bind.
 * bind checks each required id below the root in order and returns the binding only when every one
 * is found; otherwise it throws a NullPointerException naming the first missing id. The root is
 * stored twice: privately for getRoot and as activityPlaybackHistoryRoot.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityPlaybackHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only a reference to the button; no click handler is set here, so any clearing must be wired
     * by whoever holds the binding.
     */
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

    /**
     * Private and called only from bind once all five lookups have succeeded, so every field is
     * non-null.
     */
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityPlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls whether the new root is added to parent. The inflater always
   * returns the layout's own root, because attachToRoot is false, and that root goes to bind. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityPlaybackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if activity_playback_history_header is missing, the clear-all lookup passes, id
   * becomes R.id.activity_playback_history_header, the lookup returns null, and the break skips
   * the list, container and toolbar lookups and the constructor.
   */
  @NonNull
  public static ActivityPlaybackHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_playback_history_clear_all;
            // Cast to MaterialButton on assignment; a view with this id of another class throws
            // ClassCastException rather than being reported as missing.
            MaterialButton activityPlaybackHistoryClearAll = ViewBindings.findChildViewById(rootView, id);
            if (activityPlaybackHistoryClearAll == null) {
                break missingId;
            }

            id = R.id.activity_playback_history_header;
            LinearLayout activityPlaybackHistoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityPlaybackHistoryHeader == null) {
                break missingId;
            }

            id = R.id.activity_playback_history_list;
            RecyclerView activityPlaybackHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (activityPlaybackHistoryList == null) {
                break missingId;
            }

            // The root is bound by cast because findChildViewById never matches the root itself. A
            // root of another class throws ClassCastException here.
            ConstraintLayout activityPlaybackHistoryRoot = (ConstraintLayout) rootView;

            id = R.id.activity_playback_history_root_container;
            LinearLayout activityPlaybackHistoryRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityPlaybackHistoryRootContainer == null) {
                break missingId;
            }

            id = R.id.activity_playback_history_toolbar;
            MaterialToolbar activityPlaybackHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityPlaybackHistoryToolbar == null) {
                break missingId;
            }

            // Reached only when no break ran; rootView is cast again, so getRoot and
            // activityPlaybackHistoryRoot return the same object.
            return new ActivityPlaybackHistoryBinding((ConstraintLayout) rootView, activityPlaybackHistoryClearAll, activityPlaybackHistoryHeader, activityPlaybackHistoryList, activityPlaybackHistoryRoot, activityPlaybackHistoryRootContainer, activityPlaybackHistoryToolbar);
        }
        // id keeps the value of the failed lookup, so the resolved name is that of the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields; a caller that must accept a
        // layout lacking one of these ids has to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
