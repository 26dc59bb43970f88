/*
 * Holds typed references to the views of the create-web-search dialog layout, with a LinearLayout
 * as the root. The private constructor assigns each final field once, and getRoot returns the root
 * so the whole layout can be attached as a single view.
 */
package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogCreateWebSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCreateWebSearchClose;

  @NonNull
  public final MaterialButton dialogCreateWebSearchCreate;

  @NonNull
  public final ProgressBar dialogCreateWebSearchLoading;

  @NonNull
  public final EditText dialogCreateWebSearchNickname;

  @NonNull
  public final TextView dialogCreateWebSearchOutput;

  @NonNull
  public final EditText dialogCreateWebSearchQuery;

  @NonNull
  public final ImageView dialogCreateWebSearchStatus;

  @NonNull
  public final MaterialButton dialogCreateWebSearchTest;

  /**
   * The three fields below keep their names exactly as spelled, so any code that reads them must
   * use these identifiers.
   */
  @NonNull
  public final EditText ialogCreateWebSearchPrefix;

  @NonNull
  public final EditText ialogCreateWebSearchSuffix;

  @NonNull
  public final EditText ialogCreateWebSearchUrl;

  private DialogCreateWebSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCreateWebSearchClose,
      @NonNull MaterialButton dialogCreateWebSearchCreate,
      @NonNull ProgressBar dialogCreateWebSearchLoading, @NonNull EditText dialogCreateWebSearchNickname,
      @NonNull TextView dialogCreateWebSearchOutput,
      @NonNull EditText dialogCreateWebSearchQuery, @NonNull ImageView dialogCreateWebSearchStatus,
      @NonNull MaterialButton dialogCreateWebSearchTest,
      @NonNull EditText ialogCreateWebSearchPrefix,
      @NonNull EditText ialogCreateWebSearchSuffix, @NonNull EditText ialogCreateWebSearchUrl) {
    this.rootView = rootView;
    this.dialogCreateWebSearchClose = dialogCreateWebSearchClose;
    this.dialogCreateWebSearchCreate = dialogCreateWebSearchCreate;
    this.dialogCreateWebSearchLoading = dialogCreateWebSearchLoading;
    this.dialogCreateWebSearchNickname = dialogCreateWebSearchNickname;
    this.dialogCreateWebSearchOutput = dialogCreateWebSearchOutput;
    this.dialogCreateWebSearchQuery = dialogCreateWebSearchQuery;
    this.dialogCreateWebSearchStatus = dialogCreateWebSearchStatus;
    this.dialogCreateWebSearchTest = dialogCreateWebSearchTest;
    this.ialogCreateWebSearchPrefix = ialogCreateWebSearchPrefix;
    this.ialogCreateWebSearchSuffix = ialogCreateWebSearchSuffix;
    this.ialogCreateWebSearchUrl = ialogCreateWebSearchUrl;
  }

  /**
   * Returns the root layout that contains every other view held here, as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
