/*
 * Holds a card with a title, a ListView of storage choices and a warning text view; getRoot()
 * returns the card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogPreferenceKitkatStorageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Has the same field name as in the info dialog binding, but it belongs to this class and refers
   * to this layout's own view.
   */
  @NonNull
  public final TextView dialogDefaultInfoTitle;

  /**
   * A plain ListView; the binding sets no adapter, so the caller must supply the entries.
   */
  @NonNull
  public final ListView dialogPreferenceKitkatStorageList;

  @NonNull
  public final TextView dialogPreferenceKitkatStorageWarning;

  /**
   * Private; it stores the three children and the root in final fields.
   */
  private DialogPreferenceKitkatStorageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogDefaultInfoTitle,
      @NonNull ListView dialogPreferenceKitkatStorageList,
      @NonNull TextView dialogPreferenceKitkatStorageWarning) {
    this.rootView = rootView;
    this.dialogDefaultInfoTitle = dialogDefaultInfoTitle;
    this.dialogPreferenceKitkatStorageList = dialogPreferenceKitkatStorageList;
    this.dialogPreferenceKitkatStorageWarning = dialogPreferenceKitkatStorageWarning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
