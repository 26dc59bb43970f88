/*
 * Holds fixed references to a dialog whose root is a LinearLayout rather than a card. It has text
 * content, four buttons (close, download, exit, minimize) and a progress section, which is a
 * layout wrapping a ProgressBar and its text. The fields are public and final, and getRoot()
 * returns the LinearLayout. Showing or hiding the progress section and moving the bar are done by
 * callers through these fields.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogDownloadModuleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() here returns a LinearLayout, unlike the card-rooted
   * dialogs beside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogDownloadModuleClose;

  @NonNull
  public final TextView dialogDownloadModuleContent;

  @NonNull
  public final MaterialButton dialogDownloadModuleDownload;

  @NonNull
  public final MaterialButton dialogDownloadModuleExit;

  @NonNull
  public final MaterialButton dialogDownloadModuleMinimize;

  /**
   * A framework ProgressBar, not the Material indicator used by the achievement dialog, so the API
   * that callers use on it differs.
   */
  @NonNull
  public final ProgressBar dialogDownloadModuleProgressBar;

  /**
   * The layout that wraps the progress bar and its text; changing its visibility affects the whole
   * progress section at once.
   */
  @NonNull
  public final LinearLayout dialogDownloadModuleProgressLayout;

  @NonNull
  public final TextView dialogDownloadModuleProgressText;

  /**
   * Private; it stores the root and eight child views in final fields.
   */
  private DialogDownloadModuleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogDownloadModuleClose,
      @NonNull TextView dialogDownloadModuleContent,
      @NonNull MaterialButton dialogDownloadModuleDownload,
      @NonNull MaterialButton dialogDownloadModuleExit,
      @NonNull MaterialButton dialogDownloadModuleMinimize,
      @NonNull ProgressBar dialogDownloadModuleProgressBar,
      @NonNull LinearLayout dialogDownloadModuleProgressLayout,
      @NonNull TextView dialogDownloadModuleProgressText) {
    this.rootView = rootView;
    this.dialogDownloadModuleClose = dialogDownloadModuleClose;
    this.dialogDownloadModuleContent = dialogDownloadModuleContent;
    this.dialogDownloadModuleDownload = dialogDownloadModuleDownload;
    this.dialogDownloadModuleExit = dialogDownloadModuleExit;
    this.dialogDownloadModuleMinimize = dialogDownloadModuleMinimize;
    this.dialogDownloadModuleProgressBar = dialogDownloadModuleProgressBar;
    this.dialogDownloadModuleProgressLayout = dialogDownloadModuleProgressLayout;
    this.dialogDownloadModuleProgressText = dialogDownloadModuleProgressText;
  }

  /**
   * Returns the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
