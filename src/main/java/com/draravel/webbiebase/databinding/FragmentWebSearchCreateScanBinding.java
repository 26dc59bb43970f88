/*
 * Holds direct references to the views of the web search scan screen, so callers reach them
 * without lookups: a scroll view as root, a text field for a prefill URL and a scan button.
 */
package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWebSearchCreateScanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText dialogCreateWebSearchPrefill;

  @NonNull
  public final MaterialButton dialogCreateWebSearchScan;

  /**
   * Private, so only code inside this class can create a binding.
   */
  private FragmentWebSearchCreateScanBinding(@NonNull ScrollView rootView,
      @NonNull EditText dialogCreateWebSearchPrefill,
      @NonNull MaterialButton dialogCreateWebSearchScan) {
    this.rootView = rootView;
    this.dialogCreateWebSearchPrefill = dialogCreateWebSearchPrefill;
    this.dialogCreateWebSearchScan = dialogCreateWebSearchScan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

}
