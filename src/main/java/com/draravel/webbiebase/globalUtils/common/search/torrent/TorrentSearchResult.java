package com.draravel.webbiebase.globalUtils.common.search.torrent;

import com.draravel.webbiebase.globalUtils.common.search.FileSearchResult;

/**
 * A torrent: its .torrent or magnet address, info hash, seeds and the page that referred to it.
 */
public interface TorrentSearchResult extends FileSearchResult {

    String getTorrentUrl();

    String getReferrerUrl();

    int getSeeds();

    String getHash();
}
