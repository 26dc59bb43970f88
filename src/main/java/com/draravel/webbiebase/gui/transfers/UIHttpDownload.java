/*
 * Downloads a search result over HTTP into a temporary file, then either moves it to the base
 * class's save path or copies it into a folder the user picked through a document URI. The base
 * class drives the download and calls onFinishing when the bytes are in, then complete records the
 * final state.
 */
package com.draravel.webbiebase.gui.transfers;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.HttpSearchResult;
import com.draravel.webbiebase.globalUtils.common.transfers.BaseHttpDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.Info;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.UriUtils;

import java.io.File;

/**
 * An HTTP download of a search result, listed in the transfers screen until removed.
 */
public class UIHttpDownload extends BaseHttpDownload {

    private final TransferManager manager;
    private final Uri saveUri;

    public UIHttpDownload(TransferManager manager, HttpSearchResult sr, File tempPath, Uri savePath) {
        // The base class gets Platforms.data() as its save folder; tempPath is where the bytes are
        // written first.
        super(new Info(sr.getDownloadUrl(), sr.getFilename(), sr.getDisplayName(), (long) sr.getSize()), Platforms.data());
        this.manager = manager;
        this.tempPath = tempPath;
        this.saveUri = savePath;
    }

    public void start() {
        // Downloads the Info's URL into tempPath.
        start(info.url(), tempPath, false);
    }

    @Override
    public void onFinishing() {
        // A folder the user picked gets a copy of the file; otherwise it is moved to savePath.
        if (saveUri == null) {
            moveAndComplete(tempPath, savePath);
        } else {
            // The target is built under the picked folder with the temporary file's name.
            DocumentFile target = buildDocumentFile(saveUri, tempPath.getName());
            // A copy that fails leaves the state ERROR_MOVING_INCOMPLETE instead of FINISHED.
            complete(UriUtils.copy(MainApplication.context(), tempPath, target, true) ? TransferState.FINISHED : TransferState.ERROR_MOVING_INCOMPLETE);
        }
    }

    @Override
    public void remove(boolean deleteData) {
        // Leaves the transfer list before the base class removes the download.
        manager.remove(this);
        super.remove(deleteData);
    }
}
