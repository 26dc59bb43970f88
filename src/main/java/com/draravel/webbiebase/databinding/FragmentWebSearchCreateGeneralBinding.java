/*
 * Holds fixed, typed references to the views of one scrollable layout: a ScrollView root, four
 * MaterialButtons and one EditText. Callers read the public fields directly instead of looking
 * each view up by id, and use getRoot to attach or show the tree.
 */
package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWebSearchCreateGeneralBinding implements ViewBinding {
  /**
   * Backs getRoot; it is final and set once, so a binding always hands back the same view tree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Stored apart from rootView: the constructor takes both as separate arguments, so code should
   * not assume they are the same object.
   */
  @NonNull
  public final ScrollView dialogCreateWebSearchGeneralRoot;

  @NonNull
  public final MaterialButton dialogCreateWebSearchManual;

  @NonNull
  public final MaterialButton dialogCreateWebSearchOpenBrowser;

  @NonNull
  public final MaterialButton dialogCreateWebSearchOpenTutorial;

  @NonNull
  public final EditText dialogCreateWebSearchPrefill;

  @NonNull
  public final MaterialButton dialogCreateWebSearchScan;

  private FragmentWebSearchCreateGeneralBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView dialogCreateWebSearchGeneralRoot,
      @NonNull MaterialButton dialogCreateWebSearchManual,
      @NonNull MaterialButton dialogCreateWebSearchOpenBrowser,
      @NonNull MaterialButton dialogCreateWebSearchOpenTutorial,
      @NonNull EditText dialogCreateWebSearchPrefill,
      @NonNull MaterialButton dialogCreateWebSearchScan) {
    this.rootView = rootView;
    this.dialogCreateWebSearchGeneralRoot = dialogCreateWebSearchGeneralRoot;
    this.dialogCreateWebSearchManual = dialogCreateWebSearchManual;
    this.dialogCreateWebSearchOpenBrowser = dialogCreateWebSearchOpenBrowser;
    this.dialogCreateWebSearchOpenTutorial = dialogCreateWebSearchOpenTutorial;
    this.dialogCreateWebSearchPrefill = dialogCreateWebSearchPrefill;
    this.dialogCreateWebSearchScan = dialogCreateWebSearchScan;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
