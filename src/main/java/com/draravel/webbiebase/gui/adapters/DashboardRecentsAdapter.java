/*
 * Binds TransferItemState snapshots into dashboard rows through a ListAdapter, which diffs each
 * new list against the previous one. Rows count as the same when both snapshots refer to the same
 * transfer object, and they rebind when the snapshots differ by equals. The caller supplies two
 * Runnables. showTransfers runs when the chevron is tapped. refresh runs after a pause or resume,
 * so the caller can post a fresh list.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.core.database.viewmodel.DashboardRecentsViewModel.TransferItemState;
import com.draravel.webbiebase.databinding.ViewListItemRecentsBinding;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.Objects;

/**
 * The dashboard's transfers: name, size, progress and speed, a button that pauses or resumes a
 * torrent, and one that shows the transfers screen.
 */
public class DashboardRecentsAdapter extends ListAdapter<TransferItemState, DashboardRecentsAdapter.ViewHolder> {

    /**
     * Identity of the transfer reference, not equals, decides which row an item belongs to, so a
     * new snapshot of the same transfer updates its row in place instead of removing and inserting
     * it.
     */
    private static final DiffUtil.ItemCallback<TransferItemState> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull TransferItemState oldItem, @NonNull TransferItemState newItem) {
            return oldItem.transferRef() == newItem.transferRef();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TransferItemState oldItem, @NonNull TransferItemState newItem) {
            // Any field difference visible to the snapshot's equals makes the row rebind.
            return Objects.equals(oldItem, newItem);
        }
    };

    private final Runnable showTransfers;
    private final Runnable refresh;

    public DashboardRecentsAdapter(Runnable showTransfers, Runnable refresh) {
        super(DIFF_CALLBACK);
        this.showTransfers = showTransfers;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemRecentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewListItemRecentsBinding binding;

        ViewHolder(ViewListItemRecentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TransferItemState item) {
            binding.listItemRecentsName.setText(item.getName());
            binding.listItemRecentsSize.setText(UIUtils.getBytesInHuman(item.getSize()));
            binding.listItemRecentsPercentage.setText(item.getProgress() + "%");
            binding.listItemRecentsProgressCircle.setProgress(item.getProgress());
            // Speed text is shown only while the state counts as downloading and is emptied
            // otherwise, so a recycled row shows no old speed.
            binding.listItemRecentsDownSpeed.setText(TransferState.isDownloading(item.transferState())
                    ? UIUtils.getBytesInHuman(item.downloadSpeed()) + "/s" : "");
            // The icon follows the extension of the saved file's name when there is a file, else
            // of the transfer name.
            String name = item.getFile() != null ? item.getFile().getName() : item.getName();
            binding.listItemRecentsTypeIcon.setImageResource(MediaType.getFileTypeIconId(FilenameUtils.getExtension(name)));
            // Only an unfinished torrent gets the pause/resume button; every other row hides it,
            // so a recycled row does not keep a visible button with an old listener.
            if (item.transferRef() instanceof BittorrentDownload && !item.isComplete()) {
                BittorrentDownload download = (BittorrentDownload) item.transferRef();
                binding.listItemRecentsPlayPause.setImageResource(download.isPaused() ? R.drawable.icon_play : R.drawable.icon_pause);
                binding.listItemRecentsPlayPause.setOnClickListener(v -> {
                    // Paused state is read again at tap time, not taken from the bound snapshot,
                    // so the button acts on what the torrent is doing now.
                    if (download.isPaused()) {
                        download.resume();
                    } else {
                        download.pause();
                    }
                    // The button icon was set at bind time, so refresh is what lets the caller
                    // redraw it after the change.
                    refresh.run();
                });
                binding.listItemRecentsPlayPause.setVisibility(android.view.View.VISIBLE);
            } else {
                binding.listItemRecentsPlayPause.setVisibility(android.view.View.GONE);
            }
            binding.listItemRecentsOpen.setImageResource(R.drawable.icon_chevron_right);
            binding.listItemRecentsOpen.setOnClickListener(v -> showTransfers.run());
        }
    }
}
