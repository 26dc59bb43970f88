/*
 * Feeds a media3 player the bytes of one file inside a torrent while that torrent is still
 * downloading. The first open() starts a torrent session and blocks on this object's monitor until
 * onStreamReady supplies the file's URI or onStreamError supplies a failure; both callbacks wake
 * it with notifyAll on that monitor. Each open() then limits the readable bytes to what the pieces
 * tracker reports as downloaded in sequence from the requested position, so read() fails with an
 * error instead of ending when it reaches undownloaded data. A timer subscription, started once
 * the stream is prepared, drives onTime, which publishes piece counts through a messenger until
 * every piece of the file is complete.
 */
package com.draravel.webbiebase.globalUtils.player;

import static androidx.media3.common.util.Util.castNonNull;
import static java.lang.Math.min;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;
import androidx.media3.datasource.DataSpec;

import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.pubsub.TorrentStreamMessenger;
import com.draravel.webbiebase.globalUtils.torrentstream.StreamStatus;
import com.draravel.webbiebase.globalUtils.torrentstream.Torrent;
import com.draravel.webbiebase.globalUtils.torrentstream.TorrentOptions;
import com.draravel.webbiebase.globalUtils.torrentstream.TorrentStream;
import com.draravel.webbiebase.globalUtils.torrentstream.listeners.TorrentListener;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.FirebaseAnalyticsLogger;
import com.draravel.webbiebase.gui.utils.UriUtils;
import com.draravel.webbiebase.gui.views.TimerObserver;
import com.draravel.webbiebase.gui.views.TimerService;
import com.draravel.webbiebase.gui.views.TimerSubscription;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;

@UnstableApi
public class TorrentStreamDataSource extends BaseDataSource implements TorrentListener, TimerObserver {

    private static final Logger LOG = Logger.getLogger(TorrentStreamDataSource.class);
    private final ContentResolver resolver;
    private final Context context;
    @Nullable private Uri playbackUri;
    @Nullable private FileInputStream inputStream;
    private long bytesRemaining;
    private boolean opened;
    private boolean isInitialized;
    /**
     * Set by onStreamError from a torrent callback thread and read by open() after it wakes, so it
     * is volatile.
     */
    private volatile Exception streamError;
    /**
     * Becomes true once every piece of the file is complete; after that onTime stops publishing.
     */
    private boolean isComplete;
    /**
     * Index of the wanted file inside the torrent; it selects what is downloaded and whose pieces
     * are counted.
     */
    private final int fileIndex;
    /**
     * Created in onStreamStarted and cleared by onStreamError; open() fails if it is null once the
     * stream is ready.
     */
    private StreamPiecesTracker piecesTracker;
    private TimerSubscription subscription;
    /**
     * Position of the latest open(), used as the starting point when counting buffered pieces.
     */
    private long positionOffset;
    // The file goes on past the bytes this open() may read: they are still downloading.
    private boolean downloadPending;
    @Nullable private AssetFileDescriptor assetFileDescriptor;

    public TorrentStreamDataSource(Context context, int fileIndex) {
        super(/* isNetwork= */ true);
        this.context = context;
        resolver = context.getContentResolver();
        this.fileIndex = fileIndex;
        isInitialized = false;
        isComplete = false;
        // -1 is C.LENGTH_UNSET, so before any open() the length counts as unknown.
        bytesRemaining = -1;
    }

    /**
     * Cancels any active subscription first, then reuses the existing subscription object through
     * reSubscribe, or creates one if there is none.
     */
    private void initTimerServiceSubscription(){
        // adding a time service listener for being aware of download status
        tryTimerServiceUnsubscribe();
        if(subscription != null){
            TimerService.reSubscribe(TorrentStreamDataSource.this, subscription, 5);
        }else{
            this.subscription = TimerService.subscribe(TorrentStreamDataSource.this, 5);
        }
    }

    /**
     * The file index must be selected before startDownload so the session fetches the wanted file;
     * any failure goes through onStreamError, which also wakes an open() that is blocked.
     */
    private void startDownload(Torrent torrent){
        try{
            torrent.setSelectedFileIndex(fileIndex);
            torrent.startDownload();
        }catch (Exception e){
            onStreamError(torrent, e);
        }
    }

    /**
     * With autoDownload off nothing is fetched until onStreamPrepared schedules startDownload.
     * Files go to the temp path and are removed after stop. This source is added as a listener
     * before startStream so that it receives every callback.
     */
    private void startTorrentStreamSession(String url){
        TorrentOptions options = new TorrentOptions.Builder()
                .saveLocation(Platforms.get().systemPaths().temp())
                .removeFilesAfterStop(Boolean.TRUE)
                .autoDownload(Boolean.FALSE)
                .build();
        TorrentStream torrentStream = TorrentStream.init(options);
        torrentStream.addListener(this);
        torrentStream.startStream(url);
        ExoAdapter.instance().setTorrentStream(torrentStream);
    }

    private void tryTimerServiceUnsubscribe(){
        if(this.subscription != null && this.subscription.isSubscribed()){
            this.subscription.unsubscribe();
        }
        LOG.debug("Unsubscribed!!");
    }

    @Override
    @SuppressLint("InlinedApi")
    public synchronized long open(@NonNull DataSpec dataSpec) throws IOException {
        // block until the torrent stream reports the video file is ready
        while (!isInitialized){
            try {
                // Each pass starts a session, and wait() releases the monitor so the synchronized
                // onStreamReady can set isInitialized and notify.
                startTorrentStreamSession(String.valueOf(dataSpec.uri));
                wait();
            } catch (InterruptedException e) {
                // An interrupt is turned into an unchecked exception, which ends the open.
                throw new RuntimeException(e);
            }
            // A stream that failed wakes this wait too: the failure is the loader's.
            if (streamError != null) {
                throw new ContentDataSourceException(new IOException(streamError), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            }
        }
        // Stored in the field right after opening, so close() can release it even if a later check
        // throws.
        AssetFileDescriptor assetFileDescriptor;
        transferInitializing(dataSpec);
        // Content URIs are opened with EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT so MediaStore hands over
        // the unmodified media; other schemes are opened read-only.
        if (ContentResolver.SCHEME_CONTENT.equals(playbackUri.getScheme())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(MediaStore.EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT, true);
            assetFileDescriptor = resolver.openTypedAssetFileDescriptor(playbackUri, "*/*", bundle);
        } else {
            assetFileDescriptor = resolver.openAssetFileDescriptor(playbackUri, "r");
        }
        this.assetFileDescriptor = assetFileDescriptor;
        if(assetFileDescriptor == null){
            throw new ContentDataSourceException(
                    new IOException("Could not open file descriptor for: " + playbackUri),
                    PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        long assetFileDescriptorLength = assetFileDescriptor.getLength();
        FileInputStream inputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
        this.inputStream = inputStream;

        // A position equal to the length passes and leaves zero bytes; only positions past the end
        // are rejected.
        if (assetFileDescriptorLength != AssetFileDescriptor.UNKNOWN_LENGTH
                && dataSpec.position > assetFileDescriptorLength) {
            throw new ContentDataSourceException(
                    /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        long assetStartOffset = assetFileDescriptor.getStartOffset();
        // The descriptor may start inside a larger file, so the skip includes its start offset,
        // which is then subtracted. Example: start offset 100 and position 500 skip 600 bytes,
        // giving skipped 500.
        long skipped = inputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;
        if (skipped != dataSpec.position) {
            // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
            // skip beyond the end of the data.
            throw new ContentDataSourceException(
                    /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        this.positionOffset = dataSpec.position;
        // Posts a pieces-status update right away instead of waiting for the first timer tick.
        onTime(); //it triggers immediately when stream is ready
        // Copied to a local variable because onStreamError can clear the field from another thread
        // between the check and the use.
        StreamPiecesTracker tracker = piecesTracker;
        if (tracker == null) {
            throw new ContentDataSourceException(new IOException(streamError), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        long seqAccessBytes = tracker.getSequentialDownloadedBytes(fileIndex, dataSpec.position);

        // With no declared length, the length comes from the channel: its size minus the position
        // already reached by the skip. A size of 0 leaves the length unknown.
        if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
            FileChannel channel = inputStream.getChannel();
            long channelSize = channel.size();
            if (channelSize == 0) {
                bytesRemaining = C.LENGTH_UNSET;
            } else {
                // Example: a channel of 1,000,000 bytes at position 400,000 leaves 600,000; if
                // only 150,000 are downloaded in sequence, downloadPending becomes true and
                // bytesRemaining becomes 150,000.
                bytesRemaining = channelSize - channel.position();
                downloadPending = seqAccessBytes < bytesRemaining;
                bytesRemaining = Math.min(bytesRemaining, seqAccessBytes);
                if(bytesRemaining < 0){
                    throw new ContentDataSourceException(
                            /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
                }
            }
        } else {
            // Same capping as the branch above, starting from the declared length minus the bytes
            // skipped.
            bytesRemaining = assetFileDescriptorLength - skipped;
            downloadPending = seqAccessBytes < bytesRemaining;
            bytesRemaining = Math.min(bytesRemaining, seqAccessBytes);
            if(bytesRemaining < 0){
                throw new ContentDataSourceException(
                        /* cause= */ null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }
        }

        // A requested length caps the result further, and it replaces an unknown one.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = bytesRemaining == C.LENGTH_UNSET ? dataSpec.length : min(bytesRemaining, dataSpec.length);
        }
        opened = true;
        transferStarted(dataSpec);
        // The extractor takes this for the file's length, so bytes still to come leave it unknown.
        return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : downloadPending ? C.LENGTH_UNSET : bytesRemaining;
    }

    /**
     * Runs on the MISC handler thread: it logs the stream start for analytics and increments the
     * achievement count.
     */
    private void notifyStreamReady(File videoFile){
        FirebaseAnalyticsLogger.logStreamStarted(context, videoFile.getName(), true);
        AchievementsInfo.incrementCountAchievements(null);
    }

    /**
     * Returns early once onStreamError has cleared the tracker, so nothing is published after a
     * failure.
     */
    private void publishPiecesStatus(){
        HashMap<String, String> data = new HashMap<>();
        StreamPiecesTracker tracker = piecesTracker;
        if (tracker == null) {
            return;
        }
        int piecesNum = tracker.numPieces(fileIndex);
        // Index 0 is published as the complete count and index 1 as the buffered count, measured
        // from the latest open() position.
        int piecesBuffer[] = tracker.getPiecesInfo(fileIndex, positionOffset);
        data.put("MESSENGER_KEY_PIECES_TOTAL", String.valueOf(piecesNum));
        data.put("MESSENGER_KEY_PIECES_COMPLETE", String.valueOf(piecesBuffer[0]));
        // When every piece is complete, the buffered count equals the complete count, further
        // updates stop and the timer is cancelled.
        if(piecesNum == piecesBuffer[0]){
            this.isComplete = true;
            data.put("MESSENGER_KEY_PIECES_BUFFERED", String.valueOf(piecesBuffer[0]));
            tryTimerServiceUnsubscribe();
        }else{
            data.put("MESSENGER_KEY_PIECES_BUFFERED", String.valueOf(piecesBuffer[1]));
        }

        LOG.debug("Update published: " + data);
        TorrentStreamMessenger.getInstance().sendMessage("MESSENGER_TORRENT_STREAM_PIECES_STATUS", data);
    }

    /**
     * Reads at most bytesRemaining bytes from the stream opened in open().
     */
    @Override
    public int read(@NonNull byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0 && downloadPending) {
            // Not the end: the load fails and TorrentStreamLoadErrorHandlingPolicy retries it.
            throw new ContentDataSourceException(new IOException("Not downloaded yet"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } else if (bytesRemaining == 0) { //end of stream
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead;
        try {
            // Taking the min with the int readLength keeps the cast to int from overflowing.
            int bytesToRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) min(bytesRemaining, readLength);
            bytesRead = castNonNull(inputStream).read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        // The stream's -1 means end of data and is mapped to media3's end-of-input result.
        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }

        // An unknown length is never decremented, so it stays unknown.
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return playbackUri;
    }

    /**
     * The finally block clears both references and calls transferEnded once per successful open(),
     * even when closing throws.
     */
    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        } catch (IOException e) {
            throw new ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            inputStream = null;
            assetFileDescriptor = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public void onStreamError(Torrent torrent, Exception e) {
        // Clearing the tracker makes a pending open() fail and stops the publishing done by
        // onTime.
        this.piecesTracker = null;
        // notifyAll needs the monitor, and setting the error under it keeps a waiting open() from
        // missing the wake-up.
        synchronized (this) {
            streamError = e;
            notifyAll();
        }
        LOG.error(e.getMessage());
        HashMap<String, String> data = new HashMap<>();
        // The error message goes out on the same messenger topic as piece updates, under its own
        // key.
        data.put("MESSENGER_KEY_STREAM_ERROR", e.getMessage());
        TorrentStreamMessenger.getInstance().sendMessage("MESSENGER_TORRENT_STREAM_PIECES_STATUS", data);
    }

    @Override
    public void onStreamPrepared(Torrent torrent) {
        // The timer starts here, and the download starts on the DOWNLOADER handler 1000 ms later.
        this.initTimerServiceSubscription();
        SystemUtils.postToHandlerDelayed(SystemUtils.HandlerThreadName.DOWNLOADER, () -> {
            this.startDownload(torrent);
        }, 1000);
    }

    @Override
    public void onStreamStarted(Torrent torrent) {
        // The tracker reads piece state through the torrent handle, so it can only be created once
        // the stream has started.
        piecesTracker = new StreamPiecesTracker(torrent.getTorrentHandle()); //libtorrent reference start up
    }

    @Override
    public void onStreamProgress(Torrent torrent, StreamStatus status) {}

    @Override
    public void onStreamStopped() {
        // A stopped stream needs no more status updates, so the timer is cancelled.
        tryTimerServiceUnsubscribe();
    }

    /**
     * Synchronized so notifyAll is legal and so playbackUri and isInitialized are visible to the
     * open() that wakes up.
     */
    @Override
    public synchronized void onStreamReady(Torrent torrent) {

        File videoFile = torrent.getVideoFile();
        DocumentFile documentFile = UriUtils.getDocumentFileFromFile(MainApplication.context(), videoFile, false);
        // Without a DocumentFile there is no URI to open, so this is reported as a stream error,
        // which wakes open() with that error.
        if(documentFile == null){
            this.onStreamError(torrent, new Exception("Document File is null."));
            return;
        }
        this.playbackUri = documentFile.getUri();
        this.isInitialized = true;
        notifyAll();
        // The analytics and achievement work is posted to the MISC handler so that it runs outside
        // this monitor.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {notifyStreamReady(videoFile);});
    }

    /**
     * Called by the timer and by open(); the work is posted to the MISC handler, and it is skipped
     * when there is no tracker or the file is already complete.
     */
    @Override
    public void onTime() {
        if(this.piecesTracker != null && !this.isComplete){
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, this::publishPiecesStatus);
        }
    }

}
