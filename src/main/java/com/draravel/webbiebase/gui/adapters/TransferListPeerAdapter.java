/*
 * Lists the peers of a torrent transfer, diffing new lists on a background thread that every
 * instance shares, with rows matched by peer ip. Each row shows a scheme-style address built from
 * the connection type and flags, the client name or an "unknown" label, the speeds, the totals,
 * and a source label. The source label is decoded from bit flags by the nested enum.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.viewmodel.TransferDetailViewModel.TorrentPeerState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferListPeerAdapter extends ListAdapter<TorrentPeerState, TransferListPeerAdapter.ViewHolder> {

    private static final Logger LOG = Logger.getLogger(TransferListPeerAdapter.class);

    private final FragmentActivity activity;
    /**
     * Static, so every instance of this adapter queues its diffs on one thread.
     */
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DiffUtil.ItemCallback<TorrentPeerState> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull TorrentPeerState oldItem, @NonNull TorrentPeerState newItem) {
            // A peer keeps its row while its ip stays the same.
            return oldItem.ip().equals(newItem.ip());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TorrentPeerState oldItem, @NonNull TorrentPeerState newItem) {
            // Every shown value counts as a content change, so the row is rebound when any of them
            // changes.
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(@NonNull TorrentPeerState oldItem,
                                       @NonNull TorrentPeerState newItem) {
            // A non-null payload lets the default animator rebind the existing holder in place
            // rather than cross-fade. The full bind still runs.
            return new Object();
        }
    };

    public TransferListPeerAdapter(FragmentActivity activity) {

        super(new AsyncDifferConfig.Builder<>(DIFF_CALLBACK)
                .setBackgroundThreadExecutor(DIFF_EXECUTOR)
                .build());
        // Used to resolve string resources when binding rows.
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TorrentPeerState item = getItem(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_transfer_detail_peer, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView addressTextView;
        private final TextView clientTextView;
        private final TextView downSpeedTextView;
        private final TextView upSpeedTextView;
        private final TextView sourceTypeTextView;
        private final TextView downloadedTextView;
        private final TextView uploadedTextView;

        public ViewHolder(@NonNull View view) {
            super(view);

            addressTextView = view.findViewById(R.id.view_transfer_detail_peer_item_address);
            clientTextView = view.findViewById(R.id.view_transfer_detail_peer_item_client);
            downSpeedTextView = view.findViewById(R.id.view_transfer_detail_peer_item_down_speed);
            upSpeedTextView = view.findViewById(R.id.view_transfer_detail_peer_item_up_speed);
            sourceTypeTextView = view.findViewById(R.id.view_transfer_detail_peer_source_type);
            downloadedTextView = view.findViewById(R.id.view_transfer_detail_peer_downloaded);
            uploadedTextView = view.findViewById(R.id.view_transfer_detail_peer_uploaded);
        }

        /**
         * Type 1 gives "web_seed" and type 2 gives "http_seed". Any other type is read from the
         * flags: for example, flags 0x20000 gives "uTP" and flags 0 gives "bt".
         */
        private String connectionTypeAsString(int connectionType, int flags) {
            return switch (connectionType) {
                case 1 -> "web_seed";
                case 2 -> "http_seed";
                // 0x20000 marks a uTP connection in the peer flags
                default -> ((flags & 0x20000) == 0x20000 ? "uTP" : "bt");
            };
        }

        @OptIn(markerClass = UnstableApi.class)
        public void bind(TorrentPeerState item) {
            addressTextView.setText(connectionTypeAsString(item.connectionType(), item.flags()).concat("://").concat(item.ip()));
            // An empty client name shows the localised "unknown" string.
            clientTextView.setText(item.client().isEmpty() ? activity.getString(R.string.unknown) : item.client());
            // Speeds are formatted as sizes with "/s" appended.
            downSpeedTextView.setText(UIUtils.getBytesInHuman(item.downSpeed()).concat("/s"));
            upSpeedTextView.setText(UIUtils.getBytesInHuman(item.upSpeed()).concat("/s"));

            // Only the first matching source bit is shown, even when several are set.
            int peerSourceRes = PeerSourceType.getSourceStringId(item.source());
            // -1 means no known source bit is set; a recycled row then shows no source.
            if (peerSourceRes != -1) {
                sourceTypeTextView.setText(activity.getString(R.string.source_type, activity.getString(peerSourceRes)));
            } else {
                sourceTypeTextView.setText("");
            }

            // Totals for the whole connection, not rates.
            downloadedTextView.setText(UIUtils.getBytesInHuman(item.totalDownload()));
            uploadedTextView.setText(UIUtils.getBytesInHuman(item.totalUpload()));
        }

    }

    /**
     * Maps single-bit peer source flags to their label strings, in check order tracker, dht, pex,
     * lsd.
     */
    public enum PeerSourceType {

        tracker(1, R.string.tracker),
        dht(2, R.string.dht),
        pex(4, R.string.pex),
        lsd(8, R.string.lsd);

        private final int bitFlag;
        private final int stringId;

        PeerSourceType(int bitFlag, int stringId) {
            this.bitFlag = bitFlag;
            this.stringId = stringId;
        }

        /**
         * Tests the bits in declaration order and returns the first that is set. For example,
         * source 6 (dht and pex) gives dht's string because bit 2 is checked before bit 4, and
         * source 0 gives -1.
         */
        public static int getSourceStringId(int peerSourceType) {
            for (PeerSourceType type : PeerSourceType.values()) {
                // Masks out all other bits, so unrelated bits in the value are ignored.
                if ((peerSourceType & type.bitFlag) == type.bitFlag) {
                    return type.stringId;
                }
            }
            return -1;
        }
    }
}
