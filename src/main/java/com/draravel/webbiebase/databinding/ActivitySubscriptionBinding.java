/*
 * Binds the subscription screen layout, R.layout.activity_subscription, to an object with
 * twenty-one public view fields. These are the toolbar and header, a TabLayout and a ViewPager2,
 * three benefit images, status texts with a loading spinner, two MaterialCardViews and two
 * MaterialButtons. The inflate overloads inflate the layout and pass its ConstraintLayout root to
 * bind. bind runs twenty lookups by ID in field order; the first that finds nothing stops the run,
 * and its ID goes into a NullPointerException. On success, the private constructor copies each
 * view into a final field, and the object never changes afterwards.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view holder with no behaviour: callers read the fields and attach their own listeners,
 * adapters and text.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activitySubscriptionContainer;

  @NonNull
  public final LinearLayout activitySubscriptionHeader;

  /**
   * The same object as rootView, exposed as a field; bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout activitySubscriptionRoot;

  /**
   * This class does not connect the tab layout to the view pager. bind only checks that both
   * exist.
   */
  @NonNull
  public final TabLayout activitySubscriptionTablayout;

  @NonNull
  public final MaterialToolbar activitySubscriptionToolbar;

  @NonNull
  public final ViewPager2 activitySubscriptionViewPager;

  /**
   * benefit1 to benefit3 are three separate required ImageView fields rather than a list, and
   * their lookups run in number order.
   */
  @NonNull
  public final ImageView benefit1;

  @NonNull
  public final ImageView benefit2;

  @NonNull
  public final ImageView benefit3;

  /**
   * Any view with this ID must be a MaterialCardView or a subclass; another type makes the
   * assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialCardView fragmentSubscriptionDetailsContainer;

  @NonNull
  public final MaterialButton manageSubscriptionsButton;

  @NonNull
  public final TextView subscriptionBenefitsTitle;

  @NonNull
  public final TextView subscriptionContent;

  @NonNull
  public final TextView subscriptionDate;

  /**
   * The active and inactive status texts are separate TextViews and both must exist. Nothing here
   * decides which one is visible.
   */
  @NonNull
  public final TextView subscriptionStatusActive;

  @NonNull
  public final TextView subscriptionStatusInactive;

  @NonNull
  public final TextView subscriptionStatusInfo;

  /**
   * A ProgressBar, so any ProgressBar subclass with this ID also binds.
   */
  @NonNull
  public final ProgressBar subscriptionStatusLoading;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final MaterialCardView subscriptionWebbiePlusOneTime;

  @NonNull
  public final MaterialButton subscriptionWebbiePlusOneTimeButton;

  /**
   * Argument order must match the call in bind exactly. There are runs of one type, such as the
   * three ImageViews and the six TextViews from subscriptionBenefitsTitle to
   * subscriptionStatusInfo, where a swap would still compile but put views in the wrong fields.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activitySubscriptionContainer,
      @NonNull LinearLayout activitySubscriptionHeader,
      @NonNull ConstraintLayout activitySubscriptionRoot,
      @NonNull TabLayout activitySubscriptionTablayout,
      @NonNull MaterialToolbar activitySubscriptionToolbar,
      @NonNull ViewPager2 activitySubscriptionViewPager, @NonNull ImageView benefit1,
      @NonNull ImageView benefit2, @NonNull ImageView benefit3,
      @NonNull MaterialCardView fragmentSubscriptionDetailsContainer,
      @NonNull MaterialButton manageSubscriptionsButton,
      @NonNull TextView subscriptionBenefitsTitle, @NonNull TextView subscriptionContent,
      @NonNull TextView subscriptionDate, @NonNull TextView subscriptionStatusActive,
      @NonNull TextView subscriptionStatusInactive, @NonNull TextView subscriptionStatusInfo,
      @NonNull ProgressBar subscriptionStatusLoading, @NonNull TextView subscriptionType,
      @NonNull MaterialCardView subscriptionWebbiePlusOneTime,
      @NonNull MaterialButton subscriptionWebbiePlusOneTimeButton) {
    this.rootView = rootView;
    this.activitySubscriptionContainer = activitySubscriptionContainer;
    this.activitySubscriptionHeader = activitySubscriptionHeader;
    this.activitySubscriptionRoot = activitySubscriptionRoot;
    this.activitySubscriptionTablayout = activitySubscriptionTablayout;
    this.activitySubscriptionToolbar = activitySubscriptionToolbar;
    this.activitySubscriptionViewPager = activitySubscriptionViewPager;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.fragmentSubscriptionDetailsContainer = fragmentSubscriptionDetailsContainer;
    this.manageSubscriptionsButton = manageSubscriptionsButton;
    this.subscriptionBenefitsTitle = subscriptionBenefitsTitle;
    this.subscriptionContent = subscriptionContent;
    this.subscriptionDate = subscriptionDate;
    this.subscriptionStatusActive = subscriptionStatusActive;
    this.subscriptionStatusInactive = subscriptionStatusInactive;
    this.subscriptionStatusInfo = subscriptionStatusInfo;
    this.subscriptionStatusLoading = subscriptionStatusLoading;
    this.subscriptionType = subscriptionType;
    this.subscriptionWebbiePlusOneTime = subscriptionWebbiePlusOneTime;
    this.subscriptionWebbiePlusOneTimeButton = subscriptionWebbiePlusOneTimeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind. When the binding comes from inflate, this is the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater without a container to build the root's LayoutParams from,
    // so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, and only on request. A null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching. If benefit_1 and benefit_2 are
        // found but benefit_3 is not, id is R.id.benefit_3 when control leaves the block.
        missingId: {
            id = R.id.activity_subscription_container;
            LinearLayout activitySubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionContainer == null) {
                break missingId;
            }

            id = R.id.activity_subscription_header;
            LinearLayout activitySubscriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionHeader == null) {
                break missingId;
            }

            // The root cast sits before the tab layout lookup. A root that is not a
            // ConstraintLayout throws ClassCastException here, even if later views are missing.
            ConstraintLayout activitySubscriptionRoot = (ConstraintLayout) rootView;

            id = R.id.activity_subscription_tablayout;
            TabLayout activitySubscriptionTablayout = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionTablayout == null) {
                break missingId;
            }

            id = R.id.activity_subscription_toolbar;
            MaterialToolbar activitySubscriptionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionToolbar == null) {
                break missingId;
            }

            id = R.id.activity_subscription_view_pager;
            ViewPager2 activitySubscriptionViewPager = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionViewPager == null) {
                break missingId;
            }

            // The IDs put an underscore before the digit (benefit_1) while the fields drop it
            // (benefit1), so searches across layout and code need both forms.
            id = R.id.benefit_1;
            ImageView benefit1 = ViewBindings.findChildViewById(rootView, id);
            if (benefit1 == null) {
                break missingId;
            }

            id = R.id.benefit_2;
            ImageView benefit2 = ViewBindings.findChildViewById(rootView, id);
            if (benefit2 == null) {
                break missingId;
            }

            id = R.id.benefit_3;
            ImageView benefit3 = ViewBindings.findChildViewById(rootView, id);
            if (benefit3 == null) {
                break missingId;
            }

            id = R.id.fragment_subscription_details_container;
            MaterialCardView fragmentSubscriptionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSubscriptionDetailsContainer == null) {
                break missingId;
            }

            id = R.id.manage_subscriptions_button;
            MaterialButton manageSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscriptionsButton == null) {
                break missingId;
            }

            id = R.id.subscription_benefits_title;
            TextView subscriptionBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionBenefitsTitle == null) {
                break missingId;
            }

            id = R.id.subscription_content;
            TextView subscriptionContent = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionContent == null) {
                break missingId;
            }

            id = R.id.subscription_date;
            TextView subscriptionDate = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDate == null) {
                break missingId;
            }

            id = R.id.subscription_status_active;
            TextView subscriptionStatusActive = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusActive == null) {
                break missingId;
            }

            id = R.id.subscription_status_inactive;
            TextView subscriptionStatusInactive = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusInactive == null) {
                break missingId;
            }

            id = R.id.subscription_status_info;
            TextView subscriptionStatusInfo = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusInfo == null) {
                break missingId;
            }

            id = R.id.subscription_status_loading;
            ProgressBar subscriptionStatusLoading = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusLoading == null) {
                break missingId;
            }

            id = R.id.subscription_type;
            TextView subscriptionType = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionType == null) {
                break missingId;
            }

            // This card and the button after it are the last two lookups. A layout that lacks only
            // these fails after all eighteen earlier lookups have run.
            id = R.id.subscription_webbie_plus_one_time;
            MaterialCardView subscriptionWebbiePlusOneTime = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionWebbiePlusOneTime == null) {
                break missingId;
            }

            id = R.id.subscription_webbie_plus_one_time_button;
            MaterialButton subscriptionWebbiePlusOneTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionWebbiePlusOneTimeButton == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The same root is passed as rootView
            // and as activitySubscriptionRoot.
            return new ActivitySubscriptionBinding((ConstraintLayout) rootView, activitySubscriptionContainer, activitySubscriptionHeader, activitySubscriptionRoot, activitySubscriptionTablayout, activitySubscriptionToolbar, activitySubscriptionViewPager, benefit1, benefit2, benefit3, fragmentSubscriptionDetailsContainer, manageSubscriptionsButton, subscriptionBenefitsTitle, subscriptionContent, subscriptionDate, subscriptionStatusActive, subscriptionStatusInactive, subscriptionStatusInfo, subscriptionStatusLoading, subscriptionType, subscriptionWebbiePlusOneTime, subscriptionWebbiePlusOneTimeButton);
        }
        // Converts the ID left in id to its package:type/entry name. An ID unknown to the
        // resources would make this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers get a complete binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
