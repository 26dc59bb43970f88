/*
 * Priority picker for one file of a torrent download. The three rows select a priority that OK
 * applies, skip sets IGNORE at once, and close leaves the priority unchanged.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownloadItem;
import com.frostwire.jlibtorrent.Priority;

/**
 * Sets how soon a file of a torrent downloads: high, normal, low, or not at all (skip).
 */
public class TorrentFileOptionsDialog extends AbstractDialog {

    private BTDownloadItem item;
    /**
     * This stays null until a row is tapped, so OK with nothing tapped keeps the file's current
     * priority.
     */
    private Priority chosen;

    public TorrentFileOptionsDialog() {
        super(R.layout.dialog_torrent_file_options);
    }

    public static TorrentFileOptionsDialog newInstance(BTDownloadItem item) {
        TorrentFileOptionsDialog dialog = new TorrentFileOptionsDialog();
        dialog.item = item;
        return dialog;
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        TextView name = findView(dialog, R.id.dialog_torrent_file_priority_name);
        name.setText(item.getDisplayName());
        View high = findView(dialog, R.id.dialog_torrent_file_priority_high);
        View normal = findView(dialog, R.id.dialog_torrent_file_priority_normal);
        View low = findView(dialog, R.id.dialog_torrent_file_priority_low);
        View[] rows = {high, normal, low};
        // Priorities pair with rows by index: high is SEVEN, normal is FOUR, low is TWO.
        Priority[] priorities = {Priority.SEVEN, Priority.FOUR, Priority.TWO};
        for (int i = 0; i < rows.length; i++) {
            // The priority is copied to a local so each click listener captures its own value
            // instead of the loop index.
            Priority priority = priorities[i];
            rows[i].setOnClickListener(v -> {
                chosen = priority;
                for (View row : rows) {
                    // Selecting the tapped row and deselecting the other two gives radio-like
                    // highlighting.
                    row.setSelected(row == v);
                }
            });
            // The row that matches the current priority starts highlighted; with IGNORE or any
            // other value, no row is highlighted.
            rows[i].setSelected(item.getFilePriority() == priority);
        }
        findView(dialog, R.id.dialog_torrent_file_priority_skip).setOnClickListener(v -> {
            item.setFilePriority(Priority.IGNORE);
            dismiss();
        });
        findView(dialog, R.id.dialog_torrent_file_priority_close).setOnClickListener(v -> dismiss());
        findView(dialog, R.id.dialog_torrent_file_priority_ok).setOnClickListener(v -> {
            if (chosen != null) {
                item.setFilePriority(chosen);
            }
            dismiss();
        });
    }
}
