/*
 * Shows the files of one torrent transfer in a RecyclerView, diffing each new list on a background
 * thread that every instance shares. Rows are matched by file name and rebound when progress or
 * priority changes. Each ViewHolder fills in the icon, the colours, the sizes and the progress. At
 * exactly 100% it shows an open/play button with open and playback actions. Otherwise it shows the
 * priority and opens an options dialog on tap. bind sets isMediaFile before any listener setup
 * reads it.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.core.database.viewmodel.TransferDetailViewModel.TorrentFileDownloadState;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownloadItem;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.dialogs.TorrentFileOptionsDialog;
import com.draravel.webbiebase.gui.dialogs.TorrentFilePlaybackDialog;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TransferListFilesAdapter extends ListAdapter<TorrentFileDownloadState, TransferListFilesAdapter.ViewHolder> {

    private static final Logger LOG = Logger.getLogger(TransferListAdapter.class);

    private final Context context;
    /**
     * Static, so the thread lives as long as the class and serialises diffs from every adapter
     * instance.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DiffUtil.ItemCallback<TorrentFileDownloadState> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull TorrentFileDownloadState oldItem, @NonNull TorrentFileDownloadState newItem) {
            // Rows are identified by file name alone, so two states with the same name map to the
            // same row.
            return oldItem.name().equals(newItem.name());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TorrentFileDownloadState oldItem, @NonNull TorrentFileDownloadState newItem) {
            // Only progress and priority count as content. If downloaded bytes change while
            // progress stays at, say, 42, the row is not rebound.
            return oldItem.progress() == newItem.progress() &&
                    oldItem.priority().equals(newItem.priority());
        }

        @Override
        public Object getChangePayload(@NonNull TorrentFileDownloadState oldItem,
                                       @NonNull TorrentFileDownloadState newItem) {
            // A non-null payload lets RecyclerView's default animator rebind the same holder in
            // place instead of cross-fading a new one. The full bind still runs, because the
            // payload-taking onBindViewHolder is not overridden.
            return new Object();
        }
    };

    public TransferListFilesAdapter(Context context) {

        // All adapter instances diff on one shared single background thread.
        super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        // Used in bind to resolve colours, drawables and dp sizes.
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TorrentFileDownloadState item = getItem(position);
        // The position is passed on because icon colours are chosen by row position.
        holder.bind(item, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_transfer_detail_files, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so bind can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final MaterialCardView fileItem;
        private final ImageView imageView;
        private final MaterialCardView iconBackground;
        private final TextView nameText;
        private final TextView statusText;
        private final TextView sizeText;
        private final TextView progressText;
        private final ProgressBar progressBar;
        private final MaterialButton openButton;
        private final View fileActionLayout;
        private final TextView priorityText;
        /**
         * Set at the start of each bind and read later by setPlayButtonClick, so it always
         * reflects the item that was last bound.
         */
        private boolean isMediaFile;

        public ViewHolder(@NonNull View view) {
            super(view);

            fileItem = view.findViewById(R.id.list_item_transfer_file_root);
            imageView = view.findViewById(R.id.list_item_transfer_file_icon);
            iconBackground = view.findViewById(R.id.list_item_transfer_file_icon_background);
            nameText = view.findViewById(R.id.list_item_transfer_file_title);
            statusText = view.findViewById(R.id.list_item_transfer_file_download_progress);
            sizeText = view.findViewById(R.id.list_item_transfer_file_size);
            progressText = view.findViewById(R.id.list_item_transfer_file_percentage);
            priorityText = view.findViewById(R.id.list_item_transfer_file_priority);
            progressBar = view.findViewById(R.id.list_item_transfer_file_progressbar);
            openButton = view.findViewById(R.id.list_item_transfer_file_button_play);
            fileActionLayout = view.findViewById(R.id.list_item_transfer_file_action_layout);

        }

        /**
         * Clears the long-click left from a completed row this holder may have shown before. The
         * tap casts the card's context to AppCompatActivity, so the list must live in one.
         */
        private void setInProgressClickListeners(TorrentFileDownloadState item) {
            fileItem.setOnLongClickListener(null);
            fileItem.setOnClickListener(v -> {
                TorrentFileOptionsDialog.newInstance((BTDownloadItem) item.transferItemRef()).show(
                        ((AppCompatActivity) fileItem.getContext()).getSupportFragmentManager()
                );
            });
        }

        /**
         * The play button gets its own actions. A long press hands the file to UIUtils.openFile,
         * and a tap opens the playback dialog for this transfer.
         */
        private void setOnCompleteClickListeners(TorrentFileDownloadState item) {
            setPlayButtonClick(item);
            fileItem.setOnLongClickListener(v -> {
                UIUtils.openFile(
                        fileItem.getContext(),
                        item.transferItemRef().getFile());
                return true;
            });
            fileItem.setOnClickListener(v -> {
                TorrentFilePlaybackDialog.newInstance(item.uiBittorrentRef(),
                        (BTDownloadItem) item.transferItemRef()).show(
                        ((AppCompatActivity) fileItem.getContext()).getSupportFragmentManager()
                );
            });
        }

        /**
         * Media files play on click and open through UIUtils.openFile on long click. Other files
         * open on click and lose any long-click action a recycled holder carried.
         */
        private void setPlayButtonClick(TorrentFileDownloadState item) {
            if (isMediaFile) {
                openButton.setOnClickListener(v -> UIUtils.startPlayerActivity(fileItem.getContext(),
                        item.transferItemRef(), item.uiBittorrentRef(), null));
                openButton.setOnLongClickListener(view -> {
                    UIUtils.openFile(fileItem.getContext(), item.transferItemRef().getFile());
                    return true;
                });
            } else {
                openButton.setIcon(ContextCompat.getDrawable(fileItem.getContext(), R.drawable.icon_chevron_right));
                openButton.setOnClickListener(v -> {
                    UIUtils.openFile(fileItem.getContext(), item.transferItemRef().getFile());
                });
                openButton.setOnLongClickListener(null);
            }
        }

        @OptIn(markerClass = UnstableApi.class)
        public void bind(TorrentFileDownloadState item, int position) {

            // Any audio or video MIME type counts as media, and this choice drives the button
            // icon, size, tint and actions.
            isMediaFile = MimeTypes.isAudio(item.mimeType()) || MimeTypes.isVideo(item.mimeType());

            imageView.setImageResource(MediaType.getFileTypeIconId(FilenameUtils.getExtension(
                    item.transferItemRef().getFile().getPath())));
            // Icon and background colours depend on the row position, not on the file.
            imageView.setColorFilter(ContextCompat.getColor(context,
                    UIUtils.getFileIconColor(position)));
            iconBackground.setCardBackgroundColor(ContextCompat.getColor(context,
                    UIUtils.getFileIconBackgroundColor(position)));
            nameText.setText(item.name());
            // The status line shows bytes downloaded so far, formatted the same way as the total
            // size.
            statusText.setText(UIUtils.getBytesInHuman(item.downloadedBytes().doubleValue()));
            sizeText.setText(UIUtils.getBytesInHuman(item.size().doubleValue()));
            progressBar.setProgress(item.progress(), true);
            // For example, progress 57 becomes "57%".
            progressText.setText(String.valueOf(item.progress()).concat("%"));
            priorityText.setText(item.priority());

            openButton.setIcon(
                    ContextCompat.getDrawable(context, isMediaFile ?
                            R.drawable.icon_bold_play : R.drawable.icon_chevron_right));
            // Play icons are 48dp and chevrons 24dp, converted to pixels for this screen's
            // density.
            openButton.setIconSize((int) UIUtils.pxFromDp(context, isMediaFile ? 48 : 24));
            // A null tint keeps the play drawable's own colours, while the chevron is tinted with
            // the outline colour.
            openButton.setIconTint(isMediaFile ? null :
                    ContextCompat.getColorStateList(context, R.color.outline));
            openButton.setTag(item);

            // Only exactly 100 counts as complete, so 99 still shows the in-progress layout. Both
            // branches set all three visibilities and the listeners, because a recycled holder
            // keeps whatever the previous item left.
            if (item.progress() == 100) {
                priorityText.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
                fileActionLayout.setVisibility(View.GONE);
                setOnCompleteClickListeners(item);
            } else {
                priorityText.setVisibility(View.VISIBLE);
                openButton.setVisibility(View.GONE);
                fileActionLayout.setVisibility(View.VISIBLE);
                setInProgressClickListeners(item);
            }
        }
    }
}
