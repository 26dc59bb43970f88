package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the search layout. Results use a ListView rather than the RecyclerView found in the
 * other bindings here, so any adapter for it follows the ListAdapter API.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchError;

  @NonNull
  public final LinearProgressIndicator fragmentSearchInputAnimation;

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
   * Only the TabLayout reference is held. This class adds no tabs or listeners.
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

}
