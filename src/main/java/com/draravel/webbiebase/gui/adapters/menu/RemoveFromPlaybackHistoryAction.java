/*
 * Menu item that removes one entry from the playback history stored in the app's database.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.core.database.repository.PlaybackHistoryRepository;
import com.draravel.webbiebase.gui.views.MenuAction;

public class RemoveFromPlaybackHistoryAction extends MenuAction {
    private final PlaybackHistoryItem playbackHistoryItem;
    private final PlaybackHistoryRepository playbackHistoryRepository;

    public RemoveFromPlaybackHistoryAction(
            final Context context,
            PlaybackHistoryItem task) {
        super(context, R.drawable.icon_bold_trash, R.string.remove_from_playback_history);
        this.playbackHistoryItem = task;
        // The repository is built once for each action, from the DAO of the WebbieDatabase
        // obtained for the constructor's context.
        playbackHistoryRepository = new PlaybackHistoryRepository(WebbieDatabase.getDatabase(getContext()).playbackHistoryDao());
    }

    @Override
    public void onClick(final Context context) {
        // The repository identifies the entry by its getLastUpdated value, and this method does
        // not wait for the call's result.
        playbackHistoryRepository.deleteByIdAsync(playbackHistoryItem.getLastUpdated());
    }
}
