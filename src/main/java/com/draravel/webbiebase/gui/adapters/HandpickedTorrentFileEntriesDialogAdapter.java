/*
 * Supplies the confirm-list dialog rows for torrent file entries. Each row shows an icon picked
 * from the file's path extension and no thumbnail URL. Its title is the entry's display name and
 * its size is human-readable text. The adapter can also total the sizes of all checked entries
 * into one readable figure.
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

public class HandpickedTorrentFileEntriesDialogAdapter extends ConfirmListDialogDefaultAdapter<TorrentFileEntry> {

    public HandpickedTorrentFileEntriesDialogAdapter(Context context, List<TorrentFileEntry> sites, SelectionMode selectionMode) {
        super(context, sites, selectionMode);
    }

    @Override
    public int getItemThumbnailResourceId(TorrentFileEntry item) {
        // The icon depends only on the extension of the path, so two files with the same extension
        // always get the same icon.
        return MediaType.getFileTypeIconId(FilenameUtils.getExtension(item.getPath()));
    }

    @Override
    public CharSequence getItemThumbnailUrl(TorrentFileEntry item) {
        return null;
    }

    @Override
    public CharSequence getItemTitle(TorrentFileEntry item) {
        return item.getDisplayName();
    }

    @Override
    public String getItemSize(TorrentFileEntry item) {
        return UIUtils.getBytesInHuman(item.getSize());
    }
    
    @Override
    public String getCheckedSum() {
        // Null, rather than "0 B", is returned when nothing is checked, whether the inherited
        // checked collection is null or empty.
        if (checked == null || checked.isEmpty()) {
            return null;
        }

        // A long total avoids overflow when many large files are summed. For example, checked
        // sizes of 1,000 and 2,048 bytes give 3,048 before formatting.
        long sum = 0;
        for (TorrentFileEntry file : checked) {
            sum += file.getSize();
        }

        return UIUtils.getBytesInHuman(sum);
    }
}
