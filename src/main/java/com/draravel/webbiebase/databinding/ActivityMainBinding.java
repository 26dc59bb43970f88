package com.draravel.webbiebase.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main screen. Only this class can create it, through its private constructor.
 */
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

    @NonNull
    public final FrameLayout fragmentView;

    @NonNull
    public final MaterialToolbar toolbarMain;

    @NonNull
    public final FrameLayout toolbarMainPlaceholder;

    /**
     * fragmentView and toolbarMainPlaceholder are both FrameLayouts, and the header and navigation
     * container are both LinearLayouts. Swapping the arguments of either pair still compiles but
     * binds the wrong views.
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

    /**
     * Returns the stored root as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
