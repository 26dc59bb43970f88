/*
 * Binds the fragment_transfer_detail_status layout, a ScrollView root holding only TextView
 * children, and exposes each child as a public final field. Both inflate overloads create the view
 * tree and pass its root to bind. bind resolves the ids one after another, and the first id with
 * no view ends the search with a NullPointerException carrying that id's resource name, so a
 * returned binding has every field filled.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * All child fields share the TextView type, so the compiler cannot catch a mix-up in argument
 * order between bind and the constructor.
 */
public final class FragmentTransferDetailStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, which requires the layout root to
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentTransferDetailStatusActiveTime;

  /**
   * Label fields such as this one are bound and checked exactly like the value fields, so a layout
   * that drops a label makes bind throw just as it would for a missing value.
   */
  @NonNull
  public final TextView fragmentTransferDetailStatusActiveTimeLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusCompletion;

  @NonNull
  public final TextView fragmentTransferDetailStatusDownloaded;

  @NonNull
  public final TextView fragmentTransferDetailStatusPeers;

  @NonNull
  public final TextView fragmentTransferDetailStatusPeersLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedingTime;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedingTimeLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeeds;

  @NonNull
  public final TextView fragmentTransferDetailStatusSeedsLabel;

  @NonNull
  public final TextView fragmentTransferDetailStatusShareRatio;

  @NonNull
  public final TextView fragmentTransferDetailStatusSize;

  @NonNull
  public final TextView fragmentTransferDetailStatusTimeLeft;

  @NonNull
  public final TextView fragmentTransferDetailStatusUploaded;

  /**
   * Private; bind is its only caller and has already null-checked every argument.
   */
  private FragmentTransferDetailStatusBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentTransferDetailStatusActiveTime,
      @NonNull TextView fragmentTransferDetailStatusActiveTimeLabel,
      @NonNull TextView fragmentTransferDetailStatusCompletion,
      @NonNull TextView fragmentTransferDetailStatusDownloaded,
      @NonNull TextView fragmentTransferDetailStatusPeers,
      @NonNull TextView fragmentTransferDetailStatusPeersLabel,
      @NonNull TextView fragmentTransferDetailStatusSeedingTime,
      @NonNull TextView fragmentTransferDetailStatusSeedingTimeLabel,
      @NonNull TextView fragmentTransferDetailStatusSeeds,
      @NonNull TextView fragmentTransferDetailStatusSeedsLabel,
      @NonNull TextView fragmentTransferDetailStatusShareRatio,
      @NonNull TextView fragmentTransferDetailStatusSize,
      @NonNull TextView fragmentTransferDetailStatusTimeLeft,
      @NonNull TextView fragmentTransferDetailStatusUploaded) {
    // Plain field stores with no validation; reordering the parameters here without changing the
    // call in bind would assign each TextView to the wrong field with no compile error.
    this.rootView = rootView;
    this.fragmentTransferDetailStatusActiveTime = fragmentTransferDetailStatusActiveTime;
    this.fragmentTransferDetailStatusActiveTimeLabel = fragmentTransferDetailStatusActiveTimeLabel;
    this.fragmentTransferDetailStatusCompletion = fragmentTransferDetailStatusCompletion;
    this.fragmentTransferDetailStatusDownloaded = fragmentTransferDetailStatusDownloaded;
    this.fragmentTransferDetailStatusPeers = fragmentTransferDetailStatusPeers;
    this.fragmentTransferDetailStatusPeersLabel = fragmentTransferDetailStatusPeersLabel;
    this.fragmentTransferDetailStatusSeedingTime = fragmentTransferDetailStatusSeedingTime;
    this.fragmentTransferDetailStatusSeedingTimeLabel = fragmentTransferDetailStatusSeedingTimeLabel;
    this.fragmentTransferDetailStatusSeeds = fragmentTransferDetailStatusSeeds;
    this.fragmentTransferDetailStatusSeedsLabel = fragmentTransferDetailStatusSeedsLabel;
    this.fragmentTransferDetailStatusShareRatio = fragmentTransferDetailStatusShareRatio;
    this.fragmentTransferDetailStatusSize = fragmentTransferDetailStatusSize;
    this.fragmentTransferDetailStatusTimeLeft = fragmentTransferDetailStatusTimeLeft;
    this.fragmentTransferDetailStatusUploaded = fragmentTransferDetailStatusUploaded;
  }

  /**
   * Gives back the ScrollView that inflate created or that was passed to bind; it is the same
   * object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the inflated root gets no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static FragmentTransferDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; passing parent still lets
    // LayoutInflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_transfer_detail_status, parent, false);
    // A true attachToParent requires a non-null parent; the add happens before bind, so if bind
    // then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDetailStatusBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break from any null check skips the return and lands on the error code
        // after the block, with id set to the failed lookup.
        missingId: {
            id = R.id.fragment_transfer_detail_status_active_time;
            // findChildViewById looks for the id among rootView's descendants and returns null
            // when none matches; the generic result is cast to TextView on assignment.
            TextView fragmentTransferDetailStatusActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusActiveTime == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_active_time_label;
            TextView fragmentTransferDetailStatusActiveTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusActiveTimeLabel == null) {
                break missingId;
            }

            // Lookups run in field order; for example, if both completion and seeds are missing,
            // the break here reports fragment_transfer_detail_status_completion and seeds is never
            // checked.
            id = R.id.fragment_transfer_detail_status_completion;
            TextView fragmentTransferDetailStatusCompletion = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusCompletion == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_downloaded;
            TextView fragmentTransferDetailStatusDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusDownloaded == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_peers;
            TextView fragmentTransferDetailStatusPeers = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusPeers == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_peers_label;
            TextView fragmentTransferDetailStatusPeersLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusPeersLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_seeding_time;
            TextView fragmentTransferDetailStatusSeedingTime = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusSeedingTime == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_seeding_time_label;
            TextView fragmentTransferDetailStatusSeedingTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusSeedingTimeLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_seeds;
            TextView fragmentTransferDetailStatusSeeds = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusSeeds == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_seeds_label;
            TextView fragmentTransferDetailStatusSeedsLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusSeedsLabel == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_share_ratio;
            TextView fragmentTransferDetailStatusShareRatio = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusShareRatio == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_size;
            TextView fragmentTransferDetailStatusSize = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusSize == null) {
                break missingId;
            }

            id = R.id.fragment_transfer_detail_status_time_left;
            TextView fragmentTransferDetailStatusTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusTimeLeft == null) {
                break missingId;
            }

            // Final lookup; the constructor is reached only once this one also returns a view.
            id = R.id.fragment_transfer_detail_status_uploaded;
            TextView fragmentTransferDetailStatusUploaded = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTransferDetailStatusUploaded == null) {
                break missingId;
            }

            // Every argument has passed its null check; the ScrollView cast on rootView is the
            // only check on the root's own class and throws ClassCastException for any other root
            // type.
            return new FragmentTransferDetailStatusBinding((ScrollView) rootView, fragmentTransferDetailStatusActiveTime, fragmentTransferDetailStatusActiveTimeLabel, fragmentTransferDetailStatusCompletion, fragmentTransferDetailStatusDownloaded, fragmentTransferDetailStatusPeers, fragmentTransferDetailStatusPeersLabel, fragmentTransferDetailStatusSeedingTime, fragmentTransferDetailStatusSeedingTimeLabel, fragmentTransferDetailStatusSeeds, fragmentTransferDetailStatusSeedsLabel, fragmentTransferDetailStatusShareRatio, fragmentTransferDetailStatusSize, fragmentTransferDetailStatusTimeLeft, fragmentTransferDetailStatusUploaded);
        }
        // id here is the one whose lookup returned null; getResourceName instead throws
        // Resources.NotFoundException if that id is not part of rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
