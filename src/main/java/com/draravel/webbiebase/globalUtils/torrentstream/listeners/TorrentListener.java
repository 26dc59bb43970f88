package com.draravel.webbiebase.globalUtils.torrentstream.listeners;

import com.draravel.webbiebase.globalUtils.torrentstream.StreamStatus;
import com.draravel.webbiebase.globalUtils.torrentstream.Torrent;

/**
 * Told how a stream goes: the torrent is read (prepared), its download started, the start of the
 * chosen file is on disk (ready), its progress, an error, and the end of the stream.
 */
public interface TorrentListener {

    void onStreamPrepared(Torrent torrent);

    void onStreamStarted(Torrent torrent);

    void onStreamError(Torrent torrent, Exception e);

    void onStreamReady(Torrent torrent);

    void onStreamProgress(Torrent torrent, StreamStatus status);

    void onStreamStopped();
}
