/*
 * Binds the create-web-search screen layout, R.layout.activity_web_search_create, to an object
 * with a TabLayout, a ViewPager2, a toolbar, a header and a container. inflate builds the tree and
 * passes its ConstraintLayout root to bind. bind looks up five children by ID and either returns
 * the object or throws a NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWebSearchCreateBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tab layout and pager IDs use the activity_create_web_search prefix, while the other views
   * use activity_web_search_create. Searches across layout and code need both orders.
   */
  @NonNull
  public final TabLayout activityCreateWebSearchTablayout;

  /**
   * This class does not connect the pager to the tab layout; bind only checks that both exist.
   */
  @NonNull
  public final ViewPager2 activityCreateWebSearchViewPager;

  @NonNull
  public final LinearLayout activityWebSearchCreateContainer;

  @NonNull
  public final LinearLayout activityWebSearchCreateHeader;

  /**
   * The root view itself, cast in bind, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityWebSearchCreateRoot;

  @NonNull
  public final MaterialToolbar activityWebSearchCreateToolbar;

  /**
   * Parameters follow field order. The two LinearLayouts share a type, so an argument swap in bind
   * would compile but cross them.
   */
  private ActivityWebSearchCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityCreateWebSearchTablayout,
      @NonNull ViewPager2 activityCreateWebSearchViewPager,
      @NonNull LinearLayout activityWebSearchCreateContainer,
      @NonNull LinearLayout activityWebSearchCreateHeader,
      @NonNull ConstraintLayout activityWebSearchCreateRoot,
      @NonNull MaterialToolbar activityWebSearchCreateToolbar) {
    this.rootView = rootView;
    this.activityCreateWebSearchTablayout = activityCreateWebSearchTablayout;
    this.activityCreateWebSearchViewPager = activityCreateWebSearchViewPager;
    this.activityWebSearchCreateContainer = activityWebSearchCreateContainer;
    this.activityWebSearchCreateHeader = activityWebSearchCreateHeader;
    this.activityWebSearchCreateRoot = activityWebSearchCreateRoot;
    this.activityWebSearchCreateToolbar = activityWebSearchCreateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSearchCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to turn into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSearchCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind needs; the
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_search_create, parent, false);
    if (attachToParent) {
      // Only on request; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSearchCreateBinding bind(@NonNull View rootView) {
        int id;
        // If the tab layout and pager are found but the container is not, id is
        // R.id.activity_web_search_create_container when control leaves the block.
        missingId: {
            id = R.id.activity_create_web_search_tablayout;
            TabLayout activityCreateWebSearchTablayout = ViewBindings.findChildViewById(rootView, id);
            if (activityCreateWebSearchTablayout == null) {
                break missingId;
            }

            id = R.id.activity_create_web_search_view_pager;
            ViewPager2 activityCreateWebSearchViewPager = ViewBindings.findChildViewById(rootView, id);
            if (activityCreateWebSearchViewPager == null) {
                break missingId;
            }

            id = R.id.activity_web_search_create_container;
            LinearLayout activityWebSearchCreateContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchCreateContainer == null) {
                break missingId;
            }

            id = R.id.activity_web_search_create_header;
            LinearLayout activityWebSearchCreateHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchCreateHeader == null) {
                break missingId;
            }

            // The cast falls between lookups, so a non-ConstraintLayout root throws
            // ClassCastException before the toolbar is checked.
            ConstraintLayout activityWebSearchCreateRoot = (ConstraintLayout) rootView;

            id = R.id.activity_web_search_create_toolbar;
            MaterialToolbar activityWebSearchCreateToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityWebSearchCreateToolbar == null) {
                break missingId;
            }

            // Reached only after all five child lookups returned a view.
            return new ActivityWebSearchCreateBinding((ConstraintLayout) rootView, activityCreateWebSearchTablayout, activityCreateWebSearchViewPager, activityWebSearchCreateContainer, activityWebSearchCreateHeader, activityWebSearchCreateRoot, activityWebSearchCreateToolbar);
        }
        // Turns the ID left in id into its resource name. An ID unknown to the resources would
        // make this throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
