package com.draravel.webbiebase.databinding;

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
 * Binding with a ScrollView root that also reaches a HexHiveView and many ImageView fields; all
 * references are final, so a binding belongs to exactly one view tree.
 */
public final class FragmentTransferDetailPiecesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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

  @NonNull
  public final FrameLayout progressWavesLayout;

  /**
   * Ten ImageView and five TextView parameters sit among the arguments; the compiler cannot catch
   * two of the same type passed in swapped order, so keep the order matched to the fields.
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
    // No null checks here; the NonNull annotations are not enforced at runtime, so a null would
    // surface only on first use of that field.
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

  /**
   * Return type narrowed to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
