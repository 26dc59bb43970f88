/*
 * Shows PlaybackHistoryItem rows, each with a title, its resume position over its total duration,
 * and a progress bar. Tapping a row calls resume, which starts PlayerActivity at the stored
 * position. The row's menu button builds PlayFromStartAction and RemoveFromPlaybackHistoryAction
 * for that item and shows them through MenuBuilder. resume is static and takes a Context, so it
 * needs no adapter instance.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.databinding.ViewListItemPlaybackBinding;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.adapters.menu.PlayFromStartAction;
import com.draravel.webbiebase.gui.adapters.menu.RemoveFromPlaybackHistoryAction;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.MenuBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What was played, with how far: a tap resumes it where it stopped, its menu plays it from the
 * start or removes it from the history.
 */
public class PlaybackHistoryAdapter extends RecyclerView.Adapter<PlaybackHistoryAdapter.ViewHolder> {

    private final Context context;
    private final List<PlaybackHistoryItem> items = new ArrayList<>();

    public PlaybackHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    public void setItems(List<PlaybackHistoryItem> history) {
        items.clear();
        items.addAll(history);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewListItemPlaybackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaybackHistoryItem item = items.get(position);
        ViewListItemPlaybackBinding row = holder.binding;
        row.listItemPlaybackTitle.setText(item.getTitle());
        row.listItemPlaybackDuration.setText(context.getString(R.string.playback_position, time(item.getResumeTime()), time(item.getDuration())));
        // Percent of the stored duration: a resume time of 90000 ms in 360000 ms gives
        // 90000*100/360000 = 25. A zero or negative duration gives 0 instead of dividing by zero.
        row.listItemPlaybackProgress.setProgress(item.getDuration() > 0 ? (int) (item.getResumeTime() * 100 / item.getDuration()) : 0);
        // Each bind sets new listeners capturing this item, so a recycled row never acts on the
        // item it showed before.
        row.listItemPlaybackRoot.setOnClickListener(v -> resume(context, item));
        row.listItemPlaybackOpen.setOnClickListener(v -> {
            ArrayList<MenuAction> actions = new ArrayList<>();
            actions.add(new PlayFromStartAction(context, item));
            actions.add(new RemoveFromPlaybackHistoryAction(context, item));
            new MenuBuilder(new MenuAdapter(context, item.getTitle(), actions)).show();
        });
    }

    /**
     * Plays the item again from where it stopped.
     */
    public static void resume(Context context, PlaybackHistoryItem item) {
        Intent intent = new Intent(context, PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, item.getTitle())
                .putExtra(PlayerActivity.EXTRA_URI, item.getUriPrimary())
                .putExtra(PlayerActivity.EXTRA_POSITION, item.getResumeTime());
        // Secondary and subtitle URIs are added only when non-empty, so the player gets no extra
        // for a missing one rather than an empty string.
        if (item.getUriSecondary() != null && !item.getUriSecondary().isEmpty()) {
            intent.putExtra(PlayerActivity.EXTRA_URI_SECONDARY, item.getUriSecondary());
        }
        if (item.getUriSubtitle() != null && !item.getUriSubtitle().isEmpty()) {
            intent.putExtra(PlayerActivity.EXTRA_SUBTITLE_LINK, item.getUriSubtitle());
        }
        context.startActivity(intent);
    }

    /**
     * Formats as minutes:seconds without rolling minutes into hours: 3725000 ms is 3725 s, giving
     * 62:05. Locale.ROOT keeps the output independent of the device locale.
     */
    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewListItemPlaybackBinding binding;

        ViewHolder(ViewListItemPlaybackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
