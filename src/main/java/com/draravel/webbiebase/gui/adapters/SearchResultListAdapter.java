/*
 * Binds SearchResult objects into rows of one list layout through AbstractListAdapter, filling
 * size, seeds, file count and icon by the result's subtype. A row click reads the result back from
 * the view's tag and passes it to the onOpen callback given by the caller.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.search.FileSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentSearchResult;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;
import java.util.function.Consumer;

/**
 * The search results: name, engine, size, seeds and, for subtitles, how many files; a tap opens
 * the result.
 */
public class SearchResultListAdapter extends AbstractListAdapter<SearchResult> {

    private final Consumer<SearchResult> onOpen;

    public SearchResultListAdapter(Context context, Consumer<SearchResult> onOpen) {
        super(context, R.layout.view_list_item_search_result);
        this.onOpen = onOpen;
    }

    /**
     * Fills fullList, held by the base class, with the given results and redraws. The adapter
     * keeps its own list rather than the caller's.
     */
    public void setList(List<SearchResult> list) {
        fullList.clear();
        fullList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void populateView(View view, SearchResult result) {
        TextView size = findView(view, R.id.view_bittorrent_search_result_list_item_file_size);
        TextView seeds = findView(view, R.id.view_bittorrent_search_result_list_item_text_seeds);
        TextView extra = findView(view, R.id.view_bittorrent_search_result_list_item_text_extra);
        ImageView icon = findView(view, R.id.view_bittorrent_search_result_list_item_filetype_icon);
        ((TextView) findView(view, R.id.view_bittorrent_search_result_list_item_title)).setText(result.getDisplayName());
        ((TextView) findView(view, R.id.view_bittorrent_search_result_list_item_text_source)).setText(result.getSource());
        ((TextView) findView(view, R.id.view_bittorrent_search_result_list_item_text_age)).setText("");

        // Only file results carry a size; others get -1, and any value not above zero leaves the
        // size text empty.
        double bytes = result instanceof FileSearchResult ? ((FileSearchResult) result).getSize() : -1;
        size.setText(bytes > 0 ? UIUtils.getBytesInHuman(bytes) : "");
        // Each text view is set on every bind, and emptied when the subtype does not apply, so a
        // reused row shows nothing from an earlier result.
        seeds.setText(result instanceof TorrentSearchResult
                ? view.getContext().getString(R.string.search_seeds, ((TorrentSearchResult) result).getSeeds()) : "");
        extra.setText(result instanceof SubtitleSearchResult
                ? view.getContext().getString(R.string.search_files_total, ((SubtitleSearchResult) result).getSubtitles().size()) : "");
        // Torrent is tested before subtitle, so a result that is both gets the magnet icon;
        // anything else gets the generic file icon.
        icon.setImageResource(result instanceof TorrentSearchResult ? R.drawable.icon_magnet
                : result instanceof SubtitleSearchResult ? R.drawable.icon_subtitle : R.drawable.icon_file);
    }

    @Override
    protected void onItemClicked(View view) {
        // The tag is cast to SearchResult, so it must hold the result bound to this row.
        onOpen.accept((SearchResult) view.getTag());
    }
}
