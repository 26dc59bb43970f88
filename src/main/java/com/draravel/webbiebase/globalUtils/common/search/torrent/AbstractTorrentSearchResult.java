package com.draravel.webbiebase.globalUtils.common.search.torrent;

import com.draravel.webbiebase.globalUtils.common.search.AbstractFileSearchResult;

/**
 * Base of the torrent results; the torrent's page refers to it.
 */
public abstract class AbstractTorrentSearchResult extends AbstractFileSearchResult implements TorrentSearchResult {

    @Override
    public String getReferrerUrl() {
        return getDetailsUrl();
    }
}
