package com.draravel.webbiebase.gui.transfers;

import android.net.Uri;

import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.HttpSearchResult;
import com.draravel.webbiebase.globalUtils.common.transfers.BaseHttpDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.Info;

import java.io.File;

/**
 * An HTTP download of a search result, listed in the transfers screen until removed.
 */
public class UIHttpDownload extends BaseHttpDownload {

    private final TransferManager manager;

    public UIHttpDownload(TransferManager manager, HttpSearchResult sr, File tempPath, Uri savePath) {
        super(new Info(sr.getDownloadUrl(), sr.getFilename(), sr.getDisplayName(), (long) sr.getSize()), Platforms.data());
        this.manager = manager;
        this.tempPath = tempPath;
    }

    public void start() {
        start(info.url(), tempPath, false);
    }

    @Override
    public void onFinishing() {
        moveAndComplete(tempPath, savePath);
    }

    @Override
    public void remove(boolean deleteData) {
        manager.remove(this);
        super.remove(deleteData);
    }
}
