/*
 * Feeds a Media3 player from a torrent. open() starts a TorrentStream session for the requested
 * URI, then blocks until the listener callbacks report the video file as ready or failed. It then
 * reads that file through the content resolver. Downloading begins only after preparation, when a
 * delayed DOWNLOADER task selects the file index. A tracker created on stream start drives two
 * things: a periodic timer callback that publishes piece progress to TorrentStreamMessenger on the
 * MISC thread, and open(), which limits each readable range to the bytes downloaded in sequence
 * from the requested position. Only the ready/error handshake with open() runs under this object's
 * monitor.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSpec;

import com.github.se_bastiaan.torrentstream.StreamStatus;
import com.github.se_bastiaan.torrentstream.Torrent;
import com.github.se_bastiaan.torrentstream.TorrentOptions;
import com.github.se_bastiaan.torrentstream.TorrentStream;
import com.github.se_bastiaan.torrentstream.listeners.TorrentListener;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.pubsub.TorrentStreamMessenger;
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

    /**
     * Index of the file inside the torrent that is selected for download and whose pieces are
     * tracked and reported.
     */
    private final int fileIndex;

    @Nullable private TimerSubscription subscription;
    /**
     * Set in onStreamStarted and cleared on stream error; open() fails while it is null.
     */
    @Nullable private StreamPiecesTracker piecesTracker;
    @Nullable private AssetFileDescriptor assetFileDescriptor;
    @Nullable private FileInputStream inputStream;
    /**
     * URI of the downloaded video file as a DocumentFile, set in onStreamReady and used both for
     * opening and by getUri().
     */
    private Uri playbackUri;
    /**
     * Set by onStreamError so the waiting open() can throw instead of going on to open the file.
     */
    @Nullable private Exception streamError;

    /**
     * Start position of the latest open(), read by the MISC task in onTime() to report buffering
     * from that point.
     */
    private long positionOffset;
    /**
     * Bytes still allowed to be read before read() reports end of input, or C.LENGTH_UNSET when
     * the range is unbounded.
     */
    private long bytesRemaining;

    /**
     * True between a successful open() and close(), so transferEnded() pairs with exactly one
     * transferStarted().
     */
    private boolean opened;
    /**
     * Set once the video file is ready and never reset, so later opens of this instance skip
     * starting a new session and waiting.
     */
    private boolean isInitialized;
    /**
     * Set when every piece of the file is downloaded; it stops further status posts from onTime().
     */
    private boolean isComplete;

    private final Context context;

    public TorrentStreamDataSource(Context context, int fileIndex) {
        // Marks this source as a network source for its transfer listeners.
        super(/* isNetwork= */ true);
        this.context = context;
        this.resolver = context.getContentResolver();
        this.fileIndex = fileIndex;

        isInitialized = false;
        isComplete = false;
        bytesRemaining = C.LENGTH_UNSET;
    }

    private void initTimerServiceSubscription() {
        // Cancels any active subscription before subscribing again; an existing subscription
        // object is re-subscribed with period 5 rather than replaced.
        tryTimerServiceUnsubscribe();

        if (subscription != null) TimerService.reSubscribe(this, subscription, 5);
        else subscription = TimerService.subscribe(this, 5);
    }

    private void startTorrentStreamSession(String playbackUriStr) {
        // Files go to the platform temp directory and are removed when the stream stops;
        // autoDownload is off, so nothing downloads until onStreamPrepared calls startDownload().
        TorrentOptions options =
                new TorrentOptions.Builder()
                        .saveLocation(Platforms.get().systemPaths().temp())
                        .removeFilesAfterStop(true)
                        .autoDownload(false)
                        .build();

        TorrentStream stream = TorrentStream.init(options);
        // Registers this instance for the callbacks that drive the open() handshake and create the
        // pieces tracker.
        stream.addListener(this);
        stream.startStream(playbackUriStr);

        ExoAdapter.instance().setTorrentStream(stream);
    }

    private void tryTimerServiceUnsubscribe() {
        if (subscription != null && subscription.isSubscribed())
            subscription.unsubscribe();

        LOG.debug("Unsubscribed!!");
    }

    @Override
    public void close() throws IOException {

        // Closes the stream before the descriptor it was built from; a failure from either is
        // wrapped as an IO playback error.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        } catch (IOException e) {
            throw new ContentDataSource.ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            // The finally block clears both handles even when closing fails, so a later close()
            // does not try them again.
            inputStream = null;
            assetFileDescriptor = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return playbackUri;
    }

    @Override
    public void onStreamError(Torrent torrent, Exception e) {
        // Dropping the tracker stops onTime() publishing and makes a later open() fail with
        // "Torrent stream is not available."
        piecesTracker = null;
        LOG.error(e.getMessage());
        synchronized (this) {
            streamError = e;
            // Releases open() if it is still waiting for the stream to become ready.
            notifyAll();
        }

        // Also passes the error message to TorrentStreamMessenger subscribers under the pieces
        // status topic.
        HashMap<String, String> data = new HashMap<>();
        data.put("MESSENGER_KEY_STREAM_ERROR", e.getMessage());
        TorrentStreamMessenger.getInstance().sendMessage("MESSENGER_TORRENT_STREAM_PIECES_STATUS", data);
    }

    // This method runs on torrent's own thread, so we have to send data to DOWNLOADER thread here to update torrent state
    @Override
    public void onStreamPrepared(Torrent torrent) {

        // Starts periodic onTime() calls; they publish nothing until onStreamStarted has created
        // the tracker.
        initTimerServiceSubscription();

        // Any exception from selecting the file or starting the download goes through
        // onStreamError, which also wakes a waiting open().
        SystemUtils.postToHandlerDelayed(SystemUtils.HandlerThreadName.DOWNLOADER, () ->  {
            try {
                // Tell the torrent which file we want to watch
                torrent.setSelectedFileIndex(fileIndex);

                // Start the download
                torrent.startDownload();
            } catch (Exception e) {
                onStreamError(torrent, e);
            }
        }, 1000L);

    }

    @Override
    public void onStreamStarted(Torrent torrent) {
        // The tracker reads piece state through this torrent's handle.
        piecesTracker = new StreamPiecesTracker(torrent.getTorrentHandle());
    }

    @Override
    public void onStreamStopped() {
        tryTimerServiceUnsubscribe();
    }

    @Override
    public void onStreamProgress(Torrent torrent, StreamStatus status) {

    }

    /** This method runs on torrent's own thread, so we have to send data to MISC thread here */
    @Override
    public synchronized void onStreamReady(Torrent torrent) {
        final File file = torrent.getVideoFile();

        // The player reads the file as a DocumentFile through the content resolver in open(); if
        // the conversion fails, onStreamError wakes open() with an error.
        final DocumentFile documentFile = UriUtils.getDocumentFileFromFile(MainApplication.context(), file, /* isDirectory= */false);
        if (documentFile == null) {
            onStreamError(torrent, new Exception("Document File is null."));
            return;
        }

        playbackUri = documentFile.getUri();

        // Set while holding this object's monitor, so the open() woken by notifyAll() sees it.
        isInitialized = true;
        // Data Source init complete. All good to read() new Data in.
        notifyAll();

        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> FirebaseAnalyticsLogger.logStreamStarted(context, file.getName(), true));
    }

    /** Publishes the pieces status of the selected file on the MISC thread. */
    @Override
    public void onTime() {
        // Reads the field once, so a concurrent onStreamError clearing it cannot null the tracker
        // inside the posted task.
        final StreamPiecesTracker tracker = piecesTracker;
        if (tracker != null && !isComplete) {
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> {
                HashMap<String, String> data = new HashMap<>();

                int numPieces = tracker.numPieces(fileIndex);
                // Index 0 holds the count of completed pieces of the file; index 1 is published as
                // the buffered count from positionOffset on.
                int[] downloadedPieces = tracker.getPiecesInfo(fileIndex, positionOffset);

                data.put("MESSENGER_KEY_PIECES_TOTAL", String.valueOf(numPieces));
                data.put("MESSENGER_KEY_PIECES_COMPLETE", String.valueOf(downloadedPieces[0]));

                // Example: with 400 pieces and 400 complete, the file is marked complete, 400 is
                // reported as buffered and the timer stops; with 250 complete, index 1 is reported
                // instead.
                if (numPieces == downloadedPieces[0]) {
                    isComplete = true;

                    data.put("MESSENGER_KEY_PIECES_BUFFERED", String.valueOf(downloadedPieces[0]));

                    tryTimerServiceUnsubscribe();
                } else {
                    data.put("MESSENGER_KEY_PIECES_BUFFERED", String.valueOf(downloadedPieces[1]));
                }

                LOG.debug("Update published: " + data);

                TorrentStreamMessenger.getInstance().sendMessage("MESSENGER_TORRENT_STREAM_PIECES_STATUS", data);
            });
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public synchronized long open(@NonNull DataSpec dataSpec) throws IOException {

        // Wait until session is initialized and Torrent is ready
        while (!isInitialized) {
            try {

                streamError = null;
                startTorrentStreamSession(String.valueOf(dataSpec.uri));

                // Released by notifyAll() in onStreamReady() or onStreamError()
                wait();
                if (streamError != null) {
                    throw new ContentDataSource.ContentDataSourceException(new IOException(streamError), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        transferInitializing(dataSpec);

        // For content URIs the typed open passes EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT to ask for the
        // file as stored; other schemes are opened read-only.
        if (ContentResolver.SCHEME_CONTENT.equals(playbackUri.getScheme())) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(DocumentsContract.EXTRA_ACCEPT_ORIGINAL_MEDIA_FORMAT, true);
            assetFileDescriptor = resolver.openTypedAssetFileDescriptor(playbackUri, "*/*", arguments);
        } else {
            assetFileDescriptor = resolver.openAssetFileDescriptor(playbackUri, "r");
        }

        if (assetFileDescriptor == null) {
            throw new ContentDataSource.ContentDataSourceException(new IOException("Could not open file descriptor for: " + playbackUri), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        long assetFileDescriptorLength = assetFileDescriptor.getLength();
        FileInputStream inputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
        this.inputStream = inputStream;

        // A position past a known length fails before skipping; a position equal to the length
        // passes and leaves zero readable bytes.
        if (assetFileDescriptorLength != AssetFileDescriptor.UNKNOWN_LENGTH && dataSpec.position > assetFileDescriptorLength) {
            throw new ContentDataSource.ContentDataSourceException(null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        // The stream starts at the beginning of the underlying file, so skip past the asset start offset
        // as well as the requested position.
        long assetStartOffset = assetFileDescriptor.getStartOffset();
        // Example: a start offset of 100 and a position of 5000 skip 5100 bytes, giving 5000 when
        // the skip completes.
        long skipped = inputStream.skip(assetStartOffset + dataSpec.position) - assetStartOffset;

        if (skipped != dataSpec.position) {
            // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
            // skip beyond the end of the data.
            throw new ContentDataSource.ContentDataSourceException(null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        long sequentialDownloadedBytes;

        // Must be set before onTime() so the published buffered count refers to the new position.
        positionOffset = dataSpec.position;
        // Publish the pieces status for the new position and limit the readable range to the sequentially downloaded bytes
        onTime();
        StreamPiecesTracker tracker = piecesTracker;
        if (tracker == null) {
            throw new ContentDataSource.ContentDataSourceException(new IOException("Torrent stream is not available."), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        // Bytes available in order from the requested position; the readable range is capped by
        // this, so read() returns end of input once they are consumed.
        sequentialDownloadedBytes = tracker.getSequentialDownloadedBytes(fileIndex, dataSpec.position);

        if (assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH) {
            // The asset must extend to the end of the file. If FileInputStream.getChannel().size()
            // returns 0 then the remaining length cannot be determined.
            FileChannel channel = inputStream.getChannel();
            long channelSize = channel.size();
            // With a zero channel size the range stays unbounded, and the downloaded-bytes cap is
            // not applied.
            if (channelSize == 0) {
                bytesRemaining = C.LENGTH_UNSET;
            } else {
                bytesRemaining = channelSize - channel.position();

                // Override with our downloaded bytes
                bytesRemaining = Math.min(bytesRemaining, sequentialDownloadedBytes);

                if (bytesRemaining < 0) {
                    throw new ContentDataSource.ContentDataSourceException(null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
                }
            }
        } else {
            // Example: a length of 1,000,000, a position of 200,000 and 50,000 sequential bytes
            // give min(800,000, 50,000) = 50,000 readable bytes.
            bytesRemaining = assetFileDescriptorLength - skipped;

            // Override with our downloaded bytes
            bytesRemaining = Math.min(bytesRemaining, sequentialDownloadedBytes);

            if (bytesRemaining < 0) {
                throw new ContentDataSource.ContentDataSourceException(null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }
        }

        // A requested length narrows the range further, or supplies it when the size was unknown.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining =
                    bytesRemaining == C.LENGTH_UNSET ? dataSpec.length : Math.min(bytesRemaining, dataSpec.length);
        }
        opened = true;
        transferStarted(dataSpec);
        // Returns the requested length when one is set, otherwise the computed remaining bytes,
        // which may be C.LENGTH_UNSET.
        return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : bytesRemaining;
    }

    // blocking call on player's internal thread
    @Override
    public int read(@NonNull byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 without touching the stream; an exhausted range reports
        // end of input.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead;
        try {
            // The cast stays within int range because the min includes readLength.
            int bytesToRead =
                    bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(bytesRemaining, readLength);
            bytesRead = Util.castNonNull(inputStream).read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new ContentDataSource.ContentDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }

        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }

        // Only a bounded range is counted down; unbounded reads go on until the stream returns -1.
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }
}
