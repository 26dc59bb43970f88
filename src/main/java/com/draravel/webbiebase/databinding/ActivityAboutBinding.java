/*
 * Inflates the activity_about layout and gathers its toolbar, header, container, text views and
 * contact button into one object of final, non-null fields, so callers reach each widget without
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also take a tree inflated elsewhere; it looks up every required id below the root and
 * constructs the binding only when all are found. If any id is absent, bind throws a
 * NullPointerException naming the first one not found, so an existing binding has every field set.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the views of the tree it was built from; binding a different tree
 * means calling bind again and replacing the object.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, so getRoot can return it typed as ConstraintLayout. It is the
     * same object as activityAboutRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activityAboutContainer;

    @NonNull
    public final LinearLayout activityAboutHeader;

    /**
     * Not found by id: bind fills it by casting the root itself, so it is another reference to
     * rootView.
     */
    @NonNull
    public final ConstraintLayout activityAboutRoot;

    @NonNull
    public final MaterialToolbar activityAboutToolbar;

    @NonNull
    public final TextView fragmentAboutBuild;

    @NonNull
    public final TextView fragmentAboutCcLink;

    /**
     * Declared as MaterialButton, so the view carrying this id must be a MaterialButton or a
     * subclass. A view of another class makes the assignment in bind throw ClassCastException
     * instead of taking the missing-id path.
     */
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
     * Implements ViewBinding. Narrowing the return type to ConstraintLayout lets callers use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * Inflates with no parent. Without one, the inflater has no container from which to create
   * LayoutParams, so the root's layout attributes from the XML are not applied until the root is
   * added somewhere that supplies them.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build LayoutParams for the root, while attachToRoot
   * stays false so adding the root is left to the explicit addView below. With attachToParent
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id below rootView in a fixed order inside the labeled block. Each id is stored
   * in id just before its lookup, so a break leaves id naming the view that was not found.
   * Example: if fragment_about_build is absent, id was set to R.id.fragment_about_build, the break
   * skips the remaining lookups and the constructor, and the exception names that resource. Only
   * the first missing view is reported, even when several are absent.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. It returns null when rootView is not a ViewGroup, so such a root fails here,
            // at the first lookup.
            id = R.id.activity_about_container;
            LinearLayout activityAboutContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityAboutContainer == null) {
                break missingId;
            }

            id = R.id.activity_about_header;
            LinearLayout activityAboutHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityAboutHeader == null) {
                break missingId;
            }

            // The root stands for activity_about_root with no search. If rootView is not a
            // ConstraintLayout, this cast throws ClassCastException before the remaining views are
            // checked.
            ConstraintLayout activityAboutRoot = (ConstraintLayout) rootView;

            id = R.id.activity_about_toolbar;
            MaterialToolbar activityAboutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityAboutToolbar == null) {
                break missingId;
            }

            id = R.id.fragment_about_build;
            TextView fragmentAboutBuild = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutBuild == null) {
                break missingId;
            }

            id = R.id.fragment_about_cc_link;
            TextView fragmentAboutCcLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutCcLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_contact_us;
            MaterialButton fragmentAboutContactUs = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutContactUs == null) {
                break missingId;
            }

            id = R.id.fragment_about_designer_link;
            TextView fragmentAboutDesignerLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutDesignerLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_developer_link;
            TextView fragmentAboutDeveloperLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutDeveloperLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_frostwire_link;
            TextView fragmentAboutFrostwireLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutFrostwireLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_google_link;
            TextView fragmentAboutGoogleLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutGoogleLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_jlibtorrent_version;
            TextView fragmentAboutJlibtorrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutJlibtorrentVersion == null) {
                break missingId;
            }

            id = R.id.fragment_about_libtorrent_link;
            TextView fragmentAboutLibtorrentLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutLibtorrentLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_pexels;
            TextView fragmentAboutPexels = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutPexels == null) {
                break missingId;
            }

            id = R.id.fragment_about_product_link;
            TextView fragmentAboutProductLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutProductLink == null) {
                break missingId;
            }

            id = R.id.fragment_about_sdk;
            TextView fragmentAboutSdk = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutSdk == null) {
                break missingId;
            }

            id = R.id.fragment_about_title;
            TextView fragmentAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAboutTitle == null) {
                break missingId;
            }

            // Reached only when no break ran, so every argument is non-null. The root is cast
            // again here, which makes rootView and activityAboutRoot the same object.
            return new ActivityAboutBinding((ConstraintLayout) rootView, activityAboutContainer, activityAboutHeader, activityAboutRoot, activityAboutToolbar, fragmentAboutBuild, fragmentAboutCcLink, fragmentAboutContactUs, fragmentAboutDesignerLink, fragmentAboutDeveloperLink, fragmentAboutFrostwireLink, fragmentAboutGoogleLink, fragmentAboutJlibtorrentVersion, fragmentAboutLibtorrentLink, fragmentAboutPexels, fragmentAboutProductLink, fragmentAboutSdk, fragmentAboutTitle);
        }
        // Runs only after a break. getResourceName turns the int left in id into a readable name
        // of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException. Code that must tolerate a layout
        // without one of these ids has to catch it, because no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
