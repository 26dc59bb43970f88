package com.draravel.webbiebase.globalUtils.common.bittorrent;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.frostwire.jlibtorrent.AddTorrentParams;
import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.SessionParams;
import com.frostwire.jlibtorrent.SettingsPack;
import com.frostwire.jlibtorrent.Sha1Hash;
import com.frostwire.jlibtorrent.TcpEndpoint;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;
import com.frostwire.jlibtorrent.alerts.AddTorrentAlert;
import com.frostwire.jlibtorrent.alerts.TorrentAlert;
import com.frostwire.jlibtorrent.swig.settings_pack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The BitTorrent session: its settings come from ConfigurationManager (DHT, local peer discovery,
 * UPnP, NAT-PMP, the DHT bootstrap nodes) and its folders from ctx. Torrents added to it reach the
 * BTEngineListener as BTDownloads.
 */
public final class BTEngine extends SessionManager {

    private static final Logger LOG = Logger.getLogger(BTEngine.class);

    public static final String ENABLE_DHT = "webbie.prefs.torrent.enable_dht";
    public static final String ENABLE_LSD = "webbie.prefs.torrent.enable_lsd";
    public static final String ENABLE_UPNP = "webbie.prefs.torrent.enable_upnp";
    public static final String ENABLE_NATPMP = "webbie.prefs.torrent.enable_natpmp";
    public static final String DHT_BOOTSTRAP_NODES = "webbie.prefs.torrent.dht_bootstrap_nodes";
    public static final String LISTEN_INTERFACES = "webbie.prefs.torrent.listen_interfaces";

    public static BTContext ctx;

    private static final BTEngine INSTANCE = new BTEngine();

    private BTEngineListener listener;

    /**
     * Torrents added only to read a magnet's metadata; they are not downloads.
     */
    private final Set<Sha1Hash> fetching = ConcurrentHashMap.newKeySet();

    /**
     * Told of each torrent the session takes and of each one that finishes.
     */
    public interface BTEngineListener {
        void downloadAdded(BTDownload dl);

        void downloadFinished(BTDownload dl);
    }

    private BTEngine() {
        addListener(new AlertListener() {
            @Override
            public int[] types() {
                return new int[] {AlertType.ADD_TORRENT.swig(), AlertType.TORRENT_FINISHED.swig()};
            }

            @Override
            public void alert(Alert<?> alert) {
                onAlert(alert);
            }
        });
    }

    public static BTEngine getInstance() {
        return INSTANCE;
    }

    public void setListener(BTEngineListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        ConfigurationManager config = ConfigurationManager.instance();
        SettingsPack settings = new SettingsPack()
                .enableDht(ctx.enableDht)
                .setBoolean(settings_pack.bool_types.enable_lsd.swigValue(), config.getBoolean(ENABLE_LSD))
                .setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), config.getBoolean(ENABLE_UPNP))
                .setBoolean(settings_pack.bool_types.enable_natpmp.swigValue(), config.getBoolean(ENABLE_NATPMP))
                .setString(settings_pack.string_types.dht_bootstrap_nodes.swigValue(), config.getString(DHT_BOOTSTRAP_NODES))
                .setString(settings_pack.string_types.listen_interfaces.swigValue(), ctx.interfaces)
                // A resumed torrent dials the peers it knew again at once, not after a minute.
                .setInteger(settings_pack.int_types.min_reconnect_time.swigValue(), 1);
        ctx.dataDir.mkdirs();
        ctx.torrentsDir.mkdirs();
        start(new SessionParams(settings));
        LOG.info("BitTorrent session started, listening on " + listenEndpoints());
    }

    /**
     * Adds a torrent, downloading the files whose selection flag is true (all of them when
     * selection is null), and starts it.
     */
    public void download(TorrentInfo ti, File saveDir, boolean[] selection, List<TcpEndpoint> peers, boolean dontSaveTorrentFile) {
        Priority[] priorities = null;
        if (selection != null) {
            priorities = new Priority[ti.numFiles()];
            for (int i = 0; i < priorities.length; i++) {
                priorities[i] = i < selection.length && selection[i] ? Priority.FOUR : Priority.IGNORE;
            }
        }
        if (!dontSaveTorrentFile) {
            saveTorrentFile(ti);
        }
        TorrentHandle existing = find(ti.infoHash());
        if (existing != null && existing.isValid()) {
            if (priorities != null) {
                existing.prioritizeFiles(priorities);
            }
            existing.resume();
            return;
        }
        saveDir.mkdirs();
        download(ti, saveDir, null, priorities, peers);
    }

    /**
     * The torrent a magnet names, read from its peers; returns once the session has let go of the
     * torrent it added for that.
     */
    @Override
    public byte[] fetchMagnet(String uri, int timeout) {
        Sha1Hash hash = AddTorrentParams.parseMagnetUri(uri, AddTorrentParams.createInstance()).infoHash();
        // A torrent the session already holds is read from it.
        TorrentHandle known = find(hash);
        if (known != null && known.isValid() && known.torrentFile() != null) {
            return known.torrentFile().bencode();
        }
        fetching.add(hash);
        try {
            return super.fetchMagnet(uri, timeout);
        } finally {
            long end = System.currentTimeMillis() + 5000;
            while (find(hash) != null && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            fetching.remove(hash);
        }
    }

    private void saveTorrentFile(TorrentInfo ti) {
        try {
            Files.write(new File(ctx.torrentsDir, ti.infoHash() + ".torrent").toPath(), ti.bencode());
        } catch (IOException e) {
            LOG.error("Could not keep the torrent file of " + ti.name(), e);
        }
    }

    private void onAlert(Alert<?> alert) {
        // The alert's handle lives only as long as the alert: keep one of the session's own.
        TorrentHandle alerted = ((TorrentAlert<?>) alert).handle();
        if (alert instanceof AddTorrentAlert && ((AddTorrentAlert) alert).error().value() != 0) {
            LOG.error("Torrent not added: " + ((AddTorrentAlert) alert).error().message());
            return;
        }
        if (fetching.contains(alerted.infoHash())) {
            return;
        }
        TorrentHandle th = find(alerted.infoHash());
        if (th == null) {
            return;
        }
        if (alert instanceof AddTorrentAlert) {
            // Torrents are added paused and not auto-managed: start this one.
            th.resume();
            if (listener != null) {
                listener.downloadAdded(new BTDownload(this, th));
            }
        } else if (listener != null && th.isValid()) {
            listener.downloadFinished(new BTDownload(this, th));
        }
    }
}
