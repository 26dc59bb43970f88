/*
 * Holds fixed, typed references to the views of one scrollable layout: four EditTexts, two
 * MaterialButtons, two ImageViews, two TextViews, a ProgressBar, a LinearLayout row and a second
 * ScrollView. Every reference is final and set once in the private constructor, so a binding never
 * changes which views it points at. Callers read the public fields and use getRoot to attach the
 * tree.
 */
package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWebSearchCreateSetupBinding implements ViewBinding {
  /**
   * Backs getRoot and is typed as ScrollView so the narrowed getRoot needs no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton dialogCreateWebAddButton;

  @NonNull
  public final ProgressBar dialogCreateWebSearchLoading;

  @NonNull
  public final EditText dialogCreateWebSearchNickname;

  @NonNull
  public final ImageView dialogCreateWebSearchNicknameImage;

  @NonNull
  public final TextView dialogCreateWebSearchOutput;

  @NonNull
  public final EditText dialogCreateWebSearchPrefix;

  @NonNull
  public final TextView dialogCreateWebSearchQuery;

  /**
   * Kept separately from rootView. Both arrive as distinct constructor arguments, so whether they
   * are the same view depends on whoever builds the binding.
   */
  @NonNull
  public final ScrollView dialogCreateWebSearchSetupRoot;

  @NonNull
  public final ImageView dialogCreateWebSearchStatus;

  @NonNull
  public final EditText dialogCreateWebSearchSuffix;

  @NonNull
  public final MaterialButton dialogCreateWebSearchTest;

  /**
   * A plain LinearLayout reference. Hiding or showing it affects the whole row it lays out rather
   * than a single widget.
   */
  @NonNull
  public final LinearLayout dialogCreateWebSearchTestContainer;

  @NonNull
  public final EditText dialogCreateWebSearchUrl;

  /**
   * Parameters follow the field order, which is alphabetical by name after rootView. Nickname,
   * prefix, suffix and url are all EditText, and output and query are both TextView, so a swapped
   * argument compiles and silently binds the wrong field.
   */
  private FragmentWebSearchCreateSetupBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton dialogCreateWebAddButton,
      @NonNull ProgressBar dialogCreateWebSearchLoading,
      @NonNull EditText dialogCreateWebSearchNickname,
      @NonNull ImageView dialogCreateWebSearchNicknameImage,
      @NonNull TextView dialogCreateWebSearchOutput, @NonNull EditText dialogCreateWebSearchPrefix,
      @NonNull TextView dialogCreateWebSearchQuery, @NonNull ScrollView dialogCreateWebSearchSetupRoot,
      @NonNull ImageView dialogCreateWebSearchStatus, @NonNull EditText dialogCreateWebSearchSuffix,
      @NonNull MaterialButton dialogCreateWebSearchTest,
      @NonNull LinearLayout dialogCreateWebSearchTestContainer,
      @NonNull EditText dialogCreateWebSearchUrl) {
    this.rootView = rootView;
    this.dialogCreateWebAddButton = dialogCreateWebAddButton;
    this.dialogCreateWebSearchLoading = dialogCreateWebSearchLoading;
    this.dialogCreateWebSearchNickname = dialogCreateWebSearchNickname;
    this.dialogCreateWebSearchNicknameImage = dialogCreateWebSearchNicknameImage;
    this.dialogCreateWebSearchOutput = dialogCreateWebSearchOutput;
    this.dialogCreateWebSearchPrefix = dialogCreateWebSearchPrefix;
    this.dialogCreateWebSearchQuery = dialogCreateWebSearchQuery;
    this.dialogCreateWebSearchSetupRoot = dialogCreateWebSearchSetupRoot;
    this.dialogCreateWebSearchStatus = dialogCreateWebSearchStatus;
    this.dialogCreateWebSearchSuffix = dialogCreateWebSearchSuffix;
    this.dialogCreateWebSearchTest = dialogCreateWebSearchTest;
    this.dialogCreateWebSearchTestContainer = dialogCreateWebSearchTestContainer;
    this.dialogCreateWebSearchUrl = dialogCreateWebSearchUrl;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
