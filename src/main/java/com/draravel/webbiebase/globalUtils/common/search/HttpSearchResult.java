package com.draravel.webbiebase.globalUtils.common.search;

/**
 * A file fetched over plain HTTP from its download address.
 */
public interface HttpSearchResult extends FileSearchResult {

    String getDownloadUrl();
}
