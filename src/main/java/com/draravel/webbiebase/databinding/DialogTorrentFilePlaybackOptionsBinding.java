/*
 * Holds typed references to a playback-options dialog whose root is a MaterialCardView: a title
 * TextView and three LinearLayouts named open with, play file and play with subs. A caller either
 * calls inflate, which builds the dialog_torrent_file_playback_options layout and passes its root
 * to bind, or calls bind on a tree it already has. bind looks up the four children by ID in a
 * fixed order and builds the binding only once all are found. If any is absent, it throws a
 * NullPointerException that names the first missing ID.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogTorrentFilePlaybackOptionsBinding implements ViewBinding {
  /**
   * getRoot returns this card, the same view that bind searched for the four child fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dialogDefaultWebbieTitle;

  @NonNull
  public final LinearLayout dialogPlaybackOpenWith;

  @NonNull
  public final LinearLayout dialogPlaybackPlayFile;

  @NonNull
  public final LinearLayout dialogPlaybackPlayWithSubs;

  private DialogTorrentFilePlaybackOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogDefaultWebbieTitle, @NonNull LinearLayout dialogPlaybackOpenWith,
      @NonNull LinearLayout dialogPlaybackPlayFile,
      @NonNull LinearLayout dialogPlaybackPlayWithSubs) {
    this.rootView = rootView;
    this.dialogDefaultWebbieTitle = dialogDefaultWebbieTitle;
    this.dialogPlaybackOpenWith = dialogPlaybackOpenWith;
    this.dialogPlaybackPlayFile = dialogPlaybackPlayFile;
    this.dialogPlaybackPlayWithSubs = dialogPlaybackPlayWithSubs;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorrentFilePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTorrentFilePlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It is done by hand below, so bind always receives
    // the inflated root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_torrent_file_playback_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTorrentFilePlaybackOptionsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a break leaves the block it still holds the ID
        // that failed. For example, if the play file layout is absent, the message names that ID,
        // and the two views after it are never looked up.
        int id;
        missingId: {
            id = R.id.dialog_default_webbie_title;
            TextView dialogDefaultWebbieTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogDefaultWebbieTitle == null) {
                break missingId;
            }

            id = R.id.dialog_playback_open_with;
            LinearLayout dialogPlaybackOpenWith = ViewBindings.findChildViewById(rootView, id);
            if (dialogPlaybackOpenWith == null) {
                break missingId;
            }

            id = R.id.dialog_playback_play_file;
            LinearLayout dialogPlaybackPlayFile = ViewBindings.findChildViewById(rootView, id);
            if (dialogPlaybackPlayFile == null) {
                break missingId;
            }

            id = R.id.dialog_playback_play_with_subs;
            LinearLayout dialogPlaybackPlayWithSubs = ViewBindings.findChildViewById(rootView, id);
            if (dialogPlaybackPlayWithSubs == null) {
                break missingId;
            }

            // This line is reached only when all four lookups succeed. The cast requires rootView
            // itself to be a MaterialCardView, or it throws ClassCastException.
            return new DialogTorrentFilePlaybackOptionsBinding((MaterialCardView) rootView, dialogDefaultWebbieTitle, dialogPlaybackOpenWith, dialogPlaybackPlayFile, dialogPlaybackPlayWithSubs);
        }
        // The numeric ID is turned into its resource name, so the exception message shows a
        // readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
