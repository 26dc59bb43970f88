package com.draravel.webbiebase.globalUtils.common.search.torrent;

/**
 * One file of a torrent, found by reading the torrent a search returned.
 */
public interface TorrentCrawledSearchResult extends TorrentSearchResult {
}
