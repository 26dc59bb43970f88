/*
 * Downloads one file over HttpURLConnection on a daemon thread into a file under the app's temp
 * folder. It tracks bytes downloaded, total size and a per-second speed in volatile fields read
 * from other threads. start() sets DOWNLOADING and runs fetch(); when that succeeds without a
 * cancel, it sets FINISHING and calls the subclass's onFinishing(). Subclasses can then call
 * moveAndComplete to put the file at savePath and set FINISHED. remove() sets the canceled flag
 * that the read loop checks, so the worker ends in CANCELED, and it deletes the temp file.
 */
package com.draravel.webbiebase.globalUtils.common.transfers;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.apache.io.FileUtils;
import com.draravel.webbiebase.gui.services.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A file fetched over HTTP into a temporary file, then moved to where it is saved.
 */
public abstract class BaseHttpDownload implements Transfer {

    private static final Logger LOG = Logger.getLogger(BaseHttpDownload.class);
    /**
     * Used for both the connect and read timeouts, in milliseconds.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    protected final Info info;
    protected File tempPath;
    protected File savePath;
    /**
     * volatile because the worker thread and remove() write it while getters read it.
     */
    protected volatile TransferState state = TransferState.WAITING;

    private final Date created = new Date();
    private volatile long downloaded;
    private volatile long totalSize;
    private volatile long speed;
    private volatile boolean canceled;

    public BaseHttpDownload(Info info, File destinationFolder) {
        this.info = info;
        this.savePath = new File(destinationFolder, info.filename());
        // The temp and saved paths both take info.filename() as their name.
        this.tempPath = new File(Platforms.temp(), info.filename());
        // Starts as the size info reports; fetch() replaces it when the server sends a length.
        this.totalSize = info.size();
    }

    /**
     * cookiesUri names a file of cookies the site wants; requests here send none.
     */
    public BaseHttpDownload(Info info, File destinationFolder, Uri cookiesUri) {
        this(info, destinationFolder);
    }

    /**
     * The document named name in the folder saveUri points at: a folder the user picked (a tree
     * URI) or a plain folder.
     */
    public static DocumentFile buildDocumentFile(Uri saveUri, String name) {
        // A null save URI gives no document.
        if (saveUri == null) {
            return null;
        }
        // A file: URI is a plain folder and is wrapped directly, with no tree lookup.
        if ("file".equals(saveUri.getScheme())) {
            return DocumentFile.fromFile(new File(saveUri.getPath(), name));
        }
        DocumentFile folder = DocumentFile.fromTreeUri(MainApplication.context(), saveUri);
        // If the tree cannot be opened, no document is returned.
        if (folder == null) {
            return null;
        }
        DocumentFile existing = folder.findFile(name);
        // An existing document with this name is reused instead of creating a second one.
        // Otherwise a new one is created with the MIME type looked up from the name's extension.
        return existing != null ? existing : folder.createFile(MimeDetector.getMimeType(FilenameUtils.getExtension(name)), name);
    }

    /**
     * Fetches url into temp on a thread of its own, then calls onFinishing. With resume, a partial
     * temp file is continued from its end.
     */
    protected void start(String url, File temp, boolean resume) {
        // Set before the thread starts, so a status read right after start() already sees
        // DOWNLOADING.
        state = TransferState.DOWNLOADING;
        Thread worker = new Thread(() -> {
            try {
                fetch(url, temp, resume);
                // A cancel during reading makes fetch throw; this check also covers a cancel that
                // arrives after fetch returns.
                if (!canceled) {
                    state = TransferState.FINISHING;
                    onFinishing();
                }
            } catch (IOException e) {
                LOG.error("Download of " + url + " failed", e);
                // A failure after remove() is recorded as CANCELED rather than ERROR.
                complete(canceled ? TransferState.CANCELED : TransferState.ERROR);
            }
        }, "HttpDownload-" + info.filename());
        // Daemon so that a running download does not keep the JVM alive.
        worker.setDaemon(true);
        worker.start();
    }

    private void fetch(String url, File temp, boolean resume) throws IOException {
        temp.getParentFile().mkdirs();
        // Resumes only when asked and a partial file exists; the offset is that file's length in
        // bytes.
        long offset = resume && temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlUtils.resolve(url)).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (offset > 0) {
            // For example, a 1000-byte partial file asks for "bytes=1000-".
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int status = connection.getResponseCode();
            // Any status of 400 or above fails the download with an IOException.
            if (status >= 400) {
                throw new IOException("HTTP " + status);
            }
            // Only a 206 reply means the server honoured Range. Any other success rewrites the
            // temp file from byte 0 and restarts the count at 0.
            boolean append = status == HttpURLConnection.HTTP_PARTIAL;
            downloaded = append ? offset : 0;
            long length = connection.getContentLengthLong();
            if (length >= 0) {
                // Content-Length counts only the bytes being sent, so the offset is added: a
                // 1000-byte partial file and a 206 with length 500 give a total of 1500. A length
                // of -1 keeps the previous total.
                totalSize = downloaded + length;
            }
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[16384];
                int n;
                while (!canceled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    windowBytes += n;
                    long now = System.currentTimeMillis();
                    // Speed is in bytes per second, measured over windows of at least one second.
                    // For example, 30000 bytes in 1500 ms gives 20000.
                    if (now - windowStart >= 1000) {
                        speed = windowBytes * 1000 / (now - windowStart);
                        windowStart = now;
                        windowBytes = 0;
                    }
                }
            }
            // Reset once the read loop ends, so an idle download does not show its last speed.
            speed = 0;
            if (canceled) {
                // Turns a cancel into an IOException so that start() records CANCELED.
                throw new IOException("canceled");
            }
        } finally {
            // The connection is disconnected on success, HTTP error and cancel alike.
            connection.disconnect();
        }
    }

    /**
     * Called once the whole file is in tempPath.
     */
    public abstract void onFinishing();

    /**
     * Moves the temporary file to where it is saved and completes the transfer.
     */
    protected void moveAndComplete(File temp, File target) {
        try {
            // An existing target is deleted first so the moved file can take its name.
            if (target.exists()) {
                FileUtils.deleteQuietly(target);
            }
            // The true argument creates the target folder if it is missing. The file keeps the
            // temp name, so a rename follows only when that name differs from the target's; with
            // the constructor's paths the two match.
            FileUtils.moveFileToDirectory(temp, target.getParentFile(), true);
            File moved = new File(target.getParentFile(), temp.getName());
            if (!moved.equals(target) && !moved.renameTo(target)) {
                throw new IOException("Could not rename " + moved + " to " + target);
            }
            complete(TransferState.FINISHED);
        } catch (IOException e) {
            LOG.error("Could not move " + temp + " to " + target, e);
            complete(TransferState.ERROR_MOVING_INCOMPLETE);
        }
    }

    /**
     * Only sets the state; because it is protected and not final, subclasses can override it to
     * act when a transfer ends.
     */
    protected void complete(TransferState finalState) {
        state = finalState;
    }

    @Override
    public String getName() {
        return info.filename();
    }

    @Override
    public String getDisplayName() {
        return info.displayName();
    }

    @Override
    public File getSavePath() {
        return savePath;
    }

    @Override
    public boolean isComplete() {
        return TransferState.isCompleted(state);
    }

    @Override
    public boolean isDownloading() {
        return state == TransferState.DOWNLOADING;
    }

    @Override
    public int getProgress() {
        // Every state that TransferState.isCompleted accepts reports 100, whatever the byte count.
        if (isComplete()) {
            return 100;
        }
        // An unknown or zero size gives 0. For example, 750 of 1500 bytes gives 50; the
        // multiplication is done in long, so large files do not overflow.
        return totalSize > 0 ? (int) (downloaded * 100 / totalSize) : 0;
    }

    @Override
    public double getSize() {
        return totalSize;
    }

    @Override
    public long getDownloadSpeed() {
        return speed;
    }

    @Override
    public List<TransferItem> getItems() {
        // A plain HTTP download has no separate items.
        return Collections.emptyList();
    }

    @Override
    public Date getCreated() {
        return created;
    }

    @Override
    public TransferState getState() {
        return state;
    }

    /**
     * Stops the download; the partial file goes, and with deleteData the saved file too.
     */
    @Override
    public void remove(boolean deleteData) {
        canceled = true;
        // A finished transfer keeps its completed state; only an unfinished one becomes CANCELED.
        if (!isComplete()) {
            state = TransferState.CANCELED;
        }
        FileUtils.deleteQuietly(tempPath);
        if (deleteData) {
            FileUtils.deleteQuietly(savePath);
        }
    }
}
