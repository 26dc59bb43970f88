package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.MenuAction;

import java.io.File;

public final class OpenFolderMenuAction extends MenuAction {
    private static final Logger LOG = Logger.getLogger(OpenFolderMenuAction.class);

    /**
     * Stays null when no path was given. onClick then shows an error instead of opening a folder.
     */
    private File path;

    /**
     * Opens the folder at path, or the folder that holds the file at path (so a transfer's save
     * path opens its own folder when it has several files, else the one holding its file).
     */
    public OpenFolderMenuAction(final Context context,
                                final File path) {
        super(context,  R.drawable.icon_bold_folder, R.string.open_folder);
        this.path = null;
        if (path != null) {
            this.path = path.isDirectory() ? path : path.getParentFile();
        }
    }

    @Override
    public void onClick(final Context context) {
        if (this.path == null) {
            UIUtils.showShortMessage(getContext(), "Some error occurred. Please try again later.");
            return;
        }
        // The folder is opened with the action's own context, not the one passed to onClick.
        UIUtils.openFolder(getContext(), path);
    }
}
