/*
 * Menu entry that picks a stream format in the add-transfer screen; clicking it passes its type,
 * which may be null, to the activity.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;

public final class StreamTypeSelectionMenuAction extends MenuAction {
    
    private final AddTransferActivity activity;
    private final String type;

    public StreamTypeSelectionMenuAction(final AddTransferActivity activity, final String type) {
        // Icon and label follow type: "Music" gets the music icon, any other value gets the video
        // icon with its lowercased text as label ("Video" becomes "video"), and null gets the
        // minus icon with the "none" string.
        super(activity, type != null ? (type.equals("Music") ? R.drawable.icon_bold_music : R.drawable.icon_bold_video) : R.drawable.icon_bold_minus, type == null ? activity.getString(R.string.cast_tracks_chooser_dialog_none) : type.toLowerCase());
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(final Context context) {
        if (!(context instanceof AppCompatActivity)) {
            UIUtils.showShortMessage(context, R.string.general_error);
            return;
        }
        activity.setSelectedFormat(type);
    }
}
