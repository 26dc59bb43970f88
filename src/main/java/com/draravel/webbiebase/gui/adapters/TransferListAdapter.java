/*
 * Binds TransferItemState snapshots into the transfers list through a ListAdapter. Rows are
 * matched by transfer identity and redrawn when snapshots differ by equals. Each bind sets the
 * texts, progress and icon, and checks the transfer to decide whether a play button replaces the
 * icon and what a row tap does. actionsFor builds a row's menu at tap time, so it reflects the
 * transfer then rather than at bind time. stateText maps several transfer states onto four shared
 * labels and spells out any other state from its enum name.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.gui.activities.TransferDetailActivity;
import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.core.database.viewmodel.TransfersViewModel.TransferItemState;
import com.draravel.webbiebase.databinding.ViewListItemTransferBinding;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.adapters.menu.CancelMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.ForceReannounceMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.OpenFolderMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.OpenMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.SequentialDownloadMenuAction;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.MenuBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The transfers list: name, state, speed, progress and size of each transfer, and its actions.
 */
public class TransferListAdapter extends ListAdapter<TransferItemState, TransferListAdapter.ViewHolder> {

    /**
     * The same transfer object in the old and new lists marks one row, so a refreshed snapshot
     * updates the row instead of replacing it.
     */
    private static final DiffUtil.ItemCallback<TransferItemState> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull TransferItemState oldItem, @NonNull TransferItemState newItem) {
            return oldItem.transferRef() == newItem.transferRef();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TransferItemState oldItem, @NonNull TransferItemState newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    /**
     * Supplies the activity that the menu actions need and the state strings; requireActivity
     * throws if the fragment is not attached when a menu is built.
     */
    private final Fragment fragment;

    public TransferListAdapter(Fragment fragment) {
        super(DIFF_CALLBACK);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemTransferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    /**
     * The actions a transfer offers in its menu.
     */
    private List<MenuAction> actionsFor(Transfer transfer) {
        List<MenuAction> actions = new ArrayList<>();
        android.app.Activity activity = fragment.requireActivity();
        // Open and Open folder both need a save path; a transfer without one gets neither.
        if (transfer.getSavePath() != null) {
            // Open is offered only for a finished transfer whose save path is a single file; a
            // folder only gets Open folder.
            if (transfer.isComplete() && transfer.getSavePath().isFile()) {
                String path = transfer.getSavePath().getAbsolutePath();
                actions.add(new OpenMenuAction(activity, path, UIUtils.getMimeType(path)));
            }
            actions.add(new OpenFolderMenuAction(activity, transfer.getSavePath()));
        }
        if (transfer instanceof UIBittorrentDownload) {
            UIBittorrentDownload download = (UIBittorrentDownload) transfer;
            // Passes the opposite of the current sequential mode, so the action toggles it.
            actions.add(new SequentialDownloadMenuAction(activity, download, !download.getDl().isSequentialDownload()));
            actions.add(new ForceReannounceMenuAction(activity, download.getDl().getTorrentHandle()));
        }
        // Cancel is added for every transfer, as the last entry.
        actions.add(new CancelMenuAction(activity, transfer, true, true, activity, Boolean.TRUE));
        return actions;
    }

    /**
     * The first file of a torrent that the player can open, or null.
     */
    private static TransferItem playableItem(Transfer transfer) {
        // Scans the torrent's files in order and returns the first whose MIME type, taken from its
        // path, starts with audio/ or video/. Files with no known type are skipped, and any other
        // kind of transfer returns null without looking at its items.
        if (transfer instanceof UIBittorrentDownload) {
            for (TransferItem file : transfer.getItems()) {
                String type = UIUtils.getMimeType(file.getFile().getPath());
                if (type != null && (type.startsWith("audio/") || type.startsWith("video/"))) {
                    return file;
                }
            }
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewListItemTransferBinding binding;

        ViewHolder(ViewListItemTransferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TransferItemState item, int position) {
            binding.listItemTransferTitle.setText(item.name());
            binding.listItemTransferStatus.setText(stateText(item.transferState()));
            // Speed is shown only in downloading states and emptied otherwise, so a recycled row
            // keeps no old value.
            binding.listItemTransferSpeed.setText(TransferState.isDownloading(item.transferState())
                    ? UIUtils.getBytesInHuman(item.downloadSpeed()) + "/s" : "");
            binding.listItemTransferProgress.setProgress(item.progress());
            binding.listItemTransferPercentage.setText(item.progress() + "%");
            binding.listItemTransferSize.setText(UIUtils.getBytesInHuman(item.size()));
            // The icon follows the saved file's extension when there is a file, else the transfer
            // name.
            String name = item.file() != null ? item.file().getName() : item.name();
            binding.listItemTransferIcon.setImageResource(MediaType.getFileTypeIconId(
                    com.draravel.webbiebase.globalUtils.FilenameUtils.getExtension(name)));
            // Background colour is picked by row position, not by file type.
            binding.listItemTransferIconBackground.setCardBackgroundColor(ContextCompat.getColor(
                    binding.getRoot().getContext(), UIUtils.getFileIconBackgroundColor(position)));
            // A torrent with a playable file plays it: streamed while incomplete, from disk once finished.
            TransferItem playable = playableItem(item.transferRef());
            // playableItem runs on each bind and reads the transfer's file list through the
            // snapshot's transfer reference.
            binding.listItemTransferButtonPlay.setVisibility(playable != null ? View.VISIBLE : View.GONE);
            // The play button takes the icon's place, so exactly one of the two is visible.
            binding.listItemTransferIcon.setVisibility(playable != null ? View.GONE : View.VISIBLE);
            // playable is non-null only for a UIBittorrentDownload, which is why the reference can
            // be cast here; with nothing to play the listener is cleared.
            binding.listItemTransferButtonPlay.setOnClickListener(playable == null ? null : v -> UIUtils.startPlayerActivity(
                    v.getContext(), playable, (UIBittorrentDownload) item.transferRef(), null));
            // One listener serves the menu button and, for transfers other than torrents, the row
            // tap; actionsFor runs at tap time.
            View.OnClickListener showMenu = v -> new MenuBuilder(new MenuAdapter(v.getContext(), item.name(),
                    actionsFor(item.transferRef()))).show();
            binding.listItemTransfersOpen.setOnClickListener(showMenu);
            // A torrent opens its detail screen; other transfers show their menu.
            binding.listItemTransferRoot.setOnClickListener(item.transferRef() instanceof BittorrentDownload
                    ? v -> v.getContext().startActivity(new Intent(v.getContext(), TransferDetailActivity.class)
                    .putExtra(TransferDetailActivity.EXTRA_INFO_HASH, ((BittorrentDownload) item.transferRef()).getInfoHash()))
                    : showMenu);
        }

        /**
         * DOWNLOADING, DOWNLOADING_METADATA and CHECKING share the downloading label, PAUSED and
         * STOPPED the paused one, FINISHED and COMPLETE the completed one, and SEEDING has its
         * own.
         */
        private String stateText(TransferState state) {
            switch (state) {
                case DOWNLOADING:
                case DOWNLOADING_METADATA:
                case CHECKING:
                    return fragment.getString(R.string.downloading_tab);
                case PAUSED:
                case STOPPED:
                    return fragment.getString(R.string.paused);
                case SEEDING:
                    return fragment.getString(R.string.seeding);
                case FINISHED:
                case COMPLETE:
                    return fragment.getString(R.string.completed);
                default:
                    // Any other state shows its enum name in sentence case with spaces: a constant
                    // spelled ABC_DEF would read Abc def.
                    return state.name().charAt(0) + state.name().substring(1).toLowerCase().replace('_', ' ');
            }
        }
    }
}
