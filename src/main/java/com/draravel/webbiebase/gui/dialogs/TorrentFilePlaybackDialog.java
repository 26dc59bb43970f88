/*
 * Media options for one file of a torrent: play it, play it with a subtitle picked in the system
 * document picker, or open it in another app. The subtitle path runs through a launcher registered
 * in onCreate. Its result goes to playWithSubtitle, which starts the player and then closes the
 * dialog.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownloadItem;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * What to do with a torrent's media file: play it (streamed while it downloads), play it with a
 * subtitle file chosen from the device, or open it in another app.
 */
public class TorrentFilePlaybackDialog extends AbstractDialog {

    private UIBittorrentDownload download;
    private BTDownloadItem item;
    private ActivityResultLauncher<String[]> subtitlePicker;

    public TorrentFilePlaybackDialog() {
        super(R.layout.dialog_torrent_file_playback_options);
    }

    public static TorrentFilePlaybackDialog newInstance(UIBittorrentDownload download, BTDownloadItem item) {
        TorrentFilePlaybackDialog dialog = new TorrentFilePlaybackDialog();
        dialog.download = download;
        dialog.item = item;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result launchers have to be registered before the fragment is started, so this is done
        // in onCreate.
        subtitlePicker = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::playWithSubtitle);
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        dialog.setContentView(R.layout.dialog_torrent_file_playback_options);
        // item is only set by newInstance, so a dialog built any other way closes at once.
        if (item == null) {
            dismiss();
            return;
        }
        findView(dialog, R.id.dialog_playback_play_file).setOnClickListener(v -> {
            UIUtils.startPlayerActivity(requireContext(), item, download, null);
            dismiss();
        });
        findView(dialog, R.id.dialog_playback_play_with_subs).setOnClickListener(v ->
                subtitlePicker.launch(new String[]{"application/x-subrip", "text/*", "*/*"}));
        findView(dialog, R.id.dialog_playback_open_with).setOnClickListener(v -> {
            UIUtils.openFile(requireContext(), item.getFile());
            dismiss();
        });
    }

    private void playWithSubtitle(Uri subtitle) {
        // A cancelled picker delivers null; the dialog still closes, without playing anything.
        if (subtitle != null) {
            UIUtils.startPlayerActivity(requireContext(), item, download, subtitle.toString());
        }
        dismiss();
    }
}
