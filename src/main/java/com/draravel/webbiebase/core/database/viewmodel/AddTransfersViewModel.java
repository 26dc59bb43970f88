/*
 * Checks on a background thread whether an existing save location can be used as plain files, or
 * must first be rewritten from its DocumentFile form, and reports the outcome through one
 * LiveData. The size seen through java.io.File is compared with the size seen through the matching
 * DocumentFile, and equal sizes let the download start. Otherwise the document content is copied
 * to a sibling ".bkp" path, the document is deleted and the copy is renamed into place. Observers
 * may get an interim value with startDownload false before the final one.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.apache.io.FileUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.UriUtils;

import java.io.File;
import java.io.IOException;

public class AddTransfersViewModel extends ViewModel {
    private static final Logger LOG = Logger.getLogger(AddTransfersViewModel.class);

    /**
     * Posted from the worker thread. postValue hands only the latest pending value to the main
     * thread, so a quick copy can replace the interim message before observers see it.
     */
    private final MutableLiveData<DirectoryAccessCheckData> directoryAccessLiveData = new MutableLiveData<>();

    public MutableLiveData<DirectoryAccessCheckData> getDirectoryAccessLiveData() {
        return directoryAccessLiveData;
    }

    /**
     * A null directory needs no check and reports success at once. Otherwise each call starts a
     * new plain thread.
     */
    public void canWriteToSaveDirectory(final File saveDirectory) {
        if (saveDirectory == null) {
            directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
            return;
        }
        new Thread(() -> checkSaveDirectory(saveDirectory)) .start();
    }

    private void checkSaveDirectory(final File saveDirectory) {
        try {
            // A location that does not exist yet holds nothing to migrate, so the download can
            // start.
            if (!saveDirectory.exists()) {
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
                return;
            }
            long torrentContentSize;
            if (saveDirectory.isDirectory()) {
                torrentContentSize = FileUtils.sizeOfDirectory(saveDirectory);
            } else {
                torrentContentSize = FileUtils.sizeOf(saveDirectory);
            }
            final DocumentFile downloadsDocumentFile = UriUtils.getDownloadsDirectoryDocumentFile(MainApplication
                    .context(), saveDirectory);
            if (downloadsDocumentFile == null) {
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
                return;
            }
            long downloadDirectoryContentSize;
            if (downloadsDocumentFile.isDirectory()) {
                downloadDirectoryContentSize = UriUtils.sizeOfDirectory(downloadsDocumentFile);
            } else {
                downloadDirectoryContentSize = UriUtils.sizeOf(downloadsDocumentFile);
            }
            // Equal sizes mean the File view already sees the content. A directory is accepted on
            // that alone, but a single file only if it is also readable and writable. A file that
            // fails those checks falls through to the copy below.
            if (torrentContentSize == downloadDirectoryContentSize) {
                if (saveDirectory.isDirectory()) {
                    directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
                    return;
                }
                if (saveDirectory.canRead() && saveDirectory.canWrite()) {
                    directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
                    return;
                }
            }
            // 1024 * 1024 * 1024 is 1,073,741,824 bytes and still fits in an int. Above that size
            // the copy warning is shown, otherwise the scanning message.
            if (downloadDirectoryContentSize > 1024 * 1024 * 1024) {
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(false, R.string.saf_copy_warning));
            } else {
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(false, R.string.scanning_existing_files));
            }
            final File backupDirectory = new File(saveDirectory.getAbsolutePath() + ".bkp");
            try {
                if (downloadsDocumentFile.isDirectory()) {
                    if (!UriUtils.copyFolder(MainApplication.context(), downloadsDocumentFile, backupDirectory)) {
                        directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, R.string.error_copying));
                        return;
                    }
                } else {
                    if (!UriUtils.copy(MainApplication.context(), downloadsDocumentFile, backupDirectory)) {
                        directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, R.string.error_copying));
                        return;
                    }
                }
                // The document is deleted first so the save directory's path is free for the
                // backup to be renamed onto. If the delete fails, the short-circuit skips the
                // rename.
                if (!downloadsDocumentFile.delete() || !backupDirectory.renameTo(saveDirectory.getAbsoluteFile())) {
                    LOG.error("Could not replace " + saveDirectory.getAbsolutePath() + " with its copy");
                    directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, R.string.general_error));
                    return;
                }
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, -1));
            } catch (final IOException e) {
                LOG.error(e.getMessage());
                directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, R.string.general_error));
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage());
            directoryAccessLiveData.postValue(new DirectoryAccessCheckData(true, R.string.general_error));
        }
    }

    /**
     * messageId is a string resource to show. It is -1 wherever no message goes with the result.
     */
    public record DirectoryAccessCheckData(boolean startDownload, int messageId) {}

}
