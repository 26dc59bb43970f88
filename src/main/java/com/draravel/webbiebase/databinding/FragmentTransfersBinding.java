/*
 * Binds the fragment_transfers layout, whose root is a ConstraintLayout, and exposes its list,
 * tabs, sort button, progress bar, header rows and the app's SwipeLayout and TransfersNoSeedsView
 * as public final fields. Callers inflate through one of the two inflate overloads or call bind on
 * an existing tree. bind looks up every id in order and throws a NullPointerException naming the
 * first id it cannot find; it builds the binding only after all lookups succeed, so no field of a
 * returned binding is null.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.draravel.webbiebase.gui.views.SwipeLayout;
import com.draravel.webbiebase.gui.views.TransfersNoSeedsView;

public final class FragmentTransfersBinding implements ViewBinding {
  /**
   * Declared ConstraintLayout like fragmentTransferContainer, but this is the root view given to
   * bind, not a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids for the first three fields use the fragment_transfer prefix and the rest use
   * fragment_transfers; bind looks each one up under exactly the spelling shown.
   */
  @NonNull
  public final LinearLayout fragmentTransferAdView;

  @NonNull
  public final ProgressBar fragmentTransferAdViewLoading;

  @NonNull
  public final ConstraintLayout fragmentTransferContainer;

  @NonNull
  public final TextView fragmentTransfersCount;

  @NonNull
  public final LinearLayout fragmentTransfersEmpty;

  @NonNull
  public final LinearLayout fragmentTransfersHeaderSection;

  @NonNull
  public final TabLayout fragmentTransfersLayoutTabLayout;

  @NonNull
  public final RecyclerView fragmentTransfersList;

  @NonNull
  public final LinearLayout fragmentTransfersListHeading;

  /**
   * Typed with the app's TransfersNoSeedsView class; a view of any other class under
   * fragment_transfers_no_seeds_view makes bind throw ClassCastException.
   */
  @NonNull
  public final TransfersNoSeedsView fragmentTransfersNoSeedsView;

  @NonNull
  public final MaterialButton fragmentTransfersSort;

  /**
   * Typed as the app's SwipeLayout; it is the last field that bind resolves.
   */
  @NonNull
  public final SwipeLayout fragmentTransfersSwipe;

  /**
   * Private and unchecked; bind, its only caller, has already null-checked every argument.
   */
  private FragmentTransfersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentTransferAdView,
      @NonNull ProgressBar fragmentTransferAdViewLoading,
      @NonNull ConstraintLayout fragmentTransferContainer,
      @NonNull TextView fragmentTransfersCount, @NonNull LinearLayout fragmentTransfersEmpty,
      @NonNull LinearLayout fragmentTransfersHeaderSection,
      @NonNull TabLayout fragmentTransfersLayoutTabLayout,
      @NonNull RecyclerView fragmentTransfersList,
      @NonNull LinearLayout fragmentTransfersListHeading,
      @NonNull TransfersNoSeedsView fragmentTransfersNoSeedsView,
      @NonNull MaterialButton fragmentTransfersSort,
      @NonNull SwipeLayout fragmentTransfersSwipe) {
    this.rootView = rootView;
    this.fragmentTransferAdView = fragmentTransferAdView;
    this.fragmentTransferAdViewLoading = fragmentTransferAdViewLoading;
    this.fragmentTransferContainer = fragmentTransferContainer;
    this.fragmentTransfersCount = fragmentTransfersCount;
    this.fragmentTransfersEmpty = fragmentTransfersEmpty;
    this.fragmentTransfersHeaderSection = fragmentTransfersHeaderSection;
    this.fragmentTransfersLayoutTabLayout = fragmentTransfersLayoutTabLayout;
    this.fragmentTransfersList = fragmentTransfersList;
    this.fragmentTransfersListHeading = fragmentTransfersListHeading;
    this.fragmentTransfersNoSeedsView = fragmentTransfersNoSeedsView;
    this.fragmentTransfersSort = fragmentTransfersSort;
    this.fragmentTransfersSwipe = fragmentTransfersSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root that bind casts;
    // parent, when given, only shapes its layout parameters here.
    View root = inflater.inflate(R.layout.fragment_transfers, parent, false);
    // A true attachToParent requires a non-null parent; the root is attached before bind runs, so
    // a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransfersBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after it can read the id of the failed
        // lookup.
        int id;
        missingId: {
            id = R.id.fragment_transfer_ad_view;
            // findChildViewById returns null for a missing id, and the assignment casts any view
            // it finds to LinearLayout, so a view of another class throws ClassCastException
            // rather than breaking out.
            LinearLayout fragmentTransferAdView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferAdView == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_ad_view_loading;
            ProgressBar fragmentTransferAdViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferAdViewLoading == null) {
                break missingId;
            }

            // Although fragment_transfer_container is a ConstraintLayout like the root, it is
            // looked up by its own id, and a missing one is reported under that name.
            id = R.id.fragment_transfer_container;
            ConstraintLayout fragmentTransferContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferContainer == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_count;
            TextView fragmentTransfersCount = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersCount == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_empty;
            LinearLayout fragmentTransfersEmpty = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersEmpty == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_header_section;
            LinearLayout fragmentTransfersHeaderSection = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersHeaderSection == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_layout_tab_layout;
            TabLayout fragmentTransfersLayoutTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersLayoutTabLayout == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_list;
            RecyclerView fragmentTransfersList = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersList == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_list_heading;
            LinearLayout fragmentTransfersListHeading = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersListHeading == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_no_seeds_view;
            TransfersNoSeedsView fragmentTransfersNoSeedsView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersNoSeedsView == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_sort;
            MaterialButton fragmentTransfersSort = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersSort == null) {
                break missingId;
            }

            id = R.id.fragment_transfers_swipe;
            SwipeLayout fragmentTransfersSwipe = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransfersSwipe == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; rootView itself must be a ConstraintLayout
            // for the cast to pass.
            return new FragmentTransfersBinding((ConstraintLayout) rootView, fragmentTransferAdView, fragmentTransferAdViewLoading, fragmentTransferContainer, fragmentTransfersCount, fragmentTransfersEmpty, fragmentTransfersHeaderSection, fragmentTransfersLayoutTabLayout, fragmentTransfersList, fragmentTransfersListHeading, fragmentTransfersNoSeedsView, fragmentTransfersSort, fragmentTransfersSwipe);
        }
        // Example: a layout without fragment_transfers_sort breaks out with id set to that
        // resource, and getResourceName supplies the name used in the message; it throws
        // Resources.NotFoundException instead for an id outside rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
