/*
 * Finishes a subtitle download. A plain file goes through the inherited finishing step. A
 * downloaded .zip is unpacked into a temp "unzipped" directory, and each listed entry is copied to
 * the save location. For archives, onFinishing checks every entry path, extracts the archive, then
 * calls moveAndComplete, which copies the files and adds up their sizes in the size field. getSize
 * reads that field, reporting the copied total once it is nonzero and the inherited size before
 * then.
 */
package com.draravel.webbiebase.gui.transfers;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.transfers.BaseHttpDownload;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.ZipUtils;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UISubtitleDownload extends UIHttpDownload {

    private final Logger LOG = Logger.getLogger(UISubtitleDownload.class);
    private final SubtitleInstance subtitleInstance;

    /**
     * Destination tree for the copied subtitles. It can arrive null; moveAndComplete then resolves
     * it to the downloads directory and keeps that value for the files that follow.
     */
    private Uri saveUri;
    private double size;

    public UISubtitleDownload(TransferManager transferManager, SubtitleInstance subtitleInstance, File tempPath, Uri savePath) {
        super(transferManager, subtitleInstance, tempPath, savePath);

        this.subtitleInstance = subtitleInstance;
        this.saveUri = savePath;
    }

    /**
     * Copies each extracted file to a document under saveUri and stops at the first failed copy,
     * which sets an error state and returns false. Size is reset to 0 first, so getSize reports
     * the inherited size until a copy succeeds. A null document adds 0, and an empty list returns
     * true with size 0.
     */
    private boolean moveAndComplete(List<File> subtitleFiles) {

        state = TransferState.SCANNING;
        size = 0;

        for(File subtitleFile: subtitleFiles) {

            if(saveUri == null) {
                DocumentFile downloadDirectory = UriUtils.getDownloadsDirectoryDocumentFile(MainApplication.context());
                saveUri = downloadDirectory != null ? downloadDirectory.getUri() : null;
            }

            DocumentFile documentFile = BaseHttpDownload.buildDocumentFile(saveUri, subtitleFile.getName());
            boolean success = UriUtils.copy(MainApplication.context(), subtitleFile, documentFile, true);

            // savePath is overwritten for every file, so after the loop it names the last file,
            // placed under the data directory.
            savePath = new File(Platforms.data().getAbsoluteFile(), subtitleFile.getName());

            if (!success) {
                LOG.error("Error copying file: " + subtitleFile.getName());
                complete(TransferState.ERROR_MOVING_INCOMPLETE);
                return false;
            }

            size = size + (documentFile == null ? 0 : documentFile.length());
        }
        return true;
    }

    @Override
    public double getSize() {
        return size == 0 ? super.getSize() : size;
    }

    @Override
    public void onFinishing() {

        if (!subtitleInstance.getFilename().endsWith(".zip")) {
            super.onFinishing();
        }
        else {
            state = TransferState.UNCOMPRESSING;
            try {
                // All entries are listed and checked before anything is extracted, so one entry
                // that resolves outside the unzip root aborts the step with nothing unpacked.
                List<String> entries = ZipUtils.getEntries(tempPath);
                ArrayList<File> subtitleFiles = new ArrayList<>();
                File unzipDirectory = new File(Platforms.temp(), "unzipped");
                // The trailing separator stops a sibling such as "unzipped2/x.srt" from passing
                // the prefix test against "unzipped".
                String unzipRoot = unzipDirectory.getCanonicalPath() + File.separator;

                for(String entry: entries) {
                    File entryFile = new File(Platforms.temp(), "unzipped".concat("/").concat(entry));
                    if (!entryFile.getCanonicalPath().startsWith(unzipRoot)) {
                        LOG.error("Invalid zip entry: " + entry);
                        complete(TransferState.ERROR_MOVING_INCOMPLETE);
                        return;
                    }
                    subtitleFiles.add(entryFile);
                }

                boolean extracted = ZipUtils.unzip(tempPath, unzipDirectory);

                if(!extracted) {
                    LOG.error("Error unzipping file" + tempPath.getName());
                    complete(TransferState.ERROR_MOVING_INCOMPLETE);
                }
                else {
                    if(!moveAndComplete(subtitleFiles)) {
                        LOG.error("Error moving files");
                        complete(TransferState.ERROR_MOVING_INCOMPLETE);
                    } else {
                        complete(TransferState.COMPLETE);
                    }
                }
            }
            catch (IOException ignored) {
                complete(TransferState.ERROR_MOVING_INCOMPLETE);
            }
        }
    }
}
