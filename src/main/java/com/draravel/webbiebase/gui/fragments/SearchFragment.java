/*
 * Runs searches and shows their results by file type and chosen order. performSearch stops any
 * running search, increments a token, clears the shared results list, and starts SearchManager
 * with that token; onResults and onFinished carry a token, are posted to the UI thread, and are
 * dropped unless it still matches, so callbacks from a stopped search never mix into the current
 * list. refreshList rebuilds the shown list from results every time, filtering by the selected tab
 * and then sorting by stored preferences. A state value decides which of the searching, empty,
 * no-results, error and results views is visible, and a query that arrives before the view exists
 * waits in pendingQuery.
 */
package com.draravel.webbiebase.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.media3.common.MimeTypes;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.repository.SearchHistoryRepository;
import com.draravel.webbiebase.databinding.FragmentSearchBinding;
import com.draravel.webbiebase.databinding.ViewHeaderSearchBinding;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.search.FileSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SearchListener;
import com.draravel.webbiebase.globalUtils.common.search.SearchManager;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.torrent.TorrentSearchResult;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.activities.WebSearchCreateActivity;
import com.draravel.webbiebase.gui.adapters.SearchResultListAdapter;
import com.draravel.webbiebase.gui.adapters.SuggestionsAdapter;
import com.draravel.webbiebase.gui.dialogs.SortSearchDialog;
import com.draravel.webbiebase.gui.dialogs.WebSearchSelectionDialog;
import com.draravel.webbiebase.gui.helpers.FileTypeTab;
import com.draravel.webbiebase.gui.views.Refreshable;
import com.draravel.webbiebase.gui.views.SearchInputView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The search tab: a query runs on the engines (SearchManager); results fill the list as they
 * come, shown by the file-type tab chosen and in the order of the sort dialog. A torrent opens in
 * the add-transfer screen, a subtitle result offers its files there.
 */
public class SearchFragment extends AbstractFragment implements MainFragment, SearchListener, Refreshable {

    /**
     * Indexed by FileTypeTab.getPosition, so the order of these titles must match the tab
     * positions.
     */
    private static final int[] TAB_TITLES = {R.string.tab_torrents, R.string.tab_subs, R.string.tab_audio, R.string.tab_videos, R.string.tab_other};
    private static final int NO_DATA = 0;
    private static final int SEARCHING = 1;
    private static final int RESULTS = 2;
    private static final int NO_RESULTS = 3;
    private static final int ERROR = 4;

    private FragmentSearchBinding binding;
    private SearchInputView input;
    private SearchResultListAdapter adapter;
    /**
     * Everything received for the current token, in arrival order; the adapter only ever gets a
     * filtered, sorted copy.
     */
    private final List<SearchResult> results = new ArrayList<>();
    /**
     * Incremented by every new search and every cancel; callbacks carrying an older value are
     * ignored.
     */
    private long token;
    /**
     * Kept even while there is no view, so initComponents can apply it to freshly bound views.
     */
    private int state = NO_DATA;
    /**
     * Set when performSearch is called before the view is bound; initComponents runs it and
     * performSearch clears it.
     */
    private String pendingQuery;

    public SearchFragment() {
        super(R.layout.fragment_search);
    }

    @Override
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.bind(view);
        adapter = new SearchResultListAdapter(requireContext(), this::open);
        binding.fragmentSearchResults.setAdapter(adapter);

        TabLayout tabs = binding.viewSearchInputTabLayoutFileType;
        // The tab whose file type equals the stored filter is selected as it is added; if none
        // matches, no tab is selected and refreshList falls back to position 0.
        int lastFileType = ConfigurationManager.instance().getInt(ConfigurationManager.LAST_MEDIA_TYPE_FILTER);
        for (FileTypeTab tab : FileTypeTab.values()) {
            tabs.addTab(tabs.newTab().setText(TAB_TITLES[tab.getPosition()]), tab.getFileType() == lastFileType);
        }
        // The listener is added after the tabs, so the initial selection neither writes the
        // preference nor refreshes the list.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the tab's file type so the same tab is selected the next time the view is
                // built.
                ConfigurationManager.instance().setLastMediaTypeFilter(FileTypeTab.at(tab.getPosition()).getFileType());
                refreshList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewSearchCancelButton.setOnClickListener(v -> cancelSearch());
        binding.viewSearchNoResultsWebAlternate.setOnClickListener(v -> WebSearchSelectionDialog.newInstance(null).show(getParentFragmentManager()));
        binding.viewSearchNoResultsWebCreate.setOnClickListener(v -> startActivity(new Intent(requireContext(), WebSearchCreateActivity.class)));
        // Reapplies the stored state and results to the new views, for example when the view is
        // recreated while results are still held.
        setState(state);
        refreshList();
        if (pendingQuery != null) {
            performSearch(pendingQuery);
        }
    }

    @Override
    public View getHeader(Activity activity) {
        ViewHeaderSearchBinding header = ViewHeaderSearchBinding.inflate(activity.getLayoutInflater());
        // The input exists only after the header is built; performSearch copies a query into it
        // when it exists.
        input = header.fragmentSearchInput;
        input.setOnSearchListener(this::performSearch);
        input.setOnSortListener(v -> SortSearchDialog.newInstance(this).show(getParentFragmentManager()));
        input.setSuggestionsAdapter(new SuggestionsAdapter(activity, false));
        if (pendingQuery != null) {
            input.setText(pendingQuery);
        }
        return header.getRoot();
    }

    @Override
    public void onShow() {
    }

    /**
     * Runs the query; an empty one shows the empty state. The query goes into the search history.
     */
    public void performSearch(String query) {
        // The input text is replaced only when it differs from the query.
        if (input != null && !input.getText().equals(query)) {
            input.setText(query);
        }
        if (binding == null) {
            pendingQuery = query;
            return;
        }
        pendingQuery = null;
        SearchManager manager = SearchManager.instance();
        // The running search is stopped and the token advanced before anything else, so results
        // still arriving from it are discarded.
        manager.stop();
        token++;
        results.clear();
        // Clearing and refreshing happens before the empty check, so even a blank query removes
        // the old results from the list.
        refreshList();
        // A null, empty or whitespace-only query shows the empty state and starts nothing.
        if (query == null || query.trim().isEmpty()) {
            setState(NO_DATA);
            return;
        }
        // Only trimmed, non-blank queries are stored, and web addresses are stored too because
        // this happens before the address check.
        new SearchHistoryRepository(WebbieDatabase.getDatabase(requireContext()).searchHistoryDao()).insert(query.trim());
        // A web address is downloaded from, not searched for.
        if (URLUtil.isNetworkUrl(query.trim())) {
            // The empty state is set so no spinner is left showing when the add-transfer screen
            // opens.
            setState(NO_DATA);
            AddTransferActivity.start(requireContext(), new YtDlpSearchResult(query.trim()));
            return;
        }
        setState(SEARCHING);
        manager.setListener(this);
        // The token passed here comes back in onResults and onFinished so stale callbacks can be
        // recognised.
        manager.perform(token, query.trim());
    }

    /**
     * Advancing the token discards any callbacks still due from the stopped search; results
     * already received stay, so with four results the state becomes RESULTS, with none NO_DATA.
     */
    private void cancelSearch() {
        SearchManager.instance().stop();
        token++;
        setState(results.isEmpty() ? NO_DATA : RESULTS);
    }

    @Override
    public void onResults(long resultsToken, List<? extends SearchResult> found) {
        // Callbacks are posted to the UI thread so results and the views are only touched there;
        // they are dropped if the token is stale or the view is gone.
        SystemUtils.postToUIThread(() -> {
            if (resultsToken != token || binding == null) {
                return;
            }
            results.addAll(found);
            refreshList();
        });
    }

    @Override
    public void onFinished(long finishedToken, boolean failed) {
        SystemUtils.postToUIThread(() -> {
            if (finishedToken != token || binding == null) {
                return;
            }
            // Any result wins over failure: results shown gives RESULTS even if failed is true;
            // with no results, failed gives ERROR and otherwise NO_RESULTS.
            setState(!results.isEmpty() ? RESULTS : failed ? ERROR : NO_RESULTS);
        });
    }

    /**
     * The sort dialog closed: show the results in the order chosen.
     */
    @Override
    public void onRefresh() {
        refreshList();
    }

    private void setState(int newState) {
        // The state is recorded before the binding check, so it survives until the next view is
        // bound.
        state = newState;
        if (binding == null) {
            return;
        }
        binding.fragmentSearchSearching.setVisibility(newState == SEARCHING ? View.VISIBLE : View.GONE);
        binding.fragmentSearchInputAnimation.setVisibility(newState == SEARCHING ? View.VISIBLE : View.GONE);
        binding.viewSearchProgressNoData.setVisibility(newState == NO_DATA ? View.VISIBLE : View.GONE);
        binding.viewSearchNoResults.setVisibility(newState == NO_RESULTS ? View.VISIBLE : View.GONE);
        binding.fragmentSearchError.setVisibility(newState == ERROR ? View.VISIBLE : View.GONE);
        // The list stays visible while searching, so results appear as they arrive.
        binding.fragmentSearchResults.setVisibility(newState == SEARCHING || newState == RESULTS ? View.VISIBLE : View.GONE);
    }

    private void refreshList() {
        if (adapter == null) {
            return;
        }
        // getSelectedTabPosition returns -1 when no tab is selected; Math.max maps that to the
        // first tab.
        FileTypeTab tab = FileTypeTab.at(Math.max(0, binding.viewSearchInputTabLayoutFileType.getSelectedTabPosition()));
        List<SearchResult> shown = new ArrayList<>();
        for (SearchResult result : results) {
            if (fileTypeTab(result) == tab) {
                shown.add(result);
            }
        }
        ConfigurationManager config = ConfigurationManager.instance();
        // When sort_search_by names no known order the comparator is null, the list keeps arrival
        // order and sort_search_order is ignored; otherwise order 0 sorts ascending and any other
        // value reversed.
        Comparator<SearchResult> order = comparator(config.getInt("webbie.prefs.core.sort_search_by"));
        if (order != null) {
            shown.sort(config.getInt("webbie.prefs.core.sort_search_order") == 0 ? order : order.reversed());
        }
        adapter.setList(shown);
    }

    /**
     * 1 by name, 2 by size, 3 by seeds; any other choice keeps the order the results came in.
     */
    private static Comparator<SearchResult> comparator(int sortBy) {
        switch (sortBy) {
            case 1:
                // Names are compared lower-cased with Locale.ROOT, so the order does not depend on
                // the device language.
                return Comparator.comparing(result -> result.getDisplayName().toLowerCase(Locale.ROOT));
            case 2:
                // Results that are not file results count as size 0, so in ascending order they
                // come first.
                return Comparator.comparingDouble(result -> result instanceof FileSearchResult ? ((FileSearchResult) result).getSize() : 0);
            case 3:
                // Results that are not torrents count as 0 seeds.
                return Comparator.comparingInt(result -> result instanceof TorrentSearchResult ? ((TorrentSearchResult) result).getSeeds() : 0);
            default:
                return null;
        }
    }

    /**
     * Types are tested in this order and the first match wins; a file result goes to audio or
     * video by the MIME type of its file extension, and everything else ends up under Other.
     */
    static FileTypeTab fileTypeTab(SearchResult result) {
        if (result instanceof TorrentSearchResult) {
            return FileTypeTab.TAB_TORRENTS;
        }
        if (result instanceof SubtitleSearchResult) {
            return FileTypeTab.TAB_SUBS;
        }
        if (result instanceof FileSearchResult) {
            String mime = MimeDetector.getMimeType(FilenameUtils.getExtension(((FileSearchResult) result).getFilename()));
            if (MimeTypes.isAudio(mime)) {
                return FileTypeTab.TAB_AUDIO;
            }
            if (MimeTypes.isVideo(mime)) {
                return FileTypeTab.TAB_VIDEOS;
            }
        }
        return FileTypeTab.TAB_OTHER;
    }

    /**
     * Torrents open the add-transfer screen with the torrent URL as intent data; any other result
     * is handed to AddTransferActivity.start as an object.
     */
    private void open(SearchResult result) {
        if (result instanceof TorrentSearchResult) {
            startActivity(new Intent(requireContext(), AddTransferActivity.class)
                    .setData(Uri.parse(((TorrentSearchResult) result).getTorrentUrl())));
        } else {
            AddTransferActivity.start(requireContext(), result);
        }
    }
}
