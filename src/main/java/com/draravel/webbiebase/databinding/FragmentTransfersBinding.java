package com.draravel.webbiebase.databinding;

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

/**
 * Binding with a ConstraintLayout root that also holds fragmentTransferContainer, a second
 * ConstraintLayout; getRoot returns rootView, not that container.
 */
public final class FragmentTransfersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TransfersNoSeedsView fragmentTransfersNoSeedsView;

  @NonNull
  public final MaterialButton fragmentTransfersSort;

  @NonNull
  public final SwipeLayout fragmentTransfersSwipe;

  /**
   * Private constructor. Four parameters are LinearLayout and two, root included, are
   * ConstraintLayout, so a swap within either group still compiles; keep the order matched to the
   * fields.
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

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
