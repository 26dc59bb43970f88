/*
 * Binds the fragment_dashboard layout, whose root is a ScrollView, to typed fields for its
 * children. Four of those children are nested ViewListItemFeatureBinding objects and one is a
 * ViewListItemShimmerBinding. inflate builds the tree and passes the root to bind. bind finds each
 * child by ID in a fixed order, hands included sections to their own class's bind, and on the
 * first absent ID leaves the labeled block to throw a NullPointerException naming it. The root is
 * exposed twice, through getRoot and through dashboardRoot, and both hold the same ScrollView
 * object.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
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

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind, cast there; dashboardRoot refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding, not a view: it is built by passing the view found at ID
   * dashboard_achievements_container to ViewListItemFeatureBinding.bind.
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
   * A nested binding of another class, ViewListItemShimmerBinding, built the same way from the
   * view at ID dashboard_active_shimmer.
   */
  @NonNull
  public final ViewListItemShimmerBinding dashboardActiveShimmer;

  @NonNull
  public final MaterialCardView dashboardAddTorrent;

  @NonNull
  public final ConstraintLayout dashboardConstraintLayoutContainer;

  @NonNull
  public final MaterialCardView dashboardDownloadMode;

  /**
   * Typed AppCompatAutoCompleteTextView, so the view at ID dashboard_download_term must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dashboardDownloadTerm;

  @NonNull
  public final LinearLayout dashboardDummyLayout;

  /**
   * Same binding class as dashboardAchievementsContainer; each of the four
   * ViewListItemFeatureBinding fields comes from its own bind call on a different found view.
   */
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
   * A plain LinearLayout, unlike dashboardActiveShimmer, which is a nested binding, so only the
   * container itself is exposed here.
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
   * Not looked up by ID: bind sets it to the root itself, so it is the same object as rootView and
   * as the value getRoot returns.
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

  /**
   * Private, and in the shown code called only from bind. With nine LinearLayout, five
   * MaterialButton, five MaterialCardView and four ViewListItemFeatureBinding parameters, plus two
   * ScrollViews, the argument order in bind must match this list exactly; a swap still compiles
   * but binds the wrong views.
   */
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
    // Assigned straight from the parameters; no view is copied, so each field aliases a view in
    // the live tree.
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
   * Returns the ScrollView bind received; the covariant return type spares callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }


  /**
   * Inflates with a null parent, so the root's layout_ attributes give no LayoutParams until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation; when attachToParent is true it must also be
   * non-null, because the root is added to it by hand.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument makes inflate return the layout's own root; with true it would
    // return parent, and bind would then receive the wrong view as its root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same end result as letting LayoutInflater attach, while
      // root keeps pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in field order and leaves the labeled block on the first lookup that returns
   * null; the lines after the block run only on that path. Included sections are checked in two
   * steps: the included view must exist, and then the nested bind runs on it. Anything a nested
   * bind throws propagates out of this method unchanged, since nothing here catches it.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it holds exactly the ID that failed.
        int id;
        missingId: {
            id = R.id.dashboard_achievements_container;
            // Kept as a plain View, since this code uses it only as the argument to
            // ViewListItemFeatureBinding.bind.
            View dashboardAchievementsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardAchievementsContainerView == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind is never handed null; an
            // exception from it bypasses the missing-ID message below.
            ViewListItemFeatureBinding dashboardAchievementsContainer = ViewListItemFeatureBinding.bind(dashboardAchievementsContainerView);

            id = R.id.dashboard_active_count;
            TextView dashboardActiveCount = ViewBindings.findChildViewById(rootView, id);
            if (dashboardActiveCount == null) {
                break missingId;
            }

            id = R.id.dashboard_active_downloads;
            LinearLayout dashboardActiveDownloads = ViewBindings.findChildViewById(rootView, id);
            if (dashboardActiveDownloads == null) {
                break missingId;
            }

            id = R.id.dashboard_active_list;
            RecyclerView dashboardActiveList = ViewBindings.findChildViewById(rootView, id);
            if (dashboardActiveList == null) {
                break missingId;
            }

            id = R.id.dashboard_active_shimmer;
            // The same two-step pattern, here with ViewListItemShimmerBinding for the included
            // view.
            View dashboardActiveShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardActiveShimmerView == null) {
                break missingId;
            }
            ViewListItemShimmerBinding dashboardActiveShimmer = ViewListItemShimmerBinding.bind(dashboardActiveShimmerView);

            id = R.id.dashboard_add_torrent;
            MaterialCardView dashboardAddTorrent = ViewBindings.findChildViewById(rootView, id);
            if (dashboardAddTorrent == null) {
                break missingId;
            }

            id = R.id.dashboard_constraint_layout_container;
            ConstraintLayout dashboardConstraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardConstraintLayoutContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_download_mode;
            MaterialCardView dashboardDownloadMode = ViewBindings.findChildViewById(rootView, id);
            if (dashboardDownloadMode == null) {
                break missingId;
            }

            id = R.id.dashboard_download_term;
            AppCompatAutoCompleteTextView dashboardDownloadTerm = ViewBindings.findChildViewById(rootView, id);
            if (dashboardDownloadTerm == null) {
                break missingId;
            }

            id = R.id.dashboard_dummy_layout;
            LinearLayout dashboardDummyLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardDummyLayout == null) {
                break missingId;
            }

            id = R.id.dashboard_feature_guide;
            View dashboardFeatureGuideView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardFeatureGuideView == null) {
                break missingId;
            }
            ViewListItemFeatureBinding dashboardFeatureGuide = ViewListItemFeatureBinding.bind(dashboardFeatureGuideView);

            id = R.id.dashboard_features;
            LinearLayout dashboardFeatures = ViewBindings.findChildViewById(rootView, id);
            if (dashboardFeatures == null) {
                break missingId;
            }

            id = R.id.dashboard_main_search;
            LinearLayout dashboardMainSearch = ViewBindings.findChildViewById(rootView, id);
            if (dashboardMainSearch == null) {
                break missingId;
            }

            id = R.id.dashboard_playback_container;
            LinearLayout dashboardPlaybackContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardPlaybackContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_playback_hide;
            MaterialButton dashboardPlaybackHide = ViewBindings.findChildViewById(rootView, id);
            if (dashboardPlaybackHide == null) {
                break missingId;
            }

            id = R.id.dashboard_playback_history;
            MaterialButton dashboardPlaybackHistory = ViewBindings.findChildViewById(rootView, id);
            if (dashboardPlaybackHistory == null) {
                break missingId;
            }

            id = R.id.dashboard_playback_list;
            RecyclerView dashboardPlaybackList = ViewBindings.findChildViewById(rootView, id);
            if (dashboardPlaybackList == null) {
                break missingId;
            }

            id = R.id.dashboard_recent_list;
            RecyclerView dashboardRecentList = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRecentList == null) {
                break missingId;
            }

            id = R.id.dashboard_recent_shimmer;
            // Any view at this ID that is not a LinearLayout throws ClassCastException at this
            // assignment rather than breaking out of the block.
            LinearLayout dashboardRecentShimmer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRecentShimmer == null) {
                break missingId;
            }

            id = R.id.dashboard_recents;
            LinearLayout dashboardRecents = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRecents == null) {
                break missingId;
            }

            id = R.id.dashboard_recents_shortcut;
            MaterialButton dashboardRecentsShortcut = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRecentsShortcut == null) {
                break missingId;
            }

            id = R.id.dashboard_referral;
            View dashboardReferralView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardReferralView == null) {
                break missingId;
            }
            ViewListItemFeatureBinding dashboardReferral = ViewListItemFeatureBinding.bind(dashboardReferralView);

            // No lookup and no null check: the root itself is used, and id is left at
            // dashboard_referral. A root that is not a ScrollView throws ClassCastException here,
            // partway through the lookups, before the later IDs are checked.
            ScrollView dashboardRoot = (ScrollView) rootView;

            id = R.id.dashboard_search_button;
            MaterialButton dashboardSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSearchButton == null) {
                break missingId;
            }

            id = R.id.dashboard_search_container;
            MaterialCardView dashboardSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSearchContainer == null) {
                break missingId;
            }

            id = R.id.dashboard_search_icon;
            ImageView dashboardSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSearchIcon == null) {
                break missingId;
            }

            id = R.id.dashboard_search_mode;
            MaterialCardView dashboardSearchMode = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSearchMode == null) {
                break missingId;
            }

            id = R.id.dashboard_select_search;
            MaterialButton dashboardSelectSearch = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSelectSearch == null) {
                break missingId;
            }

            id = R.id.dashboard_subscribe_layout;
            LinearLayout dashboardSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSubscribeLayout == null) {
                break missingId;
            }

            id = R.id.dashboard_subscribe_section;
            MaterialCardView dashboardSubscribeSection = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSubscribeSection == null) {
                break missingId;
            }

            id = R.id.dashboard_support_us;
            View dashboardSupportUsView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardSupportUsView == null) {
                break missingId;
            }
            ViewListItemFeatureBinding dashboardSupportUs = ViewListItemFeatureBinding.bind(dashboardSupportUsView);

            id = R.id.dashboard_welcome_section;
            LinearLayout dashboardWelcomeSection = ViewBindings.findChildViewById(rootView, id);
            if (dashboardWelcomeSection == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed twice as the same
            // object, filling both the private root field and the public dashboardRoot field.
            return new FragmentDashboardBinding((ScrollView) rootView, dashboardAchievementsContainer, dashboardActiveCount, dashboardActiveDownloads, dashboardActiveList, dashboardActiveShimmer, dashboardAddTorrent, dashboardConstraintLayoutContainer, dashboardDownloadMode, dashboardDownloadTerm, dashboardDummyLayout, dashboardFeatureGuide, dashboardFeatures, dashboardMainSearch, dashboardPlaybackContainer, dashboardPlaybackHide, dashboardPlaybackHistory, dashboardPlaybackList, dashboardRecentList, dashboardRecentShimmer, dashboardRecents, dashboardRecentsShortcut, dashboardReferral, dashboardRoot, dashboardSearchButton, dashboardSearchContainer, dashboardSearchIcon, dashboardSearchMode, dashboardSelectSearch, dashboardSubscribeLayout, dashboardSubscribeSection, dashboardSupportUs, dashboardWelcomeSection);
        }
        // Runs only after a break. Example: if dashboard_search_icon is absent, lookups stop
        // there, dashboard_search_mode and the later IDs are never checked, and getResourceName
        // gives a package:type/entry name ending in id/dashboard_search_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a binding with a null field keeps every @NonNull
        // field true for any instance bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
