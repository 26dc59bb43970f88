/*
 * Fills the add-transfer list with the torrent's file entries from the shared context. Entries
 * whose extension maps to an audio or video MIME type are marked streamable, and the context is
 * told that a streamable file exists.
 */
package com.draravel.webbiebase.gui.fragments.addTransfer;

import androidx.media3.common.MimeTypes;

import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;

import java.util.List;

/**
 * The files tab of a torrent: every file, all checked at first; audio and video files can be
 * streamed.
 */
public class AddTransferTorrentFilesFragment extends AbstractAddTransferFilesFragment<TorrentFileEntry> {

    @Override
    public void initListView() {
        // Runs only while the context's state is 1 and the list is still empty, so a later call
        // keeps the user's ticks.
        if (context == null || context.getState() != 1 || adapter.getItemCount() > 0) {
            return;
        }
        List<TorrentFileEntry> entries = context.getTorrentFileEntries();
        for (TorrentFileEntry entry : entries) {
            String mime = MimeDetector.getMimeType(FilenameUtils.getExtension(entry.getPath()));
            if (MimeTypes.isAudio(mime) || MimeTypes.isVideo(mime)) {
                entry.setStreamable(true);
                context.setStreamable();
            }
        }
        adapter.setItems(entries);
        updateSelectedCount();
    }
}
