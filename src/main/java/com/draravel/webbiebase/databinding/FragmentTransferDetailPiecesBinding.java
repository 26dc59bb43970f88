/*
 * Binds the fragment_transfer_detail_pieces layout, whose root is a ScrollView, and exposes its
 * text views, image views, layout containers and a HexHiveView as public final fields. The two
 * inflate overloads create the tree and hand its root to bind, and bind may also be called on a
 * tree built elsewhere. bind checks every id in a fixed order and throws a NullPointerException
 * naming the first one with no view, so a binding that is returned never has a null field.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draravel.webbiebase.gui.views.HexHiveView;

/**
 * Groups two families of fields, one named after fragment_transfer_detail_pieces ids and one named
 * after progress ids, all looked up the same way under the single root.
 */
public final class FragmentTransferDetailPiecesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared with the app's HexHiveView type, so the view found for
   * fragment_transfer_detail_pieces_hexhive_view must be of that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final HexHiveView fragmentTransferDetailPiecesHexhiveView;

  @NonNull
  public final TextView fragmentTransferDetailPiecesPieceSize;

  @NonNull
  public final TextView fragmentTransferDetailPiecesPieceSizeNumber;

  @NonNull
  public final TextView fragmentTransferDetailPiecesPieces;

  @NonNull
  public final TextView fragmentTransferDetailPiecesPiecesNumber;

  /**
   * The progress fields come from ids without the fragment_transfer_detail_pieces prefix; they are
   * still required, and a layout missing any of them makes bind throw.
   */
  @NonNull
  public final ConstraintLayout progressBowlLayout;

  @NonNull
  public final ImageView progressForeground;

  @NonNull
  public final LinearLayout progressHexHiveLayout;

  @NonNull
  public final ImageView progressPiecesOff;

  @NonNull
  public final ImageView progressPiecesOn;

  @NonNull
  public final ImageView progressStatusOff;

  @NonNull
  public final ImageView progressStatusOn;

  /**
   * Typed TextView even though it sits among the image views; a layout that declares progress_wave
   * as an image view would break bind with ClassCastException.
   */
  @NonNull
  public final TextView progressWave;

  @NonNull
  public final ImageView progressWaveBackground1;

  @NonNull
  public final ImageView progressWaveBackground2;

  @NonNull
  public final ImageView progressWaveBowl;

  @NonNull
  public final ImageView progressWaveForeground1;

  @NonNull
  public final ImageView progressWaveForeground2;

  /**
   * The only FrameLayout field; it is also the last id that bind checks.
   */
  @NonNull
  public final FrameLayout progressWavesLayout;

  /**
   * Stores the views it is given without checks; bind is its only caller and has already ruled out
   * a null for each argument.
   */
  private FragmentTransferDetailPiecesBinding(@NonNull ScrollView rootView,
      @NonNull HexHiveView fragmentTransferDetailPiecesHexhiveView,
      @NonNull TextView fragmentTransferDetailPiecesPieceSize,
      @NonNull TextView fragmentTransferDetailPiecesPieceSizeNumber,
      @NonNull TextView fragmentTransferDetailPiecesPieces,
      @NonNull TextView fragmentTransferDetailPiecesPiecesNumber,
      @NonNull ConstraintLayout progressBowlLayout, @NonNull ImageView progressForeground,
      @NonNull LinearLayout progressHexHiveLayout, @NonNull ImageView progressPiecesOff,
      @NonNull ImageView progressPiecesOn, @NonNull ImageView progressStatusOff,
      @NonNull ImageView progressStatusOn, @NonNull TextView progressWave,
      @NonNull ImageView progressWaveBackground1, @NonNull ImageView progressWaveBackground2,
      @NonNull ImageView progressWaveBowl, @NonNull ImageView progressWaveForeground1,
      @NonNull ImageView progressWaveForeground2, @NonNull FrameLayout progressWavesLayout) {
    // The argument order in bind's return must line up with these parameters; many of them are
    // ImageView, so a swap between two of those would compile and bind the wrong view.
    this.rootView = rootView;
    this.fragmentTransferDetailPiecesHexhiveView = fragmentTransferDetailPiecesHexhiveView;
    this.fragmentTransferDetailPiecesPieceSize = fragmentTransferDetailPiecesPieceSize;
    this.fragmentTransferDetailPiecesPieceSizeNumber = fragmentTransferDetailPiecesPieceSizeNumber;
    this.fragmentTransferDetailPiecesPieces = fragmentTransferDetailPiecesPieces;
    this.fragmentTransferDetailPiecesPiecesNumber = fragmentTransferDetailPiecesPiecesNumber;
    this.progressBowlLayout = progressBowlLayout;
    this.progressForeground = progressForeground;
    this.progressHexHiveLayout = progressHexHiveLayout;
    this.progressPiecesOff = progressPiecesOff;
    this.progressPiecesOn = progressPiecesOn;
    this.progressStatusOff = progressStatusOff;
    this.progressStatusOn = progressStatusOn;
    this.progressWave = progressWave;
    this.progressWaveBackground1 = progressWaveBackground1;
    this.progressWaveBackground2 = progressWaveBackground2;
    this.progressWaveBowl = progressWaveBowl;
    this.progressWaveForeground1 = progressWaveForeground1;
    this.progressWaveForeground2 = progressWaveForeground2;
    this.progressWavesLayout = progressWavesLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDetailPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the layout parameters to whichever
    // container later receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the ScrollView root rather than
    // parent; the parent, if any, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_transfer_detail_pieces, parent, false);
    // When true, parent must be non-null; the root is added to it before bind runs, so a failed
    // bind leaves the root attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailPiecesBinding bind(@NonNull View rootView) {
        // Held outside the labeled block so the error path can read the id of the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.fragment_transfer_detail_pieces_hexhive_view;
            // findChildViewById returns null for a missing id, and the check below turns that into
            // a jump to the error path; a found view of another class throws ClassCastException on
            // this assignment instead.
            HexHiveView fragmentTransferDetailPiecesHexhiveView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPiecesHexhiveView == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_pieces_piece_size;
            TextView fragmentTransferDetailPiecesPieceSize = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPiecesPieceSize == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_pieces_piece_size_number;
            TextView fragmentTransferDetailPiecesPieceSizeNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPiecesPieceSizeNumber == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_pieces_pieces;
            TextView fragmentTransferDetailPiecesPieces = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPiecesPieces == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_pieces_pieces_number;
            TextView fragmentTransferDetailPiecesPiecesNumber = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailPiecesPiecesNumber == null) {
                break missingId;
            }

            // Lookups move on to the progress ids here; a failure on any of them reports that
            // progress id, for example progress_bowl_layout when this lookup returns null.
            id = R.id.progress_bowl_layout;
            ConstraintLayout progressBowlLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBowlLayout == null) {
                break missingId;
            }

            id = R.id.progress_foreground;
            ImageView progressForeground = ViewBindings.findChildViewById(rootView, id);
            if (progressForeground == null) {
                break missingId;
            }

            id = R.id.progress_hex_hive_layout;
            LinearLayout progressHexHiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressHexHiveLayout == null) {
                break missingId;
            }

            id = R.id.progress_pieces_off;
            ImageView progressPiecesOff = ViewBindings.findChildViewById(rootView, id);
            if (progressPiecesOff == null) {
                break missingId;
            }

            id = R.id.progress_pieces_on;
            ImageView progressPiecesOn = ViewBindings.findChildViewById(rootView, id);
            if (progressPiecesOn == null) {
                break missingId;
            }

            id = R.id.progress_status_off;
            ImageView progressStatusOff = ViewBindings.findChildViewById(rootView, id);
            if (progressStatusOff == null) {
                break missingId;
            }

            id = R.id.progress_status_on;
            ImageView progressStatusOn = ViewBindings.findChildViewById(rootView, id);
            if (progressStatusOn == null) {
                break missingId;
            }

            id = R.id.progress_wave;
            TextView progressWave = ViewBindings.findChildViewById(rootView, id);
            if (progressWave == null) {
                break missingId;
            }

            id = R.id.progress_wave_background1;
            ImageView progressWaveBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (progressWaveBackground1 == null) {
                break missingId;
            }

            id = R.id.progress_wave_background2;
            ImageView progressWaveBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (progressWaveBackground2 == null) {
                break missingId;
            }

            id = R.id.progress_wave_bowl;
            ImageView progressWaveBowl = ViewBindings.findChildViewById(rootView, id);
            if (progressWaveBowl == null) {
                break missingId;
            }

            id = R.id.progress_wave_foreground1;
            ImageView progressWaveForeground1 = ViewBindings.findChildViewById(rootView, id);
            if (progressWaveForeground1 == null) {
                break missingId;
            }

            id = R.id.progress_wave_foreground2;
            ImageView progressWaveForeground2 = ViewBindings.findChildViewById(rootView, id);
            if (progressWaveForeground2 == null) {
                break missingId;
            }

            // Last lookup; control reaches the constructor call only if this one succeeds.
            id = R.id.progress_waves_layout;
            FrameLayout progressWavesLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressWavesLayout == null) {
                break missingId;
            }

            // rootView must be a ScrollView for this cast; the child lookups never check this, so
            // a tree with every id present under a different root type still fails here.
            return new FragmentTransferDetailPiecesBinding((ScrollView) rootView, fragmentTransferDetailPiecesHexhiveView, fragmentTransferDetailPiecesPieceSize, fragmentTransferDetailPiecesPieceSizeNumber, fragmentTransferDetailPiecesPieces, fragmentTransferDetailPiecesPiecesNumber, progressBowlLayout, progressForeground, progressHexHiveLayout, progressPiecesOff, progressPiecesOn, progressStatusOff, progressStatusOn, progressWave, progressWaveBackground1, progressWaveBackground2, progressWaveBowl, progressWaveForeground1, progressWaveForeground2, progressWavesLayout);
        }
        // Runs only after a break; getResourceName turns the failed id into its full name, or
        // throws Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
