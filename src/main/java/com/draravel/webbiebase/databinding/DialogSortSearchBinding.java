/*
 * Holds typed references to a search-sort dialog under a MaterialCardView root. Its switches are
 * named ascending, descending, default, name, seeds, size and show all, and it also has an engine
 * container LinearLayout, an OK button and a close button. The private constructor stores every
 * reference once in a final field, and getRoot returns the card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogSortSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * No switch here is linked to another; each keeps its own checked state. So ascending and
   * descending can both read as checked unless code using this binding sets them.
   */
  @NonNull
  public final SwitchMaterial dialogSortSearchAscending;

  @NonNull
  public final MaterialButton dialogSortSearchButtonOk;

  @NonNull
  public final MaterialButton dialogSortSearchClose;

  @NonNull
  public final SwitchMaterial dialogSortSearchDefault;

  @NonNull
  public final SwitchMaterial dialogSortSearchDescending;

  /**
   * Unlike the switches around it, this is a LinearLayout, so it holds child views of its own
   * rather than a checked state.
   */
  @NonNull
  public final LinearLayout dialogSortSearchEngineContainer;

  @NonNull
  public final SwitchMaterial dialogSortSearchName;

  @NonNull
  public final SwitchMaterial dialogSortSearchSeeds;

  @NonNull
  public final SwitchMaterial dialogSortSearchShowAll;

  @NonNull
  public final SwitchMaterial dialogSortSearchSize;

  private DialogSortSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial dialogSortSearchAscending,
      @NonNull MaterialButton dialogSortSearchButtonOk,
      @NonNull MaterialButton dialogSortSearchClose,
      @NonNull SwitchMaterial dialogSortSearchDefault,
      @NonNull SwitchMaterial dialogSortSearchDescending,
      @NonNull LinearLayout dialogSortSearchEngineContainer,
      @NonNull SwitchMaterial dialogSortSearchName, @NonNull SwitchMaterial dialogSortSearchSeeds,
      @NonNull SwitchMaterial dialogSortSearchShowAll,
      @NonNull SwitchMaterial dialogSortSearchSize) {
    this.rootView = rootView;
    this.dialogSortSearchAscending = dialogSortSearchAscending;
    this.dialogSortSearchButtonOk = dialogSortSearchButtonOk;
    this.dialogSortSearchClose = dialogSortSearchClose;
    this.dialogSortSearchDefault = dialogSortSearchDefault;
    this.dialogSortSearchDescending = dialogSortSearchDescending;
    this.dialogSortSearchEngineContainer = dialogSortSearchEngineContainer;
    this.dialogSortSearchName = dialogSortSearchName;
    this.dialogSortSearchSeeds = dialogSortSearchSeeds;
    this.dialogSortSearchShowAll = dialogSortSearchShowAll;
    this.dialogSortSearchSize = dialogSortSearchSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
