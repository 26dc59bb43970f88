/*
 * Menu item that makes libtorrent announce a torrent to its trackers again at once. Clicking first
 * checks the handle and only shows an error message when it is no longer valid.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.frostwire.jlibtorrent.TorrentHandle;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.TimerObserver;

public final class ForceReannounceMenuAction extends MenuAction {
    private final TorrentHandle torrentHandle;

    public ForceReannounceMenuAction(final Context context, final TorrentHandle torrentHandle) {
        super(context,  R.drawable.icon_bold_radar, R.string.force_reannounce_menu_action);
        this.torrentHandle = torrentHandle;
    }

    @Override
    public void onClick(final Context context) {
        if (!torrentHandle.isValid()) {
            UIUtils.showShortMessage(getContext(), "Some error occurred. Please try again later.");
            return;
        }
        torrentHandle.forceReannounce();
        // After a reannounce, a context that is a TimerObserver gets onTime so it can refresh its
        // view right away. Other contexts are left alone.
        if (context instanceof TimerObserver) {
            ((TimerObserver) context).onTime();
        }
    }
}
