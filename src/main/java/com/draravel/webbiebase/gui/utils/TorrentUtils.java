package com.draravel.webbiebase.gui.utils;

import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.gui.helpers.TorrentFileEntry;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.frostwire.jlibtorrent.AnnounceEntry;
import com.frostwire.jlibtorrent.TcpEndpoint;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.announce_entry;
import com.frostwire.jlibtorrent.swig.announce_entry_vector;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TorrentUtils {

    private static final Pattern MAGNET_PEER = Pattern.compile("[?&]x\\.pe=([^&:]+|\\[[^]]+]):(\\d+)");
    private static final Pattern MAGNET_TRACKER = Pattern.compile("[?&]tr=([^&]+)");

    private TorrentUtils() {
    }

    /**
     * Starts the torrent with only the checked files, saved under storageLocation. Peers a magnet
     * names (x.pe) are contacted directly, and its trackers (tr) announced to. tokenId names the
     * fetch the torrent came from.
     */
    public static void startTorrentPartialDownload(ArrayList<TorrentFileEntry> entries, ArrayList<TorrentFileEntry> checked,
                                                   String magnetUri, TorrentInfo torrentInfo, String storageLocation, long tokenId) {
        boolean[] selection = new boolean[torrentInfo.numFiles()];
        for (TorrentFileEntry entry : checked) {
            selection[entry.getIndex()] = true;
        }
        // The torrent made from fetched metadata holds no trackers: it announces to the magnet's (tr).
        Matcher trackers = MAGNET_TRACKER.matcher(magnetUri == null ? "" : magnetUri);
        while (trackers.find()) {
            torrentInfo.addTracker(URLDecoder.decode(trackers.group(1), StandardCharsets.UTF_8));
        }
        BTEngine.getInstance().download(torrentInfo, new File(storageLocation), selection, magnetPeers(magnetUri),
                TransferManager.instance().isDeleteStartedTorrentEnabled());
    }

    public static List<TcpEndpoint> magnetPeers(String magnetUri) {
        List<TcpEndpoint> peers = new ArrayList<>();
        if (magnetUri != null) {
            Matcher m = MAGNET_PEER.matcher(magnetUri);
            while (m.find()) {
                peers.add(new TcpEndpoint(m.group(1).replace("[", "").replace("]", ""), Integer.parseInt(m.group(2))));
            }
        }
        return peers.isEmpty() ? null : peers;
    }

    /**
     * The torrent's trackers as copies that own their memory: TorrentHandle.trackers() wraps the
     * entries of a native list that is freed once the list is collected.
     */
    public static List<AnnounceEntry> trackers(TorrentHandle handle) {
        announce_entry_vector entries = handle.swig().trackers();
        List<AnnounceEntry> trackers = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            trackers.add(new AnnounceEntry(new announce_entry(entries.get(i))));
        }
        entries.delete();
        return trackers;
    }
}
