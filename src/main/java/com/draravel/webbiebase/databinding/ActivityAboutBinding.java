package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one reference per view of the about screen, with the root kept private and exposed only
 * through getRoot. The constructor is private, so only code inside this class can create an
 * instance.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activityAboutContainer;

    @NonNull
    public final LinearLayout activityAboutHeader;

    @NonNull
    public final ConstraintLayout activityAboutRoot;

    @NonNull
    public final MaterialToolbar activityAboutToolbar;

    @NonNull
    public final TextView fragmentAboutBuild;

    @NonNull
    public final TextView fragmentAboutCcLink;

    @NonNull
    public final MaterialButton fragmentAboutContactUs;

    @NonNull
    public final TextView fragmentAboutDesignerLink;

    @NonNull
    public final TextView fragmentAboutDeveloperLink;

    @NonNull
    public final TextView fragmentAboutFrostwireLink;

    @NonNull
    public final TextView fragmentAboutGoogleLink;

    @NonNull
    public final TextView fragmentAboutJlibtorrentVersion;

    @NonNull
    public final TextView fragmentAboutLibtorrentLink;

    @NonNull
    public final TextView fragmentAboutPexels;

    @NonNull
    public final TextView fragmentAboutProductLink;

    @NonNull
    public final TextView fragmentAboutSdk;

    @NonNull
    public final TextView fragmentAboutTitle;

    /**
     * Arguments are positional and many share the TextView type, so swapping two of them still
     * compiles but binds each field to the wrong view. Keep the order in step with the assignments
     * below.
     */
    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activityAboutContainer, @NonNull LinearLayout activityAboutHeader,
            @NonNull ConstraintLayout activityAboutRoot,
            @NonNull MaterialToolbar activityAboutToolbar, @NonNull TextView fragmentAboutBuild,
            @NonNull TextView fragmentAboutCcLink, @NonNull MaterialButton fragmentAboutContactUs,
            @NonNull TextView fragmentAboutDesignerLink,
            @NonNull TextView fragmentAboutDeveloperLink,
            @NonNull TextView fragmentAboutFrostwireLink,
            @NonNull TextView fragmentAboutGoogleLink,
            @NonNull TextView fragmentAboutJlibtorrentVersion,
            @NonNull TextView fragmentAboutLibtorrentLink, @NonNull TextView fragmentAboutPexels,
            @NonNull TextView fragmentAboutProductLink, @NonNull TextView fragmentAboutSdk,
            @NonNull TextView fragmentAboutTitle) {
        // @NonNull is only a hint for static analysis. Nothing here rejects null at runtime, so a
        // null argument is stored as is.
        this.rootView = rootView;
        this.activityAboutContainer = activityAboutContainer;
        this.activityAboutHeader = activityAboutHeader;
        this.activityAboutRoot = activityAboutRoot;
        this.activityAboutToolbar = activityAboutToolbar;
        this.fragmentAboutBuild = fragmentAboutBuild;
        this.fragmentAboutCcLink = fragmentAboutCcLink;
        this.fragmentAboutContactUs = fragmentAboutContactUs;
        this.fragmentAboutDesignerLink = fragmentAboutDesignerLink;
        this.fragmentAboutDeveloperLink = fragmentAboutDeveloperLink;
        this.fragmentAboutFrostwireLink = fragmentAboutFrostwireLink;
        this.fragmentAboutGoogleLink = fragmentAboutGoogleLink;
        this.fragmentAboutJlibtorrentVersion = fragmentAboutJlibtorrentVersion;
        this.fragmentAboutLibtorrentLink = fragmentAboutLibtorrentLink;
        this.fragmentAboutPexels = fragmentAboutPexels;
        this.fragmentAboutProductLink = fragmentAboutProductLink;
        this.fragmentAboutSdk = fragmentAboutSdk;
        this.fragmentAboutTitle = fragmentAboutTitle;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
