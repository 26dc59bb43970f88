/*
 * Holds direct references to the views of the web search tutorial dialog layout, so callers reach
 * its buttons, page counter, progress markers and page flipper without looking them up by id.
 * getRoot hands back the outer LinearLayout that contains them all.
 */
package com.draravel.webbiebase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.gui.views.wizard.ViewFlipper;

public final class DialogWebSearchTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogWebSearchTutorialBack;

  @NonNull
  public final ImageView dialogWebSearchTutorialClose;

  @NonNull
  public final MaterialButton dialogWebSearchTutorialNext;

  @NonNull
  public final TextView dialogWebSearchTutorialPageCounter;

  /**
   * The progress markers are plain Views numbered 1 to 5, so any change to how they look goes
   * through ordinary View methods such as setVisibility.
   */
  @NonNull
  public final View dialogWebSearchTutorialProgress1;

  @NonNull
  public final View dialogWebSearchTutorialProgress2;

  @NonNull
  public final View dialogWebSearchTutorialProgress3;

  @NonNull
  public final View dialogWebSearchTutorialProgress4;

  @NonNull
  public final View dialogWebSearchTutorialProgress5;

  /**
   * A sixth marker with no number, kept apart from the numbered ones.
   */
  @NonNull
  public final View dialogWebSearchTutorialProgressBlank;

  @NonNull
  public final MaterialButton dialogWebSearchTutorialVideoLink;

  /**
   * Typed as the app's own wizard ViewFlipper class rather than android.widget.ViewFlipper, so
   * this field exposes that class's API.
   */
  @NonNull
  public final ViewFlipper dialogWebSearchTutorialViewFlipper;

  /**
   * Every argument is stored unchanged, and the constructor is private, so instances can only be
   * built by code inside this class.
   */
  private DialogWebSearchTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogWebSearchTutorialBack,
      @NonNull ImageView dialogWebSearchTutorialClose,
      @NonNull MaterialButton dialogWebSearchTutorialNext,
      @NonNull TextView dialogWebSearchTutorialPageCounter,
      @NonNull View dialogWebSearchTutorialProgress1, @NonNull View dialogWebSearchTutorialProgress2,
      @NonNull View dialogWebSearchTutorialProgress3, @NonNull View dialogWebSearchTutorialProgress4,
      @NonNull View dialogWebSearchTutorialProgress5,
      @NonNull View dialogWebSearchTutorialProgressBlank,
      @NonNull MaterialButton dialogWebSearchTutorialVideoLink,
      @NonNull ViewFlipper dialogWebSearchTutorialViewFlipper) {
    this.rootView = rootView;
    this.dialogWebSearchTutorialBack = dialogWebSearchTutorialBack;
    this.dialogWebSearchTutorialClose = dialogWebSearchTutorialClose;
    this.dialogWebSearchTutorialNext = dialogWebSearchTutorialNext;
    this.dialogWebSearchTutorialPageCounter = dialogWebSearchTutorialPageCounter;
    this.dialogWebSearchTutorialProgress1 = dialogWebSearchTutorialProgress1;
    this.dialogWebSearchTutorialProgress2 = dialogWebSearchTutorialProgress2;
    this.dialogWebSearchTutorialProgress3 = dialogWebSearchTutorialProgress3;
    this.dialogWebSearchTutorialProgress4 = dialogWebSearchTutorialProgress4;
    this.dialogWebSearchTutorialProgress5 = dialogWebSearchTutorialProgress5;
    this.dialogWebSearchTutorialProgressBlank = dialogWebSearchTutorialProgressBlank;
    this.dialogWebSearchTutorialVideoLink = dialogWebSearchTutorialVideoLink;
    this.dialogWebSearchTutorialViewFlipper = dialogWebSearchTutorialViewFlipper;
  }

  /**
   * Returns the outer LinearLayout, the view to attach or set as content when this binding is
   * used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
