package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root; fields are final, so it stays tied to one view tree.
 */
public final class FragmentTransferDetailFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentTransferDetailFilesFileNumber;

  @NonNull
  public final RecyclerView fragmentTransferDetailFilesRecyclerView;

  @NonNull
  public final TextView fragmentTransferDetailFilesSizeAll;

  /**
   * The two TextView parameters can be swapped without a compile error; keep them in field order.
   */
  private FragmentTransferDetailFilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentTransferDetailFilesFileNumber,
      @NonNull RecyclerView fragmentTransferDetailFilesRecyclerView,
      @NonNull TextView fragmentTransferDetailFilesSizeAll) {
    this.rootView = rootView;
    this.fragmentTransferDetailFilesFileNumber = fragmentTransferDetailFilesFileNumber;
    this.fragmentTransferDetailFilesRecyclerView = fragmentTransferDetailFilesRecyclerView;
    this.fragmentTransferDetailFilesSizeAll = fragmentTransferDetailFilesSizeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
