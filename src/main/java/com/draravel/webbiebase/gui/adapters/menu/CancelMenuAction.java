/*
 * Deletes a transfer when its menu entry is tapped, either right away or after a yes/no dialog.
 * onClick chooses the path, and both paths end in remove. remove drops the transfer, and its files
 * when deleteData is set. When asked, it also deletes the kept .torrent named after the info hash,
 * as long as the engine context exists. Last, it asks the hosting activity, if it is a
 * TimerObserver, to refresh at once.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.transfers.BittorrentDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.gui.dialogs.YesNoDialog;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.TimerObserver;

import java.io.File;

/**
 * Removes a transfer: from the list and the engine, with its kept .torrent (deleteTorrent) and its
 * files (deleteData). With askFirst the user confirms in a yes/no dialog.
 */
public class CancelMenuAction extends MenuAction {

    private final Transfer transfer;
    private final boolean deleteTorrent;
    private final boolean deleteData;
    private final Activity activity;
    private final boolean askFirst;

    public CancelMenuAction(Context context, Transfer transfer, boolean deleteTorrent, boolean deleteData,
                            Activity activity, Boolean askFirst) {
        super(context, R.drawable.icon_bold_trash, R.string.cancel_menu_action);
        this.transfer = transfer;
        this.deleteTorrent = deleteTorrent;
        this.deleteData = deleteData;
        this.activity = activity;
        // A null askFirst counts as false, so the removal then runs without asking.
        this.askFirst = Boolean.TRUE.equals(askFirst);
    }

    @Override
    public void onClick(Context context) {
        if (!askFirst) {
            remove();
            return;
        }
        YesNoDialog dialog = YesNoDialog.newInstance("DLG_REMOVE_TRANSFER_TAG",
                R.string.remove_transfer_title, R.string.remove_transfer_body, (byte) 0);
        dialog.setOnDialogClickListener((tag, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                remove();
            }
        });
        // The activity must be an AppCompatActivity here, or the cast throws; this line only runs
        // when askFirst is set.
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager());
    }

    private void remove() {
        transfer.remove(deleteData);
        // Only a BitTorrent download has a .torrent in the engine's torrents folder, named as its
        // info hash plus ".torrent"; without an engine context there is no folder to look in.
        if (deleteTorrent && transfer instanceof BittorrentDownload && BTEngine.ctx != null) {
            new File(BTEngine.ctx.torrentsDir, ((BittorrentDownload) transfer).getInfoHash() + ".torrent").delete();
        }
        if (activity instanceof TimerObserver) {
            ((TimerObserver) activity).onTime();
        }
    }
}
