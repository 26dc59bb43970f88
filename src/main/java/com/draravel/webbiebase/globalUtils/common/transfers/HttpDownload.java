/*
 * Downloads info.url() into tempPath through the base class's start. When finishing, it passes
 * tempPath and savePath to moveAndComplete, moving the temporary file to its final save location.
 */
package com.draravel.webbiebase.globalUtils.common.transfers;

import android.net.Uri;

import java.io.File;

public class HttpDownload extends BaseHttpDownload {
    public HttpDownload(Info info, File destinationFolder) {
        super(info, destinationFolder);
    }

    public HttpDownload(Info info, File destinationFolder, Uri cookiesUri) {
        super(info, destinationFolder, cookiesUri);
    }

    public void start() {
        super.start(
                info.url(),
                tempPath,
                false
        );
    }

    @Override
    public void onFinishing() {
        moveAndComplete(tempPath, savePath);
    }
}
