/*
 * Inflates activity_main and binds its bottom navigation view with its container, the header, the
 * toolbar, a toolbar placeholder FrameLayout and a FrameLayout under fragment_view. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves each required id below the
 * root and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot and activityMainRoot return the same
 * ConstraintLayout.
 */
package com.draravel.webbiebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.draravel.webbiebase.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView activityMainBottomNavigation;

    @NonNull
    public final LinearLayout activityMainBottomNavigationContainer;

    @NonNull
    public final LinearLayout activityMainHeader;

    @NonNull
    public final ConstraintLayout activityMainRoot;

    /**
     * Only located here; what is shown inside this FrameLayout is not managed by the binding.
     */
    @NonNull
    public final FrameLayout fragmentView;

    @NonNull
    public final MaterialToolbar toolbarMain;

    /**
     * A separate FrameLayout from toolbarMain; bind requires both ids to exist and attaches no
     * behaviour to either.
     */
    @NonNull
    public final FrameLayout toolbarMainPlaceholder;

    /**
     * Private, so a binding exists only after bind has checked every view.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView activityMainBottomNavigation,
            @NonNull LinearLayout activityMainBottomNavigationContainer,
            @NonNull LinearLayout activityMainHeader, @NonNull ConstraintLayout activityMainRoot,
            @NonNull FrameLayout fragmentView, @NonNull MaterialToolbar toolbarMain,
            @NonNull FrameLayout toolbarMainPlaceholder) {
        this.rootView = rootView;
        this.activityMainBottomNavigation = activityMainBottomNavigation;
        this.activityMainBottomNavigationContainer = activityMainBottomNavigationContainer;
        this.activityMainHeader = activityMainHeader;
        this.activityMainRoot = activityMainRoot;
        this.fragmentView = fragmentView;
        this.toolbarMain = toolbarMain;
        this.toolbarMainPlaceholder = toolbarMainPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root keeps no LayoutParams from the XML until it is placed in a
     * container that supplies them.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent but
        // returns the root itself. Adding it is left to the next lines, and bind always receives
        // the layout's top view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up six ids in a fixed order, storing each in id first. Example: if toolbar_main is
     * missing, the first four lookups pass, id holds R.id.toolbar_main when null comes back, and
     * the placeholder is never checked.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_main_bottom_navigation;
            // Cast to BottomNavigationView on assignment; a view of another class with this id
            // throws ClassCastException instead of reaching the missing-id message.
            BottomNavigationView activityMainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBottomNavigation == null) {
                break missingId;
            }

            id = R.id.activity_main_bottom_navigation_container;
            LinearLayout activityMainBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBottomNavigationContainer == null) {
                break missingId;
            }

            id = R.id.activity_main_header;
            LinearLayout activityMainHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityMainHeader == null) {
                break missingId;
            }

            // The root is bound by cast, not by id, because findChildViewById searches only below
            // rootView. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout activityMainRoot = (ConstraintLayout) rootView;

            id = R.id.fragment_view;
            FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            id = R.id.toolbar_main;
            MaterialToolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMain == null) {
                break missingId;
            }

            id = R.id.toolbar_main_placeholder;
            FrameLayout toolbarMainPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainPlaceholder == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; the two FrameLayouts
            // and the two LinearLayouts could be swapped without a compile error.
            return new ActivityMainBinding((ConstraintLayout) rootView, activityMainBottomNavigation,
                    activityMainBottomNavigationContainer, activityMainHeader, activityMainRoot,
                    fragmentView, toolbarMain, toolbarMainPlaceholder);
        }
        // Reached only after a break. The resolved name in package:type/entry form identifies
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
