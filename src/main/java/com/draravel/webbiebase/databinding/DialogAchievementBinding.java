/*
 * Holds fixed references to the views of an achievement dialog, so callers can reach each view by
 * field instead of looking it up by ID. The card at the top is exposed through getRoot(), and the
 * other ten views are public final fields. These include text views for title, tier, status,
 * description and extra info, an image, a progress bar with its text, and two buttons. The class
 * has no behaviour beyond storing and returning these references.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DialogAchievementBinding implements ViewBinding {
  /**
   * The top-level view of this binding; it is private, so outside code reaches it only through
   * getRoot().
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dialogAchievementAdditionalInfo;

  @NonNull
  public final TextView dialogAchievementDescription;

  @NonNull
  public final MaterialButton dialogAchievementExit;

  @NonNull
  public final ImageView dialogAchievementImage;

  /**
   * The progress bar and the progress text below are separate objects, so setting progress on one
   * does not change the text shown in the other.
   */
  @NonNull
  public final LinearProgressIndicator dialogAchievementProgress;

  @NonNull
  public final TextView dialogAchievementProgressText;

  @NonNull
  public final TextView dialogAchievementStatus;

  @NonNull
  public final TextView dialogAchievementTier;

  @NonNull
  public final TextView dialogAchievementTitle;

  @NonNull
  public final MaterialButton dialogAchievementTutorial;

  /**
   * Private, so only code inside this class can create an instance; each argument goes into the
   * final field of the same name, and no field can be reassigned afterwards.
   */
  private DialogAchievementBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogAchievementAdditionalInfo,
      @NonNull TextView dialogAchievementDescription, @NonNull MaterialButton dialogAchievementExit,
      @NonNull ImageView dialogAchievementImage,
      @NonNull LinearProgressIndicator dialogAchievementProgress,
      @NonNull TextView dialogAchievementProgressText, @NonNull TextView dialogAchievementStatus,
      @NonNull TextView dialogAchievementTier, @NonNull TextView dialogAchievementTitle,
      @NonNull MaterialButton dialogAchievementTutorial) {
    this.rootView = rootView;
    this.dialogAchievementAdditionalInfo = dialogAchievementAdditionalInfo;
    this.dialogAchievementDescription = dialogAchievementDescription;
    this.dialogAchievementExit = dialogAchievementExit;
    this.dialogAchievementImage = dialogAchievementImage;
    this.dialogAchievementProgress = dialogAchievementProgress;
    this.dialogAchievementProgressText = dialogAchievementProgressText;
    this.dialogAchievementStatus = dialogAchievementStatus;
    this.dialogAchievementTier = dialogAchievementTier;
    this.dialogAchievementTitle = dialogAchievementTitle;
    this.dialogAchievementTutorial = dialogAchievementTutorial;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers get the card's API without
   * a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
