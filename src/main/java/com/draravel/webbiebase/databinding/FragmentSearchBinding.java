/*
 * Binds the fragment_search layout, whose root is a RelativeLayout, to twelve typed child views.
 * inflate creates the tree and attaches it only when asked, then passes the root to bind. bind
 * finds each child by ID in field order; the first ID not found ends the labeled block and is
 * reported by name in a NullPointerException. Only a full set of found views reaches the private
 * constructor.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout there; another root class fails with
   * ClassCastException after all twelve lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchError;

  @NonNull
  public final LinearProgressIndicator fragmentSearchInputAnimation;

  /**
   * A ListView, so it takes a ListAdapter rather than a RecyclerView adapter; the binding sets
   * none.
   */
  @NonNull
  public final ListView fragmentSearchResults;

  @NonNull
  public final LinearLayout fragmentSearchSearching;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchDummyLayout;

  @NonNull
  public final MaterialButton viewSearchCancelButton;

  /**
   * A Material TabLayout; the binding adds no tabs to it.
   */
  @NonNull
  public final TabLayout viewSearchInputTabLayoutFileType;

  @NonNull
  public final LinearLayout viewSearchNoResults;

  @NonNull
  public final MaterialButton viewSearchNoResultsWebAlternate;

  @NonNull
  public final MaterialButton viewSearchNoResultsWebCreate;

  @NonNull
  public final LinearLayout viewSearchProgressNoData;

  /**
   * Private, and in the shown code called only from bind. Six LinearLayout and three
   * MaterialButton parameters share types, so the argument order in bind must match this list or
   * fields silently point at the wrong views.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSearchError,
      @NonNull LinearProgressIndicator fragmentSearchInputAnimation,
      @NonNull ListView fragmentSearchResults, @NonNull LinearLayout fragmentSearchSearching,
      @NonNull LinearLayout searchContainer, @NonNull LinearLayout searchDummyLayout,
      @NonNull MaterialButton viewSearchCancelButton,
      @NonNull TabLayout viewSearchInputTabLayoutFileType,
      @NonNull LinearLayout viewSearchNoResults,
      @NonNull MaterialButton viewSearchNoResultsWebAlternate,
      @NonNull MaterialButton viewSearchNoResultsWebCreate,
      @NonNull LinearLayout viewSearchProgressNoData) {
    this.rootView = rootView;
    this.fragmentSearchError = fragmentSearchError;
    this.fragmentSearchInputAnimation = fragmentSearchInputAnimation;
    this.fragmentSearchResults = fragmentSearchResults;
    this.fragmentSearchSearching = fragmentSearchSearching;
    this.searchContainer = searchContainer;
    this.searchDummyLayout = searchDummyLayout;
    this.viewSearchCancelButton = viewSearchCancelButton;
    this.viewSearchInputTabLayoutFileType = viewSearchInputTabLayoutFileType;
    this.viewSearchNoResults = viewSearchNoResults;
    this.viewSearchNoResultsWebAlternate = viewSearchNoResultsWebAlternate;
    this.viewSearchNoResultsWebCreate = viewSearchNoResultsWebCreate;
    this.viewSearchProgressNoData = viewSearchProgressNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until it
   * is added to a container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * below.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, not parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID in field order; a null result breaks out of the labeled block, so no later
   * lookup runs. Example: if view_search_no_results is absent, id holds that ID at the break, and
   * the three IDs after it are never looked up.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.fragment_search_error;
            LinearLayout fragmentSearchError = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchError == null) {
                break missingId;
            }

            id = R.id.fragment_search_input_animation;
            // The result is cast to LinearProgressIndicator at this assignment; a view of another
            // class at this ID throws ClassCastException rather than breaking out of the block.
            LinearProgressIndicator fragmentSearchInputAnimation = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchInputAnimation == null) {
                break missingId;
            }

            id = R.id.fragment_search_results;
            ListView fragmentSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchResults == null) {
                break missingId;
            }

            id = R.id.fragment_search_searching;
            LinearLayout fragmentSearchSearching = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchSearching == null) {
                break missingId;
            }

            id = R.id.search_container;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_dummy_layout;
            LinearLayout searchDummyLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchDummyLayout == null) {
                break missingId;
            }

            id = R.id.view_search_cancel_button;
            MaterialButton viewSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchCancelButton == null) {
                break missingId;
            }

            id = R.id.view_search_input_tab_layout_file_type;
            TabLayout viewSearchInputTabLayoutFileType = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchInputTabLayoutFileType == null) {
                break missingId;
            }

            id = R.id.view_search_no_results;
            LinearLayout viewSearchNoResults = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchNoResults == null) {
                break missingId;
            }

            id = R.id.view_search_no_results_web_alternate;
            MaterialButton viewSearchNoResultsWebAlternate = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchNoResultsWebAlternate == null) {
                break missingId;
            }

            id = R.id.view_search_no_results_web_create;
            MaterialButton viewSearchNoResultsWebCreate = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchNoResultsWebCreate == null) {
                break missingId;
            }

            id = R.id.view_search_progress_no_data;
            LinearLayout viewSearchProgressNoData = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchProgressNoData == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, which keeps every @NonNull
            // field true.
            return new FragmentSearchBinding((RelativeLayout) rootView, fragmentSearchError, fragmentSearchInputAnimation, fragmentSearchResults, fragmentSearchSearching, searchContainer, searchDummyLayout, viewSearchCancelButton, viewSearchInputTabLayoutFileType, viewSearchNoResults, viewSearchNoResultsWebAlternate, viewSearchNoResultsWebCreate, viewSearchProgressNoData);
        }
        // Only a break reaches this line; getResourceName turns the int ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
