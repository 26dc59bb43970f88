/*
 * Lists optional feature modules in a RecyclerView, each with a switch that installs or uninstalls
 * the module. Submitted lists are diffed on a shared background executor. Each bind sets the
 * title, description, switch state and pending-removal label, and attaches a click listener that
 * keeps the bound item and its position. A click on a disabled module opens
 * ModuleDownloaderDialog, whose callback shows success and re-notifies the row; a click on an
 * enabled one asks ModuleInstallManager to uninstall and re-notifies the row two seconds later,
 * which rebinds it from whatever item the list then holds at that position.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.FeatureModuleInfo;
import com.draravel.webbiebase.core.ModuleInstallManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.FeatureActivity;
import com.draravel.webbiebase.gui.dialogs.ModuleDownloaderDialog;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Handles the feature_module recyclerview list, using the {@link FeatureModuleInfo}s
 * as the data source.
 */
public class FeatureListAdapter extends ListAdapter<FeatureModuleInfo, FeatureListAdapter.ViewHolder> {
    private static final Logger LOG = Logger.getLogger(FeatureListAdapter.class);
    /**
     * Items match by feature name, which must be non-null because equals is called on it. Contents
     * also compare the enabled and uninstall-issued flags. Example: an old and a new item with the
     * same name, both enabled, whose uninstallIssued goes from false to true, count as the same
     * item with changed contents, so the row is rebound and shows the removal label.
     */
    private static final DiffUtil.ItemCallback<FeatureModuleInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeatureModuleInfo oldItem, @NonNull FeatureModuleInfo newItem) {
            return oldItem.getFeatureName().equals(newItem.getFeatureName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FeatureModuleInfo oldItem, @NonNull FeatureModuleInfo newItem) {
            return oldItem.getFeatureName().equals(newItem.getFeatureName()) &&
                   oldItem.isEnabled() == newItem.isEnabled() &&
                   oldItem.uninstallIssued() == newItem.uninstallIssued();
        }

        @Override
        public Object getChangePayload(@NonNull FeatureModuleInfo oldItem, @NonNull FeatureModuleInfo newItem) {
            // The new item is returned as the payload, but onBindViewHolder ignores payloads, so a
            // full bind still runs.
            return newItem;
        }
    };
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Provides the download-confirmation launcher and the fragment manager for the dialog, and
     * serves as the context for messages and for the install manager.
     */
    private final FeatureActivity activity;

    public FeatureListAdapter(FeatureActivity activity) {
        // Diffs run on a single background thread shared by all adapter instances.
        super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureListAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public FeatureListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_list_item_feature_module, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final MaterialCardView featureItem;
        private final TextView nameText;
        private final TextView descriptionText;
        private final TextView statusText;
        private final SwitchMaterial toggleButton;

        // Static wrapper method for lambda access to private method
        public static void onToggleStatic(ViewHolder holder, FeatureModuleInfo featureModuleInfo, int position, View v) {
            holder.onToggleClick(featureModuleInfo, position, v);
        }

        // Static wrapper methods for lambda access to private methods
        public static void showInstallSuccessStatic(ViewHolder holder, int position) {
            // These static methods are reached from
            // FeatureListAdapter$ViewHolder$$ExternalSyntheticLambda1: id 0 comes here, and any
            // other id goes to refreshItemStatic.
            holder.showInstallSuccess(position);
        }

        public static void refreshItemStatic(ViewHolder holder, int position) {
            holder.refreshItem(position);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            featureItem = itemView.findViewById(R.id.feature_module_root);
            nameText = itemView.findViewById(R.id.feature_module_title);
            descriptionText = itemView.findViewById(R.id.feature_module_description);
            statusText = itemView.findViewById(R.id.feature_module_removal);
            toggleButton = itemView.findViewById(R.id.feature_module_toggle);
        }

        /**
         * notifyItemChanged belongs to the enclosing adapter. The position is the one captured
         * when the click listener was created.
         */
        private void showInstallSuccess(int position) {
            UIUtils.showShortMessage(activity, R.string.install_successful);
            notifyItemChanged(position); // Refresh UI to show new state
        }

        private void refreshItem(int position) {
            notifyItemChanged(position);  // Update UI to show disabled state
        }

        private void onToggleClick(FeatureModuleInfo featureModuleInfo, int position, View v) {
            // The branch is chosen from the item's isEnabled at bind time, not from the switch. A
            // click has already flipped the switch visually, and the later notifyItemChanged
            // resets it to the item's state.
            final boolean enabled = featureModuleInfo.isEnabled();

            if (!enabled) {
                // The callback runs whenever the dialog invokes it; it shows the success message
                // and notifies this row so it rebinds.
                ModuleDownloaderDialog
                        .newInstance(
                                activity,
                                activity.getDownloadConfirmationLauncher(),
                                () -> {
                                    // Show success and refresh UI
                                    FeatureListAdapter.ViewHolder.showInstallSuccessStatic(this, position);
                                },
                                featureModuleInfo.getFeatureName(),
                                R.string.feature_summary_web_downloads
                        )
                        .show(activity.getSupportFragmentManager());
            } else {
                // After the uninstall request and its message, the row is re-notified 2000 ms
                // later on the UI thread. That rebind shows whatever the current list item at that
                // position reports.
                ModuleInstallManager.instance(activity).uninstallModule(featureModuleInfo.getFeatureName());
                UIUtils.showShortMessage(activity, R.string.uninstall_shortly);
                // Post delayed to update UI
                SystemUtils.postToUIThreadDelayed(
                        () -> FeatureListAdapter.ViewHolder.refreshItemStatic(this, position),
                        2000L
                );
            }
        }


        @OptIn(markerClass = {})
        public void bind(FeatureModuleInfo featureModuleInfo, int position) {
            nameText.setText(featureModuleInfo.getTitle());
            descriptionText.setText(featureModuleInfo.getDescription());
            // Rebinding resets the switch to the model state, undoing a visual toggle left from an
            // earlier click or a recycled row.
            toggleButton.setChecked(featureModuleInfo.isEnabled());

            // The label is hidden explicitly, otherwise a recycled row could keep showing the
            // previous item's removal notice.
            if (featureModuleInfo.uninstallIssued()) {
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }

            // A new listener is created on every bind with this item and position, and it replaces
            // the old one on the recycled switch.
            View.OnClickListener onClickListener = (View v) -> ViewHolder.onToggleStatic(this, featureModuleInfo, position, v);
            toggleButton.setOnClickListener(onClickListener);
        }
    }
}
