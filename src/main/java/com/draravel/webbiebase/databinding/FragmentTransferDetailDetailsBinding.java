package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of one inflated layout, so callers reach them by field
 * instead of by repeated lookup. Every field is final, so a binding stays tied to the view tree it
 * was built with; a new tree needs a new binding.
 */
public final class FragmentTransferDetailDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fixes the type callers see as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentTransferDetailDetailsComment;

  @NonNull
  public final LinearLayout fragmentTransferDetailDetailsCommentContainer;

  @NonNull
  public final TextView fragmentTransferDetailDetailsCreatedOn;

  @NonNull
  public final TextView fragmentTransferDetailDetailsFilesNumber;

  @NonNull
  public final TextView fragmentTransferDetailDetailsFilesNumberLabel;

  @NonNull
  public final TextView fragmentTransferDetailDetailsHash;

  @NonNull
  public final MaterialButton fragmentTransferDetailDetailsHashCopyButton;

  @NonNull
  public final TextView fragmentTransferDetailDetailsHashLabel;

  @NonNull
  public final TextView fragmentTransferDetailDetailsMagnet;

  @NonNull
  public final MaterialButton fragmentTransferDetailDetailsMagnetCopyButton;

  @NonNull
  public final TextView fragmentTransferDetailDetailsMagnetLabel;

  @NonNull
  public final TextView fragmentTransferDetailDetailsMoveLocation;

  @NonNull
  public final LinearLayout fragmentTransferDetailDetailsMoveLocationContainer;

  @NonNull
  public final TextView fragmentTransferDetailDetailsSequentialDownload;

  @NonNull
  public final TextView fragmentTransferDetailDetailsSpeedLimitDownload;

  @NonNull
  public final ImageView fragmentTransferDetailDetailsSpeedLimitDownloadArrow;

  @NonNull
  public final TextView fragmentTransferDetailDetailsSpeedLimitUpload;

  @NonNull
  public final ImageView fragmentTransferDetailDetailsSpeedLimitUploadArrow;

  @NonNull
  public final TextView fragmentTransferDetailDetailsSpeedLimitsLabel;

  @NonNull
  public final TextView fragmentTransferDetailDetailsStoragePath;

  @NonNull
  public final TextView fragmentTransferDetailDetailsStoragePathLabel;

  @NonNull
  public final TextView fragmentTransferDetailDetailsTotalSize;

  @NonNull
  public final TextView fragmentTransferDetailDetailsTotalSizeLabel;

  /**
   * Private, so instances come only from code inside this class. Most parameters share the type
   * TextView, so two of them passed in swapped order still compile and silently bind each field to
   * the wrong view; keep the argument order matched to the field list.
   */
  private FragmentTransferDetailDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentTransferDetailDetailsComment,
      @NonNull LinearLayout fragmentTransferDetailDetailsCommentContainer,
      @NonNull TextView fragmentTransferDetailDetailsCreatedOn,
      @NonNull TextView fragmentTransferDetailDetailsFilesNumber,
      @NonNull TextView fragmentTransferDetailDetailsFilesNumberLabel,
      @NonNull TextView fragmentTransferDetailDetailsHash,
      @NonNull MaterialButton fragmentTransferDetailDetailsHashCopyButton,
      @NonNull TextView fragmentTransferDetailDetailsHashLabel,
      @NonNull TextView fragmentTransferDetailDetailsMagnet,
      @NonNull MaterialButton fragmentTransferDetailDetailsMagnetCopyButton,
      @NonNull TextView fragmentTransferDetailDetailsMagnetLabel,
      @NonNull TextView fragmentTransferDetailDetailsMoveLocation,
      @NonNull LinearLayout fragmentTransferDetailDetailsMoveLocationContainer,
      @NonNull TextView fragmentTransferDetailDetailsSequentialDownload,
      @NonNull TextView fragmentTransferDetailDetailsSpeedLimitDownload,
      @NonNull ImageView fragmentTransferDetailDetailsSpeedLimitDownloadArrow,
      @NonNull TextView fragmentTransferDetailDetailsSpeedLimitUpload,
      @NonNull ImageView fragmentTransferDetailDetailsSpeedLimitUploadArrow,
      @NonNull TextView fragmentTransferDetailDetailsSpeedLimitsLabel,
      @NonNull TextView fragmentTransferDetailDetailsStoragePath,
      @NonNull TextView fragmentTransferDetailDetailsStoragePathLabel,
      @NonNull TextView fragmentTransferDetailDetailsTotalSize,
      @NonNull TextView fragmentTransferDetailDetailsTotalSizeLabel) {
    // Plain assignments with no null check: the NonNull annotations are compile-time hints, so a
    // null argument would be stored and fail only when that field is first used.
    this.rootView = rootView;
    this.fragmentTransferDetailDetailsComment = fragmentTransferDetailDetailsComment;
    this.fragmentTransferDetailDetailsCommentContainer = fragmentTransferDetailDetailsCommentContainer;
    this.fragmentTransferDetailDetailsCreatedOn = fragmentTransferDetailDetailsCreatedOn;
    this.fragmentTransferDetailDetailsFilesNumber = fragmentTransferDetailDetailsFilesNumber;
    this.fragmentTransferDetailDetailsFilesNumberLabel = fragmentTransferDetailDetailsFilesNumberLabel;
    this.fragmentTransferDetailDetailsHash = fragmentTransferDetailDetailsHash;
    this.fragmentTransferDetailDetailsHashCopyButton = fragmentTransferDetailDetailsHashCopyButton;
    this.fragmentTransferDetailDetailsHashLabel = fragmentTransferDetailDetailsHashLabel;
    this.fragmentTransferDetailDetailsMagnet = fragmentTransferDetailDetailsMagnet;
    this.fragmentTransferDetailDetailsMagnetCopyButton = fragmentTransferDetailDetailsMagnetCopyButton;
    this.fragmentTransferDetailDetailsMagnetLabel = fragmentTransferDetailDetailsMagnetLabel;
    this.fragmentTransferDetailDetailsMoveLocation = fragmentTransferDetailDetailsMoveLocation;
    this.fragmentTransferDetailDetailsMoveLocationContainer = fragmentTransferDetailDetailsMoveLocationContainer;
    this.fragmentTransferDetailDetailsSequentialDownload = fragmentTransferDetailDetailsSequentialDownload;
    this.fragmentTransferDetailDetailsSpeedLimitDownload = fragmentTransferDetailDetailsSpeedLimitDownload;
    this.fragmentTransferDetailDetailsSpeedLimitDownloadArrow = fragmentTransferDetailDetailsSpeedLimitDownloadArrow;
    this.fragmentTransferDetailDetailsSpeedLimitUpload = fragmentTransferDetailDetailsSpeedLimitUpload;
    this.fragmentTransferDetailDetailsSpeedLimitUploadArrow = fragmentTransferDetailDetailsSpeedLimitUploadArrow;
    this.fragmentTransferDetailDetailsSpeedLimitsLabel = fragmentTransferDetailDetailsSpeedLimitsLabel;
    this.fragmentTransferDetailDetailsStoragePath = fragmentTransferDetailDetailsStoragePath;
    this.fragmentTransferDetailDetailsStoragePathLabel = fragmentTransferDetailDetailsStoragePathLabel;
    this.fragmentTransferDetailDetailsTotalSize = fragmentTransferDetailDetailsTotalSize;
    this.fragmentTransferDetailDetailsTotalSizeLabel = fragmentTransferDetailDetailsTotalSizeLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scroll methods
   * without a cast; changing the type of rootView means changing this signature too.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
