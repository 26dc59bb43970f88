/*
 * Keeps typed references to a subtitle choice row inside a MaterialCardView (a title, a language
 * label and a radio button), so selection state and texts are set on the stored views directly.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewListItemSubtitleBinding implements ViewBinding {
  /**
   * Private top card, which getRoot exposes as the ViewBinding root.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A separate card reference from rootView; this class does not tie the two together.
   */
  @NonNull
  public final MaterialCardView listItemSubtitleSelectionRoot;

  @NonNull
  public final TextView viewListItemSubtitleLang;

  @NonNull
  public final MaterialRadioButton viewListItemSubtitleRadio;

  @NonNull
  public final TextView viewListItemSubtitleTitle;

  /**
   * Stores the four views as given, without checking them.
   */
  private ViewListItemSubtitleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView listItemSubtitleSelectionRoot,
      @NonNull TextView viewListItemSubtitleLang,
      @NonNull MaterialRadioButton viewListItemSubtitleRadio,
      @NonNull TextView viewListItemSubtitleTitle) {
    this.rootView = rootView;
    this.listItemSubtitleSelectionRoot = listItemSubtitleSelectionRoot;
    this.viewListItemSubtitleLang = viewListItemSubtitleLang;
    this.viewListItemSubtitleRadio = viewListItemSubtitleRadio;
    this.viewListItemSubtitleTitle = viewListItemSubtitleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
