/*
 * Lists the tracker URLs of one torrent and lets the user remove one. setTrackers stores the
 * torrent handle together with the URL list. Tapping remove rebuilds the torrent's tracker list
 * from TorrentUtils.trackers without that URL and passes it to replaceTrackers. It then drops the
 * URL from the shown list and redraws.
 */
package com.draravel.webbiebase.gui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.databinding.ViewListItemTransferDetailTrackerBinding;
import com.draravel.webbiebase.gui.utils.TorrentUtils;
import com.frostwire.jlibtorrent.AnnounceEntry;
import com.frostwire.jlibtorrent.TorrentHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The torrent's trackers; one can be removed from the torrent.
 */
public class TransferListTrackerAdapter extends RecyclerView.Adapter<TransferListTrackerAdapter.ViewHolder> {

    private final List<String> urls = new ArrayList<>();
    private TorrentHandle handle;

    /**
     * The handle must be set here before remove can act; until then remove taps change nothing.
     */
    public void setTrackers(TorrentHandle handle, List<String> trackerUrls) {
        this.handle = handle;
        urls.clear();
        urls.addAll(trackerUrls);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemTransferDetailTrackerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = urls.get(position);
        holder.binding.viewTransferDetailTrackerAddress.setText(url);
        // This list offers no editing, so the edit button is hidden on every row.
        holder.binding.viewTransferDetailTrackerEditButton.setVisibility(View.GONE);
        holder.binding.viewTransferDetailTrackerRemoveButton.setOnClickListener(v -> remove(url));
    }

    private void remove(String url) {
        // With no handle, or one that is no longer valid, neither the torrent nor the shown list
        // changes.
        if (handle == null || !handle.isValid()) {
            return;
        }
        List<AnnounceEntry> kept = new ArrayList<>();
        for (AnnounceEntry tracker : TorrentUtils.trackers(handle)) {
            // Matches by exact string, so every tracker entry with that URL is dropped from the
            // torrent, while urls.remove below takes out only its first occurrence in the shown
            // list.
            if (!tracker.url().equals(url)) {
                kept.add(tracker);
            }
        }
        handle.replaceTrackers(kept);
        urls.remove(url);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewListItemTransferDetailTrackerBinding binding;

        ViewHolder(ViewListItemTransferDetailTrackerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
