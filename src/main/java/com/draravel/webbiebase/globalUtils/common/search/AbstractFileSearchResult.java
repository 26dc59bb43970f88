package com.draravel.webbiebase.globalUtils.common.search;

/**
 * Base of the file results.
 */
public abstract class AbstractFileSearchResult extends AbstractSearchResult implements FileSearchResult {
}
