/*
 * Menu item that opens a file, built either from a FileDescriptor or from a bare path and MIME
 * type. The four constructors differ in icon, label and whether a description is shown, and the
 * path-only ones set fileType to -1 and leave fd null. onClick takes one of three routes: a direct
 * open through the descriptor for two file types, a torrent download when the descriptor is a
 * .torrent file, or a generic open of the stored path and MIME type.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;
import android.net.Uri;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.FileDescriptor;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.dialogs.HandpickedTorrentDownloadDialogOnFetch;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;

public class OpenMenuAction extends MenuAction {
    private final String path;
    private final String mime;
    private final byte fileType;
    private final FileDescriptor fd;
    /**
     * Position given by the first constructor, while the others store -1.
     */
    private final int position;

    public OpenMenuAction(final Context context,
                          final FileDescriptor fd,
                          final int position) {
        super(context, R.drawable.icon_bold_chevron_right, R.string.open);
        this.path = fd.filePath;
        this.mime = fd.mime;
        this.fileType = fd.fileType;
        this.fd = fd;
        this.position = position;
    }

    public OpenMenuAction(final Context context,
                          final String description,
                          final FileDescriptor fd) {
        super(context, R.drawable.icon_bold_chevron_right, R.string.open_menu_action, description);
        this.path = fd.filePath;
        this.mime = fd.mime;
        this.fileType = fd.fileType;
        this.fd = fd;
        this.position = -1;
    }

    public OpenMenuAction(final Context context,
                          final String path,
                          final String mime) {
        super(context,  R.drawable.icon_bold_chevron_right, R.string.open);
        this.path = path;
        this.mime = mime;
        // -1 matches neither file type tested first in onClick, so the first branch never
        // dereferences a null fd.
        this.fileType = -1;
        this.fd = null;
        this.position = -1;
    }

    public OpenMenuAction(final Context context,
                          final String description,
                          final String path,
                          final String mime) {
        super(context,  R.drawable.icon_bold_folder, R.string.open_menu_action, description);
        this.path = path;
        this.mime = mime;
        this.fileType = -1;
        this.fd = null;
        this.position = -1;
    }

    @Override
    public void onClick(final Context context) {
        // Types 0 and 5 open through fd's own path and MIME type and pass the extra false flag.
        if (fileType == 0 || fileType == 5) {
            UIUtils.openFile(context, fd.filePath, fd.mime, false);
        } else if (fd != null && "application/x-bittorrent".equals(fd.mime)) {
            // The torrent file is turned into a URI string that TransferManager fetches. The
            // dialog callback needs context to be a MainActivity, or the cast fails.
            final Uri torrentUri = UIUtils.getFileUri(context, fd.filePath, false);
            final String torrentUrl = torrentUri.toString();
            final TransferManager tm = TransferManager.instance();
            tm.downloadTorrent(torrentUrl, new HandpickedTorrentDownloadDialogOnFetch((MainActivity) context, false));
        } else {
            UIUtils.openFile(context, path, mime);
        }
    }
}
