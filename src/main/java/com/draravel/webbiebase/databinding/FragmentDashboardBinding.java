package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the dashboard layout. Its root is a ScrollView, and getRoot returns exactly that
 * type.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view, so its inner views are reached through this object, not
   * directly from the dashboard binding. The same holds for dashboardFeatureGuide,
   * dashboardReferral and dashboardSupportUs.
   */
  @NonNull
  public final ViewListItemFeatureBinding dashboardAchievementsContainer;

  @NonNull
  public final TextView dashboardActiveCount;

  @NonNull
  public final LinearLayout dashboardActiveDownloads;

  @NonNull
  public final RecyclerView dashboardActiveList;

  /**
   * Also a nested binding, but of a different type from the feature entries.
   */
  @NonNull
  public final ViewListItemShimmerBinding dashboardActiveShimmer;

  @NonNull
  public final MaterialCardView dashboardAddTorrent;

  @NonNull
  public final ConstraintLayout dashboardConstraintLayoutContainer;

  @NonNull
  public final MaterialCardView dashboardDownloadMode;

  @NonNull
  public final AppCompatAutoCompleteTextView dashboardDownloadTerm;

  @NonNull
  public final LinearLayout dashboardDummyLayout;

  @NonNull
  public final ViewListItemFeatureBinding dashboardFeatureGuide;

  @NonNull
  public final LinearLayout dashboardFeatures;

  @NonNull
  public final LinearLayout dashboardMainSearch;

  @NonNull
  public final LinearLayout dashboardPlaybackContainer;

  @NonNull
  public final MaterialButton dashboardPlaybackHide;

  @NonNull
  public final MaterialButton dashboardPlaybackHistory;

  @NonNull
  public final RecyclerView dashboardPlaybackList;

  @NonNull
  public final RecyclerView dashboardRecentList;

  /**
   * A plain LinearLayout, unlike dashboardActiveShimmer, which is a nested binding. Code treating
   * both placeholders alike has to handle the two types differently.
   */
  @NonNull
  public final LinearLayout dashboardRecentShimmer;

  @NonNull
  public final LinearLayout dashboardRecents;

  @NonNull
  public final MaterialButton dashboardRecentsShortcut;

  @NonNull
  public final ViewListItemFeatureBinding dashboardReferral;

  /**
   * Has the same ScrollView type as the private root, but the two are separate constructor
   * arguments. Only rootView is what getRoot returns.
   */
  @NonNull
  public final ScrollView dashboardRoot;

  @NonNull
  public final MaterialButton dashboardSearchButton;

  @NonNull
  public final MaterialCardView dashboardSearchContainer;

  @NonNull
  public final ImageView dashboardSearchIcon;

  @NonNull
  public final MaterialCardView dashboardSearchMode;

  @NonNull
  public final MaterialButton dashboardSelectSearch;

  @NonNull
  public final LinearLayout dashboardSubscribeLayout;

  @NonNull
  public final MaterialCardView dashboardSubscribeSection;

  @NonNull
  public final ViewListItemFeatureBinding dashboardSupportUs;

  @NonNull
  public final LinearLayout dashboardWelcomeSection;

  private FragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull ViewListItemFeatureBinding dashboardAchievementsContainer,
      @NonNull TextView dashboardActiveCount, @NonNull LinearLayout dashboardActiveDownloads,
      @NonNull RecyclerView dashboardActiveList,
      @NonNull ViewListItemShimmerBinding dashboardActiveShimmer,
      @NonNull MaterialCardView dashboardAddTorrent,
      @NonNull ConstraintLayout dashboardConstraintLayoutContainer,
      @NonNull MaterialCardView dashboardDownloadMode,
      @NonNull AppCompatAutoCompleteTextView dashboardDownloadTerm,
      @NonNull LinearLayout dashboardDummyLayout,
      @NonNull ViewListItemFeatureBinding dashboardFeatureGuide,
      @NonNull LinearLayout dashboardFeatures, @NonNull LinearLayout dashboardMainSearch,
      @NonNull LinearLayout dashboardPlaybackContainer,
      @NonNull MaterialButton dashboardPlaybackHide,
      @NonNull MaterialButton dashboardPlaybackHistory,
      @NonNull RecyclerView dashboardPlaybackList, @NonNull RecyclerView dashboardRecentList,
      @NonNull LinearLayout dashboardRecentShimmer, @NonNull LinearLayout dashboardRecents,
      @NonNull MaterialButton dashboardRecentsShortcut,
      @NonNull ViewListItemFeatureBinding dashboardReferral, @NonNull ScrollView dashboardRoot,
      @NonNull MaterialButton dashboardSearchButton,
      @NonNull MaterialCardView dashboardSearchContainer,
      @NonNull ImageView dashboardSearchIcon, @NonNull MaterialCardView dashboardSearchMode,
      @NonNull MaterialButton dashboardSelectSearch,
      @NonNull LinearLayout dashboardSubscribeLayout,
      @NonNull MaterialCardView dashboardSubscribeSection,
      @NonNull ViewListItemFeatureBinding dashboardSupportUs,
      @NonNull LinearLayout dashboardWelcomeSection) {
    this.rootView = rootView;
    this.dashboardAchievementsContainer = dashboardAchievementsContainer;
    this.dashboardActiveCount = dashboardActiveCount;
    this.dashboardActiveDownloads = dashboardActiveDownloads;
    this.dashboardActiveList = dashboardActiveList;
    this.dashboardActiveShimmer = dashboardActiveShimmer;
    this.dashboardAddTorrent = dashboardAddTorrent;
    this.dashboardConstraintLayoutContainer = dashboardConstraintLayoutContainer;
    this.dashboardDownloadMode = dashboardDownloadMode;
    this.dashboardDownloadTerm = dashboardDownloadTerm;
    this.dashboardDummyLayout = dashboardDummyLayout;
    this.dashboardFeatureGuide = dashboardFeatureGuide;
    this.dashboardFeatures = dashboardFeatures;
    this.dashboardMainSearch = dashboardMainSearch;
    this.dashboardPlaybackContainer = dashboardPlaybackContainer;
    this.dashboardPlaybackHide = dashboardPlaybackHide;
    this.dashboardPlaybackHistory = dashboardPlaybackHistory;
    this.dashboardPlaybackList = dashboardPlaybackList;
    this.dashboardRecentList = dashboardRecentList;
    this.dashboardRecentShimmer = dashboardRecentShimmer;
    this.dashboardRecents = dashboardRecents;
    this.dashboardRecentsShortcut = dashboardRecentsShortcut;
    this.dashboardReferral = dashboardReferral;
    this.dashboardRoot = dashboardRoot;
    this.dashboardSearchButton = dashboardSearchButton;
    this.dashboardSearchContainer = dashboardSearchContainer;
    this.dashboardSearchIcon = dashboardSearchIcon;
    this.dashboardSearchMode = dashboardSearchMode;
    this.dashboardSelectSearch = dashboardSelectSearch;
    this.dashboardSubscribeLayout = dashboardSubscribeLayout;
    this.dashboardSubscribeSection = dashboardSubscribeSection;
    this.dashboardSupportUs = dashboardSupportUs;
    this.dashboardWelcomeSection = dashboardWelcomeSection;
  }

  /**
   * Covariant override: it returns ScrollView instead of View, so scroll methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
