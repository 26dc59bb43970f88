/*
 * Presents a database DownloadItem as a Transfer whose state is held as a TransferState name
 * string and driven by progress reports from a worker. update is the entry point for each report:
 * it sets progress, then matches the reported line to change state, download speed or the item's
 * download path. A "Scanning Files" line marks the item finished, schedules a delayed database
 * write of the path and asks the media scanner to index the file. The constructor seeds state from
 * the stored status. remove drops the item from the TransferManager singleton and can delete its
 * files.
 */
package com.draravel.webbiebase.gui.transfers;

import android.media.MediaScannerConnection;

import com.draravel.webbiebase.core.MediaType;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.apache.io.FileUtils;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.gui.helpers.WorkerProgress;
import com.draravel.webbiebase.gui.services.MainApplication;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class YtDlpTransferItem implements Transfer {

    private static final Logger LOG = Logger.getLogger(TransferManager.class);
    private final DownloadItem downloadItem;

    private int progress;
    private long downloadSpeed;
    /**
     * Holds a TransferState name. getState, isComplete, isDownloading and isErrored parse it with
     * valueOf, which throws on any string that is not such a name, including the stored status the
     * constructor copies.
     */
    private String state;

    public YtDlpTransferItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
        this.state = downloadItem.getStatus();
        // Only a stored FINISHED status starts at 100; every other status starts at 0 until a
        // report arrives.
        this.progress = TransferState.FINISHED.name().equals(state) ? 100 : 0;
    }

    /**
     * The file is scanned only when the item is flagged for the gallery and has a path; the MIME
     * type comes from the path's extension.
     */
    private void addToGallery() {
        if (downloadItem.isSaveToGallery() && downloadItem.getDownloadPath() != null) {
            MediaScannerConnection.scanFile(MainApplication.context(), new String[]{downloadItem.getDownloadPath()}, new String[]{MimeDetector.getMimeType(FilenameUtils.getExtension(downloadItem.getDownloadPath()))}, (path, uri)
                    -> LOG.info("YtDlpTransferItem::addToGallery() -> mediaScan complete on " + path));
        }
    }

    /**
     * Returns download speed as long in Bytes from string
     * <p>
     * Supports KiB, MiB and GiB
     */
    private long getDownloadSpeedFromString(String downloadSpeed) {
        if (downloadSpeed.contains("Unknown")) {
            return 0;
        }
        // Units are tried from KiB up, and plain "B/s" last, because it is a substring of every
        // other unit. For example, "2.50MiB/s" parses "2.50", which is multiplied by 1024 twice to
        // give 2621440 bytes.
        if (downloadSpeed.contains("KiB/s")) {
            double speedNumber = Double.parseDouble(downloadSpeed.substring(0, downloadSpeed.indexOf("KiB/s")));
            return (long) (1024 * speedNumber);
        } else if (downloadSpeed.contains("MiB/s")) {
            double speedNumber = Double.parseDouble(downloadSpeed.substring(0, downloadSpeed.indexOf("MiB/s"))) * 1024;
            return (long) (1024 * speedNumber);
        } else if (downloadSpeed.contains("GiB/s")) {
            double speedNumber = Double.parseDouble(downloadSpeed.substring(0, downloadSpeed.indexOf("GiB/s"))) * 1024 * 1024;
            return (long) (1024 * speedNumber);
        } else if (downloadSpeed.contains("B/s")) {
            double speedNumber = Double.parseDouble(downloadSpeed.substring(0, downloadSpeed.indexOf("B/s")));
            return (long) speedNumber;
        } else {
            return 0;
        }
    }

    /**
     * Writes only the download path, through a new repository on each call; any exception is
     * logged and swallowed.
     */
    private void saveDownloadPathToDb() {
        try {
            WebbieDatabase webbieDb = WebbieDatabase.getDatabase(MainApplication.context());
            DownloadRepository downloadRepo = new DownloadRepository(webbieDb.downloadDao());
            downloadRepo.updateDownloadPathById(
                downloadItem.getId(),
                downloadItem.getDownloadPath()
            );
        } catch (Exception ioException) {
            LOG.error("Cannot save to DB: " + ioException.getMessage());
        }
    }

    /**
     * The new folder is whatever follows the backup-location prefix, and it replaces the old
     * folder inside the stored path, so the file name is kept. With no stored path, nothing
     * changes, not even the folder.
     */
    private void processBackupDownloadPath(String log) {
        String newDownloadFolder = log.replace("Moving files to backup location ", "").trim();
        String oldDownloadPath = downloadItem.getDownloadPath();

        if (oldDownloadPath == null) {
            return;
        }

        String newDownloadPath = oldDownloadPath
            .replace(downloadItem.getDownloadFolder(), newDownloadFolder);

        downloadItem.setDownloadFolder(newDownloadFolder);
        downloadItem.setDownloadPath(newDownloadPath);
    }

    /**
     * Lines about deleting the original are ignored. Otherwise the path runs from the cache path
     * to the end of the line, and the extension is cut at its first space to drop trailing text.
     * Only an audio or video result replaces the stored path, with the cache prefix swapped for
     * the download folder.
     */
    private void processDownloadPath(String log) {
        if (!log.contains("Deleting original file")) {
            String downloadPath = log.substring(log.indexOf(FileUtils.getCachePath())).trim();

            String extension = FilenameUtils.getExtension(downloadPath).split(" ")[0];
            MediaType mediaType = MediaType.getMediaTypeForExtension(extension);

            // We also need to check "unknown_video" because sometimes it returns this string for extension
            boolean isAudioOrVideo =
                mediaType == MediaType.TYPE_VIDEO ||
                    mediaType == MediaType.TYPE_AUDIO ||
                    "unknown_video".equals(extension) ||
                    "unknown_audio".equals(extension);

            if (isAudioOrVideo) {
                String newDownloadPath = downloadPath.replace(FileUtils.getCachePath(), "");
                downloadItem.setDownloadPath(downloadItem.getDownloadFolder().concat("/").concat(newDownloadPath));
            }
        }
    }

    private void updateDbEntry() {
        // The write runs on the UI thread after 2000 ms, so it saves whatever path the item holds
        // at that moment.
        SystemUtils.postToUIThreadDelayed(this::saveDownloadPathToDb, 2000);
    }

    @Override
    public Date getCreated() {
        // We use downloadItemId as timestamp of creation of the DownloadItem.
        long downloadItemId = downloadItem.getId();
        return new Date(downloadItemId);
    }

    @Override
    public String getDisplayName() {
        return downloadItem.getTitle();
    }

    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    @Override
    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    @Override
    public String getName() {
        return downloadItem.getTitle();
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public File getSavePath() {
        String downloadPath = downloadItem.getDownloadPath();

        return downloadPath == null ? null : new File(downloadPath);
    }

    @Override
    public double getSize() {
        double size = 0;

        try {
            // A null or non-numeric stored size makes parsing throw, and the value stays 0.
            size = Double.parseDouble(downloadItem.getDownloadSize());
        } catch (Exception ignored) {
        }
        // A size that yt-dlp did not list is stored as 0: the downloaded file tells it then.
        if (size == 0 && getSavePath() != null && getSavePath().isFile()) {
            size = getSavePath().length();
        }
        return size;
    }

    @Override
    public TransferState getState() {
        return TransferState.valueOf(state);
    }

    @Override
    public boolean isComplete() {
        return TransferState.isCompleted(TransferState.valueOf(state));
    }

    @Override
    public List<TransferItem> getItems() {
        return Collections.emptyList();
    }

    @Override
    public boolean isDownloading() {
        return TransferState.isDownloading(TransferState.valueOf(state));
    }

    public boolean isErrored() {
        return TransferState.isErrored(TransferState.valueOf(state));
    }

    @Override
    public void remove(boolean deleteData) {
        TransferManager.instance().remove(this);

        // Files are deleted only when deleteData is set and the transfer is complete. If the
        // file's parent directory name ends in "_" plus the item id, such as "_42", the whole
        // directory is deleted; otherwise only the file is.
        if (isComplete() && deleteData) {
            try {

                String downloadPath = downloadItem.getDownloadPath();

                if (downloadPath != null) {
                    File filePath = new File(downloadPath);

                    if (filePath.exists()) {
                        File parentDir = filePath.getParentFile();
                        if (parentDir != null &&
                            parentDir.getAbsolutePath()
                                .endsWith("_" + downloadItem.getId())
                        ) {
                            FileUtils.deleteQuietly(parentDir);
                        } else {
                            FileUtils.deleteQuietly(new File(downloadItem.getDownloadPath()));
                        }
                    }
                }
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
    }

    public void setProgress(int progress) {
        // The stored progress is clamped at 0, but the state is chosen from the raw value. 100
        // gives FINISHING, exactly 0 gives DOWNLOADING_METADATA, and anything else, negatives
        // included, gives DOWNLOADING.
        this.progress = Math.max(0, progress);

        if (progress == 100) {
            this.state = TransferState.FINISHING.name();
        } else if (progress == 0) {
            this.state = TransferState.DOWNLOADING_METADATA.name();
        } else {
            this.state = TransferState.DOWNLOADING.name();
        }
    }

    /**
     * Each report first sets progress and a matching state. The line, with quotes removed, is then
     * tested in a fixed order, and only the first match can override state, speed or path. A line
     * that matches nothing keeps the progress-based state.
     */
    public synchronized void update(WorkerProgress workerProgress) {
        setProgress((int) workerProgress.progress());

        String log = workerProgress.details().replace("\"", "");

        if (log.contains("Scanning Files")) {
            this.state = TransferState.FINISHED.name();
            updateDbEntry();
            addToGallery();
        } else if (log.equals(TransferState.CANCELED.name()) || log.contains("ERROR:")) {
            this.state = log.equals(TransferState.CANCELED.name()) ? TransferState.CANCELED.name() : TransferState.ERROR.name();
            this.downloadSpeed = 0;
            this.progress = 0;
        } else if (log.equals(TransferState.PAUSED.name())) {
            this.state = TransferState.PAUSED.name();
            this.downloadSpeed = 0;
        } else if (log.contains(FileUtils.getCachePath())) {
            processDownloadPath(log);
        } else if (log.contains("Moving files to")) {
            if (log.contains("Moving files to backup location")) {
                processBackupDownloadPath(log);
            }
            this.state = TransferState.FINISHING.name();
        } else if (log.contains("at") && log.contains("ETA")) {
            // The speed text lies between "at " and "ETA". For "... at 2.50MiB/s ETA 00:03" the
            // slice is "2.50MiB/s ", which parses to 2621440.
            int startIndex = log.indexOf("at") + 3;
            int stopIndex = log.indexOf("ETA");
            this.downloadSpeed = getDownloadSpeedFromString(log.substring(startIndex, stopIndex));
        }
    }
}
