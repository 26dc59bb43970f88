/*
 * Gives typed, final access to a LinearLayout root and seven views: a container, three TextViews,
 * a button, a RecyclerView and a checkbox. The private constructor stores each reference once, and
 * getRoot returns the root.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentAddTransferFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTransferFilesContainer;

  @NonNull
  public final TextView fragmentAddTransferError;

  @NonNull
  public final TextView fragmentAddTransferFetchingMetadata;

  @NonNull
  public final TextView fragmentAddTransferFileCount;

  @NonNull
  public final MaterialButton fragmentAddTransferFilter;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView; without a
   * layout manager it lays out no items.
   */
  @NonNull
  public final RecyclerView fragmentAddTransferList;

  @NonNull
  public final MaterialCheckBox fragmentAddTransferSelectAll;

  /**
   * Arguments are positional and three share the TextView type, so a caller must pass them in this
   * exact order or the fields point at the wrong views.
   */
  private FragmentAddTransferFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTransferFilesContainer, @NonNull TextView fragmentAddTransferError,
      @NonNull TextView fragmentAddTransferFetchingMetadata,
      @NonNull TextView fragmentAddTransferFileCount,
      @NonNull MaterialButton fragmentAddTransferFilter,
      @NonNull RecyclerView fragmentAddTransferList,
      @NonNull MaterialCheckBox fragmentAddTransferSelectAll) {
    this.rootView = rootView;
    this.addTransferFilesContainer = addTransferFilesContainer;
    this.fragmentAddTransferError = fragmentAddTransferError;
    this.fragmentAddTransferFetchingMetadata = fragmentAddTransferFetchingMetadata;
    this.fragmentAddTransferFileCount = fragmentAddTransferFileCount;
    this.fragmentAddTransferFilter = fragmentAddTransferFilter;
    this.fragmentAddTransferList = fragmentAddTransferList;
    this.fragmentAddTransferSelectAll = fragmentAddTransferSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
