package com.draravel.webbiebase.globalUtils.common.search;

/**
 * A result that is a file (or a set of files) of a known name and size in bytes.
 */
public interface FileSearchResult extends SearchResult {

    String getFilename();

    double getSize();
}
