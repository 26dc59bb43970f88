/*
 * Inflates activity_achievements and exposes its toolbar, tab layout, header rows, count label,
 * SwipeLayout and RecyclerView as final fields of one object. inflate builds the tree and hands it
 * to bind. bind checks each required id below the root in order, and either returns a fully
 * populated binding or throws an exception naming the first absent id. The root ConstraintLayout
 * is held twice: as the private field behind getRoot and as activityAchievementsRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.draravel.webbiebase.gui.views.SwipeLayout;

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

    /**
     * Typed as the app's SwipeLayout, so the view under this id must be that class or a subclass.
     * A view of any other class there makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final SwipeLayout activityAchievementsSwipe;

    @NonNull
    public final TabLayout activityAchievementsTabLayout;

    @NonNull
    public final MaterialToolbar activityAchievementsToolbar;

    /**
     * Reached only from bind, and only once all seven looked-up views are non-null.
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the new root is added to parent. Inflating with
   * attachToRoot false makes the inflater return the layout's own root rather than parent, which
   * is the view bind expects to receive.
   */
  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and can name
        // the missing view afterwards.
        int id;
        missingId: {
            id = R.id.activity_achievement_count;
            TextView activityAchievementCount = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementCount == null) {
                break missingId;
            }

            id = R.id.activity_achievements_header;
            LinearLayout activityAchievementsHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsHeader == null) {
                break missingId;
            }

            id = R.id.activity_achievements_list;
            // As with every step here, a null result jumps out of the block, so no later lookup
            // and no constructor call happens.
            RecyclerView activityAchievementsList = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsList == null) {
                break missingId;
            }

            id = R.id.activity_achievements_list_heading;
            LinearLayout activityAchievementsListHeading = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsListHeading == null) {
                break missingId;
            }

            // The root is bound by a cast instead of a search, because findChildViewById looks
            // only below rootView and would never match the root's own id.
            ConstraintLayout activityAchievementsRoot = (ConstraintLayout) rootView;

            id = R.id.activity_achievements_swipe;
            SwipeLayout activityAchievementsSwipe = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsSwipe == null) {
                break missingId;
            }

            id = R.id.activity_achievements_tab_layout;
            TabLayout activityAchievementsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsTabLayout == null) {
                break missingId;
            }

            id = R.id.activity_achievements_toolbar;
            MaterialToolbar activityAchievementsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityAchievementsToolbar == null) {
                break missingId;
            }

            return new ActivityAchievementsBinding((ConstraintLayout) rootView, activityAchievementCount, activityAchievementsHeader, activityAchievementsList, activityAchievementsListHeading, activityAchievementsRoot, activityAchievementsSwipe, activityAchievementsTabLayout, activityAchievementsToolbar);
        }
        // Example: a layout without activity_achievements_tab_layout passes the first five
        // lookups, sets id to that resource, gets null and breaks. This line then resolves the
        // name, and the next line throws with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
