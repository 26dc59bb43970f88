package com.draravel.webbiebase.gui.fragments.addTransfer;

import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;

/**
 * The files tab of a subtitle result: each subtitle the engine found for the title.
 */
public class AddTransferSubtitleFilesFragment extends AbstractAddTransferFilesFragment<SubtitleInstance> {

    @Override
    public void initListView() {
        if (context == null || !(context.getSearchResult() instanceof SubtitleSearchResult) || adapter.getItemCount() > 0) {
            return;
        }
        adapter.setItems(((SubtitleSearchResult) context.getSearchResult()).getSubtitles());
        updateSelectedCount();
    }
}
