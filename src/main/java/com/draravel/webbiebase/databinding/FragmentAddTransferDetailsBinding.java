/*
 * Ties the fragment_add_transfer_details layout to typed, non-null fields, so callers reach its
 * twenty-two child views without their own lookups. The two inflate overloads build the view tree
 * and hand its root to bind. bind finds every child by ID in a fixed order, stops at the first one
 * absent, and reports that ID in a NullPointerException. Only when every lookup succeeds does bind
 * call the private constructor, which stores each view in its final field; getRoot then returns
 * the LinearLayout at the layout's root.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddTransferDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast to LinearLayout in bind; a layout whose root is another class
   * fails there with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind from the view with ID activity_add_transfer_file_count; like every public field
   * here it is final, so the binding keeps the same view reference for its whole life even if the
   * tree is later changed.
   */
  @NonNull
  public final TextView activityAddTransferFileCount;

  @NonNull
  public final TextView activityAddTransferLocation;

  @NonNull
  public final TextView activityAddTransferSize;

  @NonNull
  public final TextView activityAddTransferSizeLabel;

  /**
   * A ScrollView found under the root by ID add_transfer_details_container; the root itself is the
   * LinearLayout, so this scroll view is one of its descendants.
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

  /**
   * Typed MaterialTextView, unlike the plain TextView fields; the view at ID
   * fragment_add_transfer_link must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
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
    // Each field aliases a view in the live tree; nothing is copied or wrapped.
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
   * Returns the same object bind received; the covariant LinearLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  /**
   * Inflates with a null parent; with no parent, the layout root's layout_ attributes produce no
   * LayoutParams, so a container it is later added to falls back to its default params.
   */
  @NonNull
  public static FragmentAddTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attachToParent is true, so parent only supplies
   * LayoutParams and inflate returns the layout's own root, which bind needs; with true it would
   * return parent instead. The root is then added by hand, so parent must be non-null whenever
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAddTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the tree in the order the fields are declared; a failed lookup breaks out of the
   * labeled block to the error path, skipping all later lookups. Example: if
   * activity_add_transfer_file_count is found but activity_add_transfer_location is not, id still
   * holds R.id.activity_add_transfer_location at the break, and the exception names that resource.
   */
  @NonNull
  public static FragmentAddTransferDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup and never after, so when a break leaves the block it holds the ID
        // that just failed.
        int id;
        missingId: {
            id = R.id.activity_add_transfer_file_count;
            // The generic return type is inferred from the local's declared type, so a view with
            // this ID that is not a TextView makes this assignment throw ClassCastException
            // instead of yielding null.
            TextView activityAddTransferFileCount = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferFileCount == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_location;
            TextView activityAddTransferLocation = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferLocation == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_size;
            TextView activityAddTransferSize = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferSize == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_size_label;
            TextView activityAddTransferSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferSizeLabel == null) {
                break missingId;
            }

            id = R.id.add_transfer_details_container;
            // The same cast rule holds here for ScrollView and for every typed lookup below.
            ScrollView addTransferDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (addTransferDetailsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_add_to_gallery;
            SwitchMaterial fragmentAddTransferAddToGallery = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferAddToGallery == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_edit_storage;
            MaterialButton fragmentAddTransferEditStorage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferEditStorage == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_embed_subs;
            SwitchMaterial fragmentAddTransferEmbedSubs = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferEmbedSubs == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_language_options_layout;
            LinearLayout fragmentAddTransferLanguageOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferLanguageOptionsLayout == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_link;
            MaterialTextView fragmentAddTransferLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferLink == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_link_image;
            MaterialButton fragmentAddTransferLinkImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferLinkImage == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_magnet;
            TextView fragmentAddTransferMagnet = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferMagnet == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_magnet_layout;
            LinearLayout fragmentAddTransferMagnetLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferMagnetLayout == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_magnet_link;
            MaterialButton fragmentAddTransferMagnetLink = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferMagnetLink == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_name;
            TextView fragmentAddTransferName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferName == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_options_title;
            TextView fragmentAddTransferOptionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferOptionsTitle == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_seed_complete;
            SwitchMaterial fragmentAddTransferSeedComplete = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferSeedComplete == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_seq;
            SwitchMaterial fragmentAddTransferSeq = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferSeq == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_type;
            TextView fragmentAddTransferType = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferType == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_url_details_author;
            TextView fragmentAddTransferUrlDetailsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferUrlDetailsAuthor == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_url_details_container;
            LinearLayout fragmentAddTransferUrlDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferUrlDetailsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_add_transfer_url_details_summary;
            TextView fragmentAddTransferUrlDetailsSummary = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAddTransferUrlDetailsSummary == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null; the root is cast only
            // here, so a root that is not a LinearLayout throws ClassCastException after every
            // child was already found.
            return new FragmentAddTransferDetailsBinding((LinearLayout) rootView, activityAddTransferFileCount, activityAddTransferLocation, activityAddTransferSize, activityAddTransferSizeLabel, addTransferDetailsContainer, fragmentAddTransferAddToGallery, fragmentAddTransferEditStorage, fragmentAddTransferEmbedSubs, fragmentAddTransferLanguageOptionsLayout, fragmentAddTransferLink, fragmentAddTransferLinkImage, fragmentAddTransferMagnet, fragmentAddTransferMagnetLayout, fragmentAddTransferMagnetLink, fragmentAddTransferName, fragmentAddTransferOptionsTitle, fragmentAddTransferSeedComplete, fragmentAddTransferSeq, fragmentAddTransferType, fragmentAddTransferUrlDetailsAuthor, fragmentAddTransferUrlDetailsContainer, fragmentAddTransferUrlDetailsSummary);
        }
        // Reached only through a break; getResourceName turns the failed integer ID into its
        // package:type/entry name, so the message shows a resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get this exception instead of a binding with a null field; for example, with the
        // seq switch absent the message ends with id/fragment_add_transfer_seq.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
