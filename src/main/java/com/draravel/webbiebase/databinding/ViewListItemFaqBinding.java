/*
 * Holds direct references to the views of one list item laid out in a MaterialCardView: text
 * views, two LinearLayout containers, three MaterialButtons and an image view. Code that fills the
 * item can use these fields instead of searching the view tree by ID. Every field is final and set
 * once by the private constructor, and getRoot returns the outer card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewListItemFaqBinding implements ViewBinding {
  /**
   * This is the outer card that getRoot returns. It is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView faqItemAns;

  @NonNull
  public final LinearLayout faqItemDetailsContainer;

  @NonNull
  public final MaterialButton faqItemDropdown;

  @NonNull
  public final MaterialButton faqItemGuideLink1;

  @NonNull
  public final MaterialButton faqItemGuideLink2;

  @NonNull
  public final TextView faqItemGuideText;

  @NonNull
  public final ImageView faqItemImage;

  @NonNull
  public final TextView faqItemQues;

  /**
   * This field is stored apart from rootView, although both are MaterialCardView. The constructor
   * takes them as separate arguments and does not check whether they are the same view.
   */
  @NonNull
  public final MaterialCardView faqItemRoot;

  @NonNull
  public final LinearLayout faqItemTitleContainer;

  private ViewListItemFaqBinding(@NonNull MaterialCardView rootView, @NonNull TextView faqItemAns,
      @NonNull LinearLayout faqItemDetailsContainer, @NonNull MaterialButton faqItemDropdown,
      @NonNull MaterialButton faqItemGuideLink1, @NonNull MaterialButton faqItemGuideLink2,
      @NonNull TextView faqItemGuideText, @NonNull ImageView faqItemImage,
      @NonNull TextView faqItemQues, @NonNull MaterialCardView faqItemRoot,
      @NonNull LinearLayout faqItemTitleContainer) {
    this.rootView = rootView;
    this.faqItemAns = faqItemAns;
    this.faqItemDetailsContainer = faqItemDetailsContainer;
    this.faqItemDropdown = faqItemDropdown;
    this.faqItemGuideLink1 = faqItemGuideLink1;
    this.faqItemGuideLink2 = faqItemGuideLink2;
    this.faqItemGuideText = faqItemGuideText;
    this.faqItemImage = faqItemImage;
    this.faqItemQues = faqItemQues;
    this.faqItemRoot = faqItemRoot;
    this.faqItemTitleContainer = faqItemTitleContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
