/*
 * Fixed list of search sources. Each one pairs a display name with a configuration key, a host, a
 * ping address and a built-in enabled flag. The static block indexes every constant by its key, so
 * get(key) turns a stored preference key back into its constant. isActive reads from
 * ConfigurationManager whether the user has a source switched on, and this is separate from the
 * built-in isEnabled flag. connectionStatus and isUpdated are mutable fields on enum constants, so
 * every user of the enum shares them.
 */
package com.draravel.webbiebase.core;

import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public enum SearchEngineInfo {

    /**
     * Enabled only when UIUtils.getStoreURI() differs from this Play Store address; a build that
     * reports exactly that URI gets Archive.org disabled.
     */
    ARCHIVEORG ("Archive.org", "webbie.prefs.search.use_archiveorg", "archive.org", "archive.org", !UIUtils.getStoreURI().equals("http://play.google.com/store/apps/details?id=com.draravel.webbiebase"), 0, false),
    EZTV ("EZTV Torrents", "webbie.prefs.search.use_eztv", "eztv.re", "eztv.re", false, 0, false),
    GLOTORRENTS ("Glo Torrents", "webbie.prefs.search.use_glotorrents", "www.gtdb.to", "www.gtdb.to", false, 0, false),
    SOUNDCLOUD ("Soundcloud", "webbie.prefs.search.use_soundcloud", "api-v2.sndcdn.com", "api-v2.sndcdn.com", true, 0, false),
    THEPIRATEBAY ("The Pirate Bay", "webbie.prefs.search.use_tpb", "apibay.org", "apibay.org/q.php?q=!!!!&cat=0", false, 0, false),
    TORLOCK ("Torlock", "webbie.prefs.search.use_torlock", "www.torlock.com", "www.torlock.com", false, 0, false),
    TORRENTDOWNLOADS ("Torrent Downloads", "webbie.prefs.search.use_torrentdownloads", "www.torrentdownloads.me", "www.torrentdownloads.me", false, 0, false),
    TORRENTPARADISE ("Torrent Paradise", "webbie.prefs.search.use_torrent_paradise", "torrent-paradise.ml", "torrent-paradise.ml", false, 0, false),
    TORRENTZ2 ("Torrentz2", "webbie.prefs.search.use_torrentz2", "torrentz2.unblockninja.com", "torrentz2.unblockninja.com", false, 0, false),
    LIMETORRENTS ("Lime Torrents", "webbie.prefs.search.use_limetorrents", "www.limetorrents.info", "www.limetorrents.info", false, 0, false),
    MAGNETDL ("MagnetDl", "webbie.prefs.search.use_magnetdl", "www.magnetdl.com", "www.magnetdl.com", false, 0, false),
    NYAA ("Nyaa", "webbie.prefs.search.use_nyaa", "nyaa.si", "nyaa.si", true, 0, false),
    YIFY ("Yify", "webbie.prefs.search.use_yify", "yts.mx", "yts.mx", false, 0, false),
    ONE337X ("1337x", "webbie.prefs.search.use_one337x", "www.1377x.to", "www.1377x.to", false, 0, false),
    IDOPE ("Idope", "webbie.prefs.search.use_idope", "idope.se", "idope.se", false, 0, false),
    ZOOQLE ("Zooqle", "webbie.prefs.search.use_zooqle", "zooqle.com", "zooqle.com", false, 0, false),
    FROSTCLICK ("Frostclick", "webbie.prefs.search.use_frostclick", "api.frostclick.com", "api.frostclick.com", true, 0, false),
    YIFYSUBTITLES ("Yify Subtitles", "webbie.prefs.search.yifysubtitles", "yifysubtitles.ch", "yifysubtitles.ch", true, 0, false),
    OPENSUBTITLES ("Open Subtitles", "webbie.prefs.search.opensubtitles", "api.opensubtitles.com", "api.opensubtitles.com", true, 0, false);


    private final static Logger LOG = Logger.getLogger(SearchEngineInfo.class);
    /**
     * Keyed by preference key. All keys shown are distinct, so each constant has exactly one
     * entry; a repeated key would keep only the later constant.
     */
    private final static Map<String, SearchEngineInfo> lookup = new HashMap<>();
    final String name;
    final String key;
    final String url;
    final String pingUrl;
    final boolean isEnabled;
    /**
     * Filled from the constructor's onlineStatus argument, which is 0 for every constant.
     */
    int connectionStatus;
    /**
     * Starts false for every constant, and setChanged sets it back to false.
     */
    boolean isUpdated;

    static {
        for (SearchEngineInfo se: SearchEngineInfo.values())
            lookup.put(se.key, se);
    }

    SearchEngineInfo(final String name, final String key, final String url, final String pingUrl, final boolean isEnabled, final int onlineStatus, final boolean isUpdated) {
        this.name = name;
        this.key = key;
        this.url = url;
        this.pingUrl = pingUrl;
        this.isEnabled = isEnabled;
        this.connectionStatus = onlineStatus;
        this.isUpdated = isUpdated;
    }

    /**
     * Returns null for a key that matches no constant.
     */
    public static SearchEngineInfo get(String key) {
        return lookup.get(key);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the user's preference stored under this constant's key, whatever isEnabled says.
     */
    public boolean isActive() {
        return ConfigurationManager.instance().getBoolean(getKey());
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setChanged() {
        isUpdated = false;
    }

}
