/*
 * Menu item that plays an entry from the playback history again by launching PlayerActivity with
 * the entry's title and primary URI as extras.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;
import android.content.Intent;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.views.MenuAction;

public class PlayFromStartAction extends MenuAction {
    /**
     * The history entry supplies every value placed in the launch intent.
     */
    private final PlaybackHistoryItem playbackHistoryItem;

    public PlayFromStartAction(
            final Context context,
            PlaybackHistoryItem task) {
        super(context, R.drawable.icon_play, R.string.play_from_start);
        this.playbackHistoryItem = task;
    }

    @Override
    public void onClick(final Context context) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_CONTENT_TITLE", playbackHistoryItem.getTitle());
        intent.putExtra("com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_URI", playbackHistoryItem.getUriPrimary());
        // The secondary URI and the subtitle link are added only when they are non-null and
        // non-empty. Without them the intent has no such extra at all, rather than an empty
        // string.
        if (playbackHistoryItem.getUriSecondary() != null && !playbackHistoryItem.getUriSecondary().isEmpty()) {
            intent.putExtra("com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_URI_SECONDARY", playbackHistoryItem.getUriSecondary());
        }
        if (playbackHistoryItem.getUriSubtitle() != null && !playbackHistoryItem.getUriSubtitle().isEmpty()) {
            intent.putExtra("com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_SUBTITLE_LINK", playbackHistoryItem.getUriSubtitle());
        }
        context.startActivity(intent);
    }
}
