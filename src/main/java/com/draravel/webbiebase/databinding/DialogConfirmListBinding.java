/*
 * Holds fixed references to a confirmation dialog card built around a list. It has a title, text,
 * a ListView, yes/no buttons, a select-all checkbox, and a summary row holding two counter text
 * views. The fields are public and final, and getRoot() returns the card. The binding does not
 * link these views together: keeping the select-all box, the list's checked items and the two
 * counters in agreement is left to the code that uses them.
 */
package com.draravel.webbiebase.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogConfirmListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogConfirmListButtonNo;

  @NonNull
  public final MaterialButton dialogConfirmListButtonYes;

  /**
   * The list whose items a caller can check; this binding neither sets an adapter nor tracks which
   * rows are checked.
   */
  @NonNull
  public final ListView dialogConfirmListListview;

  @NonNull
  public final TextView dialogConfirmListNumCheckedTextview;

  /**
   * A plain CheckBox; toggling it does not by itself change the list's checked rows, because no
   * listener is set here.
   */
  @NonNull
  public final CheckBox dialogConfirmListSelectAllCheckbox;

  /**
   * The layout that contains the two counter text views; hiding it through this field hides both
   * counters together.
   */
  @NonNull
  public final LinearLayout dialogConfirmListSelectionSummary;

  @NonNull
  public final TextView dialogConfirmListSumCheckedTextview;

  @NonNull
  public final TextView dialogConfirmListText;

  @NonNull
  public final TextView dialogConfirmListTitle;

  /**
   * Private; it stores all nine child views and the root, with each field set once and final.
   */
  private DialogConfirmListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogConfirmListButtonNo,
      @NonNull MaterialButton dialogConfirmListButtonYes,
      @NonNull ListView dialogConfirmListListview,
      @NonNull TextView dialogConfirmListNumCheckedTextview,
      @NonNull CheckBox dialogConfirmListSelectAllCheckbox,
      @NonNull LinearLayout dialogConfirmListSelectionSummary,
      @NonNull TextView dialogConfirmListSumCheckedTextview,
      @NonNull TextView dialogConfirmListText, @NonNull TextView dialogConfirmListTitle) {
    this.rootView = rootView;
    this.dialogConfirmListButtonNo = dialogConfirmListButtonNo;
    this.dialogConfirmListButtonYes = dialogConfirmListButtonYes;
    this.dialogConfirmListListview = dialogConfirmListListview;
    this.dialogConfirmListNumCheckedTextview = dialogConfirmListNumCheckedTextview;
    this.dialogConfirmListSelectAllCheckbox = dialogConfirmListSelectAllCheckbox;
    this.dialogConfirmListSelectionSummary = dialogConfirmListSelectionSummary;
    this.dialogConfirmListSumCheckedTextview = dialogConfirmListSumCheckedTextview;
    this.dialogConfirmListText = dialogConfirmListText;
    this.dialogConfirmListTitle = dialogConfirmListTitle;
  }

  /**
   * Returns the root card as a MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
