package com.draravel.webbiebase.globalUtils.common.licenses;

/**
 * The licence a search result is published under.
 */
public interface License {
}
