/*
 * A Webbie search result that also acts as a torrent result: its magnet URL is returned as the
 * torrent URL and its info hash as the hash. It reports no referrer and zero seeds. It is built
 * from an audio item and address, or by copying an existing result and keeping that result's
 * names, size and URLs.
 */
package com.draravel.webbiebase.globalUtils.common.search.webbie;

import com.draravel.webbiebase.entities.webbie.WebbieAddress;
import com.draravel.webbiebase.entities.webbie.audio.WebbieAudioItem;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentSearchResult;

public class WebbieMagnetSearchResult extends WebbieSearchResult implements TorrentSearchResult {

    private String magnetUrl;
    private String infoHash;

    WebbieMagnetSearchResult(WebbieAudioItem audioItem, WebbieAddress address, String magnetUrl, String infoHash) {
        super(audioItem, address);
        this.magnetUrl = magnetUrl;
        this.infoHash = infoHash;
    }

    public WebbieMagnetSearchResult(WebbieSearchResult other, String magnetUrl, String infoHash) {
        super(other);
        this.magnetUrl = magnetUrl;
        this.infoHash = infoHash;
    }

    @Override
    public String getHash() {
        return infoHash;
    }

    @Override
    public String getReferrerUrl() {
        return null;
    }

    @Override
    public int getSeeds() {
        return 0;
    }

    @Override
    public String getTorrentUrl() {
        return magnetUrl;
    }
}
