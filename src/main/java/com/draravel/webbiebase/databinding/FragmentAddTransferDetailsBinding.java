package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds fixed references to the views of one add-transfer details layout. Every field is final, so
 * pointing at a different view means building a new binding, though the views themselves stay
 * mutable. Whatever keeps this object alive also keeps all of these views reachable.
 */
public final class FragmentAddTransferDetailsBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, the one member the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityAddTransferFileCount;

  @NonNull
  public final TextView activityAddTransferLocation;

  @NonNull
  public final TextView activityAddTransferSize;

  @NonNull
  public final TextView activityAddTransferSizeLabel;

  /**
   * Typed as ScrollView, unlike the LinearLayout root. The two are passed in and stored as
   * separate references.
   */
  @NonNull
  public final ScrollView addTransferDetailsContainer;

  @NonNull
  public final SwitchMaterial fragmentAddTransferAddToGallery;

  @NonNull
  public final MaterialButton fragmentAddTransferEditStorage;

  @NonNull
  public final SwitchMaterial fragmentAddTransferEmbedSubs;

  @NonNull
  public final LinearLayout fragmentAddTransferLanguageOptionsLayout;

  @NonNull
  public final MaterialTextView fragmentAddTransferLink;

  @NonNull
  public final MaterialButton fragmentAddTransferLinkImage;

  @NonNull
  public final TextView fragmentAddTransferMagnet;

  @NonNull
  public final LinearLayout fragmentAddTransferMagnetLayout;

  @NonNull
  public final MaterialButton fragmentAddTransferMagnetLink;

  @NonNull
  public final TextView fragmentAddTransferName;

  @NonNull
  public final TextView fragmentAddTransferOptionsTitle;

  @NonNull
  public final SwitchMaterial fragmentAddTransferSeedComplete;

  @NonNull
  public final SwitchMaterial fragmentAddTransferSeq;

  @NonNull
  public final TextView fragmentAddTransferType;

  @NonNull
  public final TextView fragmentAddTransferUrlDetailsAuthor;

  @NonNull
  public final LinearLayout fragmentAddTransferUrlDetailsContainer;

  @NonNull
  public final TextView fragmentAddTransferUrlDetailsSummary;

  private FragmentAddTransferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAddTransferFileCount, @NonNull TextView activityAddTransferLocation,
      @NonNull TextView activityAddTransferSize, @NonNull TextView activityAddTransferSizeLabel,
      @NonNull ScrollView addTransferDetailsContainer,
      @NonNull SwitchMaterial fragmentAddTransferAddToGallery,
      @NonNull MaterialButton fragmentAddTransferEditStorage,
      @NonNull SwitchMaterial fragmentAddTransferEmbedSubs,
      @NonNull LinearLayout fragmentAddTransferLanguageOptionsLayout,
      @NonNull MaterialTextView fragmentAddTransferLink,
      @NonNull MaterialButton fragmentAddTransferLinkImage,
      @NonNull TextView fragmentAddTransferMagnet,
      @NonNull LinearLayout fragmentAddTransferMagnetLayout,
      @NonNull MaterialButton fragmentAddTransferMagnetLink, @NonNull TextView fragmentAddTransferName,
      @NonNull TextView fragmentAddTransferOptionsTitle,
      @NonNull SwitchMaterial fragmentAddTransferSeedComplete,
      @NonNull SwitchMaterial fragmentAddTransferSeq, @NonNull TextView fragmentAddTransferType,
      @NonNull TextView fragmentAddTransferUrlDetailsAuthor,
      @NonNull LinearLayout fragmentAddTransferUrlDetailsContainer,
      @NonNull TextView fragmentAddTransferUrlDetailsSummary) {
    this.rootView = rootView;
    this.activityAddTransferFileCount = activityAddTransferFileCount;
    this.activityAddTransferLocation = activityAddTransferLocation;
    this.activityAddTransferSize = activityAddTransferSize;
    this.activityAddTransferSizeLabel = activityAddTransferSizeLabel;
    this.addTransferDetailsContainer = addTransferDetailsContainer;
    this.fragmentAddTransferAddToGallery = fragmentAddTransferAddToGallery;
    this.fragmentAddTransferEditStorage = fragmentAddTransferEditStorage;
    this.fragmentAddTransferEmbedSubs = fragmentAddTransferEmbedSubs;
    this.fragmentAddTransferLanguageOptionsLayout = fragmentAddTransferLanguageOptionsLayout;
    this.fragmentAddTransferLink = fragmentAddTransferLink;
    this.fragmentAddTransferLinkImage = fragmentAddTransferLinkImage;
    this.fragmentAddTransferMagnet = fragmentAddTransferMagnet;
    this.fragmentAddTransferMagnetLayout = fragmentAddTransferMagnetLayout;
    this.fragmentAddTransferMagnetLink = fragmentAddTransferMagnetLink;
    this.fragmentAddTransferName = fragmentAddTransferName;
    this.fragmentAddTransferOptionsTitle = fragmentAddTransferOptionsTitle;
    this.fragmentAddTransferSeedComplete = fragmentAddTransferSeedComplete;
    this.fragmentAddTransferSeq = fragmentAddTransferSeq;
    this.fragmentAddTransferType = fragmentAddTransferType;
    this.fragmentAddTransferUrlDetailsAuthor = fragmentAddTransferUrlDetailsAuthor;
    this.fragmentAddTransferUrlDetailsContainer = fragmentAddTransferUrlDetailsContainer;
    this.fragmentAddTransferUrlDetailsSummary = fragmentAddTransferUrlDetailsSummary;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
