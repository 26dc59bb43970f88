/*
 * Binds the views of the fragment_transfer_detail_details layout into one object whose public
 * final fields give typed access to each required child view. Callers inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or they call bind directly on a
 * view tree that already exists. bind looks up every expected id in a fixed order and stops at the
 * first id with no matching view, throwing a NullPointerException that names that id. Only when
 * all lookups succeed does it call the private constructor, so a binding that is returned never
 * holds a null view field.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a ScrollView root plus the text views, linear layout containers, copy buttons and arrow
 * images found under it; instances can only be made through bind, because the constructor is
 * private.
 */
public final class FragmentTransferDetailDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires; its static
   * type is ScrollView because bind casts the root view to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, assigned once in the constructor from a lookup that bind has
   * already checked for null, so code using the binding can dereference it without a check.
   */
  @NonNull
  public final TextView fragmentTransferDetailDetailsComment;

  /**
   * Typed LinearLayout rather than TextView; the lookup for
   * fragment_transfer_detail_details_comment_container must find a LinearLayout, or the assignment
   * in bind fails with ClassCastException.
   */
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

  /**
   * One of the fields typed MaterialButton; any view with this id that is not a MaterialButton
   * breaks bind with ClassCastException instead of returning null.
   */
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

  /**
   * Typed ImageView, as is the matching upload arrow field below, so the layout must place an
   * image view, or a subclass of one, under this id.
   */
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
   * Only stores its arguments and does no lookups or checks of its own, so the non-null guarantee
   * on the fields rests entirely on bind, its only caller in this class.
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
    // Parameter order must match the order of arguments in bind's return statement; swapping two
    // views of the same type, such as two TextViews, would compile and bind the wrong view to a
    // field.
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
   * Returns the same ScrollView instance on every call; it is the view that inflate created or the
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout parameters from a parent and is not added to any view group.
   */
  @NonNull
  public static FragmentTransferDetailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_transfer_detail_details and binds it; if attachToParent is true,
   * parent must be non-null because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentTransferDetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from parent without adding it yet; the call then returns the layout root rather
    // than parent, which is what bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_transfer_detail_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks each required id under rootView in declaration order and returns a new binding only
   * when all are found; rootView itself must be a ScrollView, or the cast in the return statement
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentTransferDetailDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, and the code after the block can name it.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out to the error path
        // below, and the only normal exit is the return at the end of the block.
        missingId: {
            id = R.id.fragment_transfer_detail_details_comment;
            // ViewBindings.findChildViewById searches the views under rootView for the id and
            // returns null when none matches; its generic result is cast to the declared local
            // type, so a view of the wrong class fails here with ClassCastException.
            TextView fragmentTransferDetailDetailsComment = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing view, so if both the comment and created-on views
            // were absent, only fragment_transfer_detail_details_comment would be reported.
            if (fragmentTransferDetailDetailsComment == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id still equals
            // R.id.fragment_transfer_detail_details_comment_container when the break leaves the
            // block, and the exception message names that resource.
            id = R.id.fragment_transfer_detail_details_comment_container;
            LinearLayout fragmentTransferDetailDetailsCommentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsCommentContainer == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_created_on;
            TextView fragmentTransferDetailDetailsCreatedOn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsCreatedOn == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_files_number;
            TextView fragmentTransferDetailDetailsFilesNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsFilesNumber == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_files_number_label;
            TextView fragmentTransferDetailDetailsFilesNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsFilesNumberLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_hash;
            TextView fragmentTransferDetailDetailsHash = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsHash == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_hash_copy_button;
            MaterialButton fragmentTransferDetailDetailsHashCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsHashCopyButton == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_hash_label;
            TextView fragmentTransferDetailDetailsHashLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsHashLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_magnet;
            TextView fragmentTransferDetailDetailsMagnet = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsMagnet == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_magnet_copy_button;
            MaterialButton fragmentTransferDetailDetailsMagnetCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsMagnetCopyButton == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_magnet_label;
            TextView fragmentTransferDetailDetailsMagnetLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsMagnetLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_move_location;
            TextView fragmentTransferDetailDetailsMoveLocation = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsMoveLocation == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_move_location_container;
            LinearLayout fragmentTransferDetailDetailsMoveLocationContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsMoveLocationContainer == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_sequential_download;
            TextView fragmentTransferDetailDetailsSequentialDownload = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSequentialDownload == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_speed_limit_download;
            TextView fragmentTransferDetailDetailsSpeedLimitDownload = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSpeedLimitDownload == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_speed_limit_download_arrow;
            ImageView fragmentTransferDetailDetailsSpeedLimitDownloadArrow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSpeedLimitDownloadArrow == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_speed_limit_upload;
            TextView fragmentTransferDetailDetailsSpeedLimitUpload = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSpeedLimitUpload == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_speed_limit_upload_arrow;
            ImageView fragmentTransferDetailDetailsSpeedLimitUploadArrow = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSpeedLimitUploadArrow == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_speed_limits_label;
            TextView fragmentTransferDetailDetailsSpeedLimitsLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsSpeedLimitsLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_storage_path;
            TextView fragmentTransferDetailDetailsStoragePath = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsStoragePath == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_storage_path_label;
            TextView fragmentTransferDetailDetailsStoragePathLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsStoragePathLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_details_total_size;
            TextView fragmentTransferDetailDetailsTotalSize = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsTotalSize == null) {
                break missingId;
            }

            // Last lookup; passing it is the only way to reach the constructor call.
            id = R.id.fragment_transfer_detail_details_total_size_label;
            TextView fragmentTransferDetailDetailsTotalSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailDetailsTotalSizeLabel == null) {
                break missingId;
            }

            // Every local passed here has passed its null check; the argument order follows the
            // constructor's parameter list, and the cast to ScrollView is the only check made on
            // the class of rootView itself.
            return new FragmentTransferDetailDetailsBinding((ScrollView) rootView, fragmentTransferDetailDetailsComment, fragmentTransferDetailDetailsCommentContainer, fragmentTransferDetailDetailsCreatedOn, fragmentTransferDetailDetailsFilesNumber, fragmentTransferDetailDetailsFilesNumberLabel, fragmentTransferDetailDetailsHash, fragmentTransferDetailDetailsHashCopyButton, fragmentTransferDetailDetailsHashLabel, fragmentTransferDetailDetailsMagnet, fragmentTransferDetailDetailsMagnetCopyButton, fragmentTransferDetailDetailsMagnetLabel, fragmentTransferDetailDetailsMoveLocation, fragmentTransferDetailDetailsMoveLocationContainer, fragmentTransferDetailDetailsSequentialDownload, fragmentTransferDetailDetailsSpeedLimitDownload, fragmentTransferDetailDetailsSpeedLimitDownloadArrow, fragmentTransferDetailDetailsSpeedLimitUpload, fragmentTransferDetailDetailsSpeedLimitUploadArrow, fragmentTransferDetailDetailsSpeedLimitsLabel, fragmentTransferDetailDetailsStoragePath, fragmentTransferDetailDetailsStoragePathLabel, fragmentTransferDetailDetailsTotalSize, fragmentTransferDetailDetailsTotalSizeLabel);
        }
        // Reached only through a break, so id is the one that failed; getResourceName turns it
        // into the full resource name, and instead throws Resources.NotFoundException if the id is
        // not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with the resource name appended, so the failure
        // points at the layout id that is absent rather than at a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
