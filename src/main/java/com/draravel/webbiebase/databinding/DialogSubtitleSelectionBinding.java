/*
 * Holds typed references to a subtitle-selection dialog under a MaterialCardView root. It has
 * MaterialButtons for search, add externally and close, a ListView, and a LinearLayout named no
 * embedded. The private constructor stores each reference once in a final field, and getRoot
 * returns the card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogSubtitleSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogSubtitleSearch;

  @NonNull
  public final MaterialButton dialogSubtitleSelectionAddExternally;

  @NonNull
  public final MaterialButton dialogSubtitleSelectionClose;

  @NonNull
  public final ListView dialogSubtitleSelectionList;

  /**
   * This is a separate LinearLayout from the ListView, so the two can be shown or hidden on their
   * own.
   */
  @NonNull
  public final LinearLayout dialogSubtitleSelectionNoEmbedded;

  private DialogSubtitleSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogSubtitleSearch,
      @NonNull MaterialButton dialogSubtitleSelectionAddExternally,
      @NonNull MaterialButton dialogSubtitleSelectionClose,
      @NonNull ListView dialogSubtitleSelectionList,
      @NonNull LinearLayout dialogSubtitleSelectionNoEmbedded) {
    this.rootView = rootView;
    this.dialogSubtitleSearch = dialogSubtitleSearch;
    this.dialogSubtitleSelectionAddExternally = dialogSubtitleSelectionAddExternally;
    this.dialogSubtitleSelectionClose = dialogSubtitleSelectionClose;
    this.dialogSubtitleSelectionList = dialogSubtitleSelectionList;
    this.dialogSubtitleSelectionNoEmbedded = dialogSubtitleSelectionNoEmbedded;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
