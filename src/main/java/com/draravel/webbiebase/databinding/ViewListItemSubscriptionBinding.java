/*
 * Holds direct references to the views of a subscription list item whose top view is a
 * MaterialCardView, so callers can set its price, description and condition texts and wire its
 * select and unsubscribe buttons without repeated lookups. The private constructor stores each
 * view once, and every field is final, so a binding always points at the same view objects;
 * getRoot hands back the top card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewListItemSubscriptionBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView listItemSubscriptionDescription;

  @NonNull
  public final ImageView listItemSubscriptionDropdown;

  @NonNull
  public final TextView listItemSubscriptionFreeConditions;

  @NonNull
  public final TextView listItemSubscriptionPrice;

  @NonNull
  public final TextView listItemSubscriptionPriceDecimal;

  @NonNull
  public final TextView listItemSubscriptionRecurringConditions;

  /**
   * A second card reference declared apart from rootView; nothing in this class checks that the
   * two are the same view, so code that styles the card should use one field consistently.
   */
  @NonNull
  public final MaterialCardView listItemSubscriptionRoot;

  @NonNull
  public final MaterialButton listItemSubscriptionSelectPlan;

  @NonNull
  public final MaterialButton listItemSubscriptionUnsubscribePlan;

  private ViewListItemSubscriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView listItemSubscriptionDescription,
      @NonNull ImageView listItemSubscriptionDropdown,
      @NonNull TextView listItemSubscriptionFreeConditions,
      @NonNull TextView listItemSubscriptionPrice,
      @NonNull TextView listItemSubscriptionPriceDecimal,
      @NonNull TextView listItemSubscriptionRecurringConditions,
      @NonNull MaterialCardView listItemSubscriptionRoot,
      @NonNull MaterialButton listItemSubscriptionSelectPlan,
      @NonNull MaterialButton listItemSubscriptionUnsubscribePlan) {
    this.rootView = rootView;
    this.listItemSubscriptionDescription = listItemSubscriptionDescription;
    this.listItemSubscriptionDropdown = listItemSubscriptionDropdown;
    this.listItemSubscriptionFreeConditions = listItemSubscriptionFreeConditions;
    this.listItemSubscriptionPrice = listItemSubscriptionPrice;
    this.listItemSubscriptionPriceDecimal = listItemSubscriptionPriceDecimal;
    this.listItemSubscriptionRecurringConditions = listItemSubscriptionRecurringConditions;
    this.listItemSubscriptionRoot = listItemSubscriptionRoot;
    this.listItemSubscriptionSelectPlan = listItemSubscriptionSelectPlan;
    this.listItemSubscriptionUnsubscribePlan = listItemSubscriptionUnsubscribePlan;
  }

  /**
   * The return type is narrowed from View to MaterialCardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
