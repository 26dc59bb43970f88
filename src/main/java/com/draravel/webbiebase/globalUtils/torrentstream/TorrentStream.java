package com.draravel.webbiebase.globalUtils.torrentstream;

import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.torrentstream.listeners.TorrentListener;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.utils.TorrentUtils;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Streams a torrent (a magnet or a .torrent's address) through the app's BitTorrent engine: the
 * torrent is read and added with nothing to download, the listener chooses a file and starts it,
 * and is told when the start of the file is on disk and how the download goes.
 */
public class TorrentStream {

    private static final Logger LOG = Logger.getLogger(TorrentStream.class);
    private static final long POLL_MILLIS = 500;

    private final TorrentOptions options;
    private final List<TorrentListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Torrent torrent;
    private volatile boolean streaming;
    private volatile boolean shared;
    private boolean ready;
    private boolean started;

    private TorrentStream(TorrentOptions options) {
        this.options = options;
    }

    public static TorrentStream init(TorrentOptions options) {
        return new TorrentStream(options);
    }

    public void addListener(TorrentListener listener) {
        listeners.add(listener);
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void startStream(String uri) {
        streaming = true;
        Thread worker = new Thread(() -> stream(uri), "TorrentStream");
        worker.setDaemon(true);
        worker.start();
    }

    private void stream(String uri) {
        try {
            byte[] data = TransferManager.fetchTorrent(uri);
            if (data == null) {
                throw new IllegalStateException("Could not read the torrent " + uri);
            }
            TorrentInfo ti = TorrentInfo.bdecode(data);
            BTEngine engine = BTEngine.getInstance();
            // A torrent the user already downloads is streamed where it is, and stays afterwards.
            shared = engine.find(ti.infoHash()) != null;
            if (!shared) {
                engine.download(ti, options.saveLocation, new boolean[ti.numFiles()], TorrentUtils.magnetPeers(uri), true);
            }
            TorrentHandle handle = engine.find(ti.infoHash());
            if (handle == null || !streaming) {
                // Stopped while the torrent was being added: what this stream added leaves again.
                if (handle != null && !shared) {
                    remove(handle);
                }
                return;
            }
            torrent = new Torrent(handle, shared ? new File(handle.savePath()) : options.saveLocation, shared);
            for (TorrentListener listener : listeners) {
                listener.onStreamPrepared(torrent);
            }
            if (options.autoDownload) {
                torrent.startDownload();
            }
            while (streaming) {
                poll();
                Thread.sleep(POLL_MILLIS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            LOG.error("Stream of " + uri + " failed: " + e.getMessage());
            for (TorrentListener listener : listeners) {
                listener.onStreamError(torrent, e);
            }
        }
    }

    /**
     * Tells the listeners of a started download (a chosen file and a running handle), its
     * progress, and once, when the start of the file is on disk.
     */
    private void poll() throws IOException {
        Torrent current = torrent;
        if (current == null || current.getSelectedFileIndex() < 0 || !current.getTorrentHandle().isValid()) {
            return;
        }
        TorrentStatus status = current.getTorrentHandle().status();
        if (!started) {
            started = true;
            for (TorrentListener listener : listeners) {
                listener.onStreamStarted(current);
            }
        }
        int buffer = current.bufferProgress();
        StreamStatus streamStatus = new StreamStatus(status.progress() * 100, buffer, status.numSeeds(), status.downloadRate());
        for (TorrentListener listener : listeners) {
            listener.onStreamProgress(current, streamStatus);
        }
        if (!ready && buffer == 100) {
            ready = true;
            current.fillOutVideoFile();
            for (TorrentListener listener : listeners) {
                listener.onStreamReady(current);
            }
        }
    }

    /**
     * Ends the stream: the torrent leaves the engine, with its files when the options say so,
     * unless it is a transfer of the user's.
     */
    public void stopStream() {
        streaming = false;
        Torrent current = torrent;
        torrent = null;
        if (current != null && !shared) {
            remove(current.getTorrentHandle());
        }
        for (TorrentListener listener : listeners) {
            listener.onStreamStopped();
        }
    }

    private void remove(TorrentHandle handle) {
        Transfer transfer = TransferManager.instance().getBittorrentDownload(handle.infoHash().toString());
        if (transfer != null) {
            transfer.remove(options.removeFilesAfterStop);
        } else if (handle.isValid()) {
            BTEngine.getInstance().remove(handle);
        }
    }
}
