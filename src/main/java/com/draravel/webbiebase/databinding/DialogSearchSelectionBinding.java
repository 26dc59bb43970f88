/*
 * Groups the views of a search-selection dialog under one object. These are the card root, three
 * MaterialButtons for add, close and exit, a RecyclerView list, and a nested binding for another
 * item layout. The private constructor stores each reference once in a final field, so an instance
 * keeps the same views for its lifetime, and getRoot returns the card.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogSearchSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogSearchSelectionAdd;

  @NonNull
  public final MaterialButton dialogSearchSelectionClose;

  @NonNull
  public final MaterialButton dialogSearchSelectionExit;

  @NonNull
  public final RecyclerView dialogSearchSelectionList;

  /**
   * This field is a nested binding rather than a view, so its widgets are reached through its own
   * fields, one level down.
   */
  @NonNull
  public final ViewListItemSearchSelectionAltBinding dialogSearchSelectionLocal;

  private DialogSearchSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogSearchSelectionAdd,
      @NonNull MaterialButton dialogSearchSelectionClose,
      @NonNull MaterialButton dialogSearchSelectionExit,
      @NonNull RecyclerView dialogSearchSelectionList,
      @NonNull ViewListItemSearchSelectionAltBinding dialogSearchSelectionLocal) {
    this.rootView = rootView;
    this.dialogSearchSelectionAdd = dialogSearchSelectionAdd;
    this.dialogSearchSelectionClose = dialogSearchSelectionClose;
    this.dialogSearchSelectionExit = dialogSearchSelectionExit;
    this.dialogSearchSelectionList = dialogSearchSelectionList;
    this.dialogSearchSelectionLocal = dialogSearchSelectionLocal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
