/*
 * Holds one search hit taken from the JSON reply in public fields and maps those fields onto the
 * torrent result getters. The details URL and the magnet link are built again on each call rather
 * than stored.
 */
package com.draravel.webbiebase.globalUtils.common.search.tpb;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.torrent.AbstractTorrentSearchResult;
import com.draravel.webbiebase.globalUtils.common.util.UrlUtils;

class TPBSearchResult extends AbstractTorrentSearchResult {
    /**
     * Seconds, since getCreationTime multiplies by 1000 to get milliseconds, e.g. 1600000000
     * becomes 1600000000000.
     */
    public long added;
    public String id;
    /**
     * Serves both as the value returned by getHash and as the xt parameter of the magnet link.
     */
    public String info_hash;
    public String name;
    public int seeders;
    public long size;

    public TPBSearchResult() {
    }

    private String createDetailsUrl() {
        return "https://thepiratebay.org/description.php?id=" + this.id;
    }

    private String createMagnetLink() {
        // xt carries the info hash and dn carries the URL-encoded name, so a name like "a b&c"
        // cannot break the query string. The tracker parameters are appended after both.
        return "magnet:?xt=urn:btih:" + this.info_hash + "&dn=" + UrlUtils.encode(this.name) + print_trackers();
    }

    private String print_trackers() {
        StringBuilder trackers = new StringBuilder();
        // Each tracker address is URL-encoded and added as its own tr parameter, in a fixed order.
        // Every result gets the same list.
        return trackers.append("&tr=").append(UrlUtils.encode("udp://tracker.coppersurfer.tk:6969/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://tracker.openbittorrent.com:6969/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://9.rarbg.to:2710/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://9.rarbg.me:2780/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://9.rarbg.to:2730/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://tracker.opentrackr.org:1337"))
                .append("&tr=").append(UrlUtils.encode("http://p4p.arenabg.com:1337/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://tracker.torrent.eu.org:451/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://tracker.tiny-vps.com:6969/announce"))
                .append("&tr=").append(UrlUtils.encode("udp://open.stealth.si:80/announce")).toString();
    }

    @Override
    public long getCreationTime() {
        return this.added * 1000;
    }

    @Override
    public String getDetailsUrl() {
        return createDetailsUrl();
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public String getFilename() {
        // Appends the extension to the display name, so "Foo" gives "Foo.torrent".
        return this.name + ".torrent";
    }

    @Override
    public String getHash() {
        return this.info_hash;
    }

    @Override
    public int getSeeds() {
        return this.seeders;
    }

    @Override
    public double getSize() {
        // Widens the long byte count to the double the interface requires.
        return (double) this.size;
    }

    @Override
    public String getSource() {
        return SearchEngineInfo.THEPIRATEBAY.getName();
    }

    @Override
    public String getTorrentUrl() {
        // Returns a magnet link built from the hash and name, not a download address.
        return createMagnetLink();
    }
}
