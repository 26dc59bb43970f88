/*
 * Supplies the per-entry display data for a confirm-list dialog of torrent file entries: an icon
 * chosen from the path's extension, the display name, and a human-readable size. It has no
 * thumbnail URL. It also totals the sizes of the entries currently checked, for a summary line.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;

import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.gui.dialogs.ConfirmListDialogDefaultAdapter;
import com.draravel.webbiebase.gui.helpers.SelectionMode;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;

public class TorrentFileEntriesAdapter extends ConfirmListDialogDefaultAdapter<TorrentFileEntry> {

    public TorrentFileEntriesAdapter(Context context,
                                     List<TorrentFileEntry> items,
                                     SelectionMode selectionMode) {
        super(context, items, selectionMode);
    }

    @Override
    public int getItemThumbnailResourceId(TorrentFileEntry item) {
        String extension = FilenameUtils.getExtension(item.getPath());
        return MediaType.getFileTypeIconId(extension);
    }

    @Override
    public CharSequence getItemTitle(TorrentFileEntry item) {
        return item.getDisplayName();
    }

    @Override
    public CharSequence getItemThumbnailUrl(TorrentFileEntry item) {
        // Entries have no thumbnail URL, so this is always null.
        return null;
    }

    @Override
    public String getItemSize(TorrentFileEntry item) {
        return UIUtils.getBytesInHuman(item.getSize());
    }

    @Override
    public String getCheckedSum() {
        // Returns null when nothing is checked. Otherwise, for example, checked entries of 1024
        // and 2048 bytes add up to 3072 bytes, which getBytesInHuman then formats.
        if (checked != null && !checked.isEmpty()) {
            // The sum is a long so that totals over many large files keep growing without
            // wrapping.
            long sum = 0;

            for (TorrentFileEntry item : checked) {
                sum += item.getSize();
            }

            return UIUtils.getBytesInHuman(sum);
        }

        return null;
    }
}
