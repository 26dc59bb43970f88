package com.draravel.webbiebase.globalUtils.common.search;

import com.draravel.webbiebase.gui.helpers.AddTransferFileEntry;

/**
 * One subtitle file of a subtitle result, chosen in the add-transfer files tab.
 */
public interface SubtitleInstance extends HttpSearchResult, AddTransferFileEntry {

    String getLanguage();
}
