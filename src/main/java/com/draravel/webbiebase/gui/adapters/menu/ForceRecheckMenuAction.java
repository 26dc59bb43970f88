/*
 * Menu item that makes libtorrent verify a torrent's downloaded data again. On Android 13 or
 * newer, unless the action was built with forceStart, clicking hands the torrent's content path to
 * the detail activity's write-permission check. Otherwise, and on older versions, it calls
 * forceRecheck on the handle and then asks the activity to refresh through onTime.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.frostwire.jlibtorrent.TorrentHandle;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.TransferDetailActivity;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;

import java.io.File;

public final class ForceRecheckMenuAction extends MenuAction {
    private static final Logger LOG = Logger.getLogger(ForceRecheckMenuAction.class);

    private final TransferDetailActivity activity;
    private final TorrentHandle torrentHandle;
    /**
     * Fixed at construction, it decides in onClick whether the version-dependent permission check
     * is bypassed.
     */
    private final boolean forceStart;

    public ForceRecheckMenuAction(final TransferDetailActivity activity, final TorrentHandle torrentHandle, final boolean forceStart) {
        super(activity,  R.drawable.icon_bold_refresh, R.string.force_recheck_menu_action);
        this.activity = activity;
        this.torrentHandle = torrentHandle;
        this.forceStart = forceStart;
    }

    private void forceRecheck() {
        torrentHandle.forceRecheck();
        if (activity != null) {
            activity.onTime();
        }
    }

    @Override
    public void onClick(final Context context) {
        // An invalid handle only shows the general error message, and nothing else is done.
        if (!torrentHandle.isValid()) {
            UIUtils.showShortMessage(getContext(), R.string.general_error);
            return;
        }
        // With forceStart true this condition is false on every Android version, so the click
        // always goes straight to forceRecheck.
        if (SystemUtils.hasAndroid13OrNewer() && !forceStart) {
            // The path is the torrent's save folder plus its name, e.g. "/data/dl" and "Show" give
            // "/data/dl/Show". The recheck itself is not started on this branch.
            activity.startDownloadWritePermissionCheck(new File(torrentHandle.savePath(), torrentHandle.torrentFile().name()));
        } else {
            forceRecheck();
        }
    }
}
