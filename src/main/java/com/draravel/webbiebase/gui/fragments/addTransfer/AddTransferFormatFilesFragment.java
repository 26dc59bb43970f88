/*
 * Lists the formats of a yt-dlp search result in the add-transfer files list and shows a filter
 * button for picking a stream type. initComponents wires that button to a menu of three
 * StreamTypeSelectionMenuAction entries. initListView reads the result item from the shared
 * context, keeps the formats that match the context's selected type, fills the adapter and
 * refreshes the selected count. It has no filled-adapter guard, so each call replaces the list
 * with a fresh filtered one.
 */
package com.draravel.webbiebase.gui.fragments.addTransfer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.entity.Format;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult;
import com.draravel.webbiebase.gui.adapters.MenuAdapter;
import com.draravel.webbiebase.gui.adapters.menu.StreamTypeSelectionMenuAction;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.MenuBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The files tab of a web address: the formats yt-dlp offers, narrowed by the stream type chosen
 * with the filter button.
 */
public class AddTransferFormatFilesFragment extends AbstractAddTransferFilesFragment<Format> {

    @Override
    public void initComponents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initComponents(rootView, savedInstanceState);
        View filter = rootView.findViewById(R.id.fragment_add_transfer_filter);
        filter.setVisibility(View.VISIBLE);
        filter.setOnClickListener(v -> {
            List<MenuAction> types = new ArrayList<>();
            types.add(new StreamTypeSelectionMenuAction(context, "Video"));
            types.add(new StreamTypeSelectionMenuAction(context, "Music"));
            types.add(new StreamTypeSelectionMenuAction(context, null));
            new MenuBuilder(new MenuAdapter(context, R.string.filter, types)).show();
        });
    }

    @Override
    public void initListView() {
        // Leaves the list as it is when there is no context or the search result is not a yt-dlp
        // one.
        if (context == null || !(context.getSearchResult() instanceof YtDlpSearchResult)) {
            return;
        }
        ResultItem item = ((YtDlpSearchResult) context.getSearchResult()).getResultItem();
        if (item == null) {
            return;
        }
        String type = context.getSelectedFormat();
        // A format counts as Video when its vcodec is non-null and as Music otherwise, and a null
        // type keeps all formats; e.g. with "Music", a format with a null vcodec stays and one
        // with any vcodec is dropped.
        adapter.setItems(item.formats.stream()
                .filter(format -> type == null || type.equals(format.getVcodec() != null ? "Video" : "Music"))
                .collect(Collectors.toList()));
        updateSelectedCount();
    }
}
