/*
 * Runs searches through the search tab of MainActivity against the local search sites from
 * HostSetup and, in some tests, a custom search site served on loopback. Before each test the
 * sites start and the search tab is opened; chooseCustomSearch stores one custom search that
 * points at its own server, and that server records each request URI. The search helper types a
 * query, fires the keyboard's search action and waits until the searching indicator is gone. shown
 * then reads result names from the list adapter, and selectTab switches the file-type tab.
 * Together these check request shape, tab filtering, sorting, empty and error states, and
 * downloads opened from results.
 */
package com.draravel.webbiebase.gui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.draravel.webbiebase.HostSetup;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.search.SearchResult;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standins.sites.SearchSites;

@RunWith(WebbieTestRunner.class)
public class SearchFragmentTest {

    private SearchSites sites;
    /**
     * Set only by chooseCustomSearch, which is why stop checks it for null.
     */
    private HttpServer customSite;
    /**
     * Holds request URIs in arrival order, so index 0 is the first search made in a test.
     */
    private final List<String> customRequests = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        sites = HostSetup.startSearchSites();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Idling lets the search fragment attach before its views are looked up.
        main.findViewById(R.id.menu_nav_bottom_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        sites.stop();
        if (customSite != null) {
            customSite.stop(0);
        }
    }

    /** A custom web search whose results page lists three magnets of different sizes. */
    private void chooseCustomSearch() throws Exception {
        customSite = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        customSite.createContext("/", exchange -> {
            // The path and query together, for example "/find?q=bunny&page=1".
            customRequests.add(exchange.getRequestURI().toString());
            StringBuilder page = new StringBuilder("<html><body>");
            // Each row holds a hash, a name and a size in bytes. The sizes 1000, 300000 and 20000
            // are out of order on purpose, so a size sort visibly reorders them.
            String[][] torrents = {{"1111111111111111111111111111111111111111", "Bunny.small", "1000"},
                    {"2222222222222222222222222222222222222222", "Bunny.large", "300000"},
                    {"3333333333333333333333333333333333333333", "Bunny.medium", "20000"}};
            for (String[] torrent : torrents) {
                // "&amp;" escapes the ampersand inside the HTML attribute, so after parsing the
                // first link reads "magnet:?xt=urn:btih:<hash>&dn=Bunny.small&xl=1000".
                page.append("<a href=\"magnet:?xt=urn:btih:").append(torrent[0]).append("&amp;dn=").append(torrent[1])
                        .append("&amp;xl=").append(torrent[2]).append("\">").append(torrent[1]).append("</a>\n");
            }
            // The content length is the byte count of the UTF-8 body, which for this ASCII page
            // equals the character count.
            byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        customSite.start();
        // The query goes between prefix and suffix, so "bunny" becomes "/find?q=bunny&page=1", as
        // the first test asserts.
        WebSearchEntity custom = new WebSearchEntity("Loopback", "http://127.0.0.1:" + customSite.getAddress().getPort(),
                "/find?q=", "&page=1", true);
        WebSearchEntityList list = new WebSearchEntityList();
        list.add(custom);
        WebSearchEntityList.saveListToSharedPreferences(list, custom);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Same polling as the other screens, but with a 15 s limit so that searches across several
        // sites have time to finish.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void search(String query) throws InterruptedException {
        EditText input = main.findViewById(R.id.view_search_input_text_input);
        input.setText(query);
        // This fires the same action the keyboard's search key does; if the searching view never
        // becomes GONE, the wait fails after 15 s.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> main.findViewById(R.id.fragment_search_searching).getVisibility() == View.GONE);
    }

    private void selectTab(int position) {
        TabLayout tabs = main.findViewById(R.id.view_search_input_tab_layout_file_type);
        tabs.selectTab(tabs.getTabAt(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shown() {
        ListView list = main.findViewById(R.id.fragment_search_results);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names come in adapter order, so list comparisons also check how the results are
            // ordered.
            names.add(((SearchResult) list.getAdapter().getItem(i)).getDisplayName());
        }
        return names;
    }

    private boolean showing(int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not showing.
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typedQueryShowsResultsAndTheNextReplacesThem() throws Exception {
        chooseCustomSearch();
        search("bunny");
        assertTrue(showing(R.id.fragment_search_results));
        assertEquals("/find?q=bunny&page=1", customRequests.get(0));
        // Before any tab is chosen, all three custom results are listed; tab 1 then keeps two
        // entries from the local sites.
        assertEquals(3, shown().size());
        selectTab(1);
        assertEquals(List.of("Big Buck Bunny", "Big Buck Bunny"), shown());

        android.widget.AutoCompleteTextView input = main.findViewById(R.id.view_search_input_text_input);
        android.widget.ListAdapter suggestions = input.getAdapter();
        // Filtering runs asynchronously, so each poll filters "bu" again until the suggestions
        // hold only the earlier query "bunny".
        waitFor(() -> {
            ((android.widget.Filterable) suggestions).getFilter().filter("bu");
            return suggestions.getCount() == 1 && "bunny".equals(suggestions.getItem(0));
        });

        search("sintel");
        // The second search is the second request, and its results replace the first ones.
        assertEquals("/find?q=sintel&page=1", customRequests.get(1));
        assertEquals(List.of("Sintel", "Sintel"), shown());
    }

    @Test
    public void showSearchActionRunsItsQueryAndATorrentOpensInAddTransfer() throws Exception {
        chooseCustomSearch();
        main.findViewById(R.id.menu_nav_bottom_dashboard).performClick();
        com.draravel.webbiebase.core.ConfigurationManager.instance().setLastMediaTypeFilter(9);
        // A second MainActivity built from the show-search intent starts the query on its own, so
        // the test waits for rows to appear and for searching to end.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(MainActivity.ACTION_SHOW_SEARCH)
                .putExtra(MainActivity.EXTRA_PERFORM_SEARCH, "tears of steel")).setup().visible().get();
        waitFor(() -> main.findViewById(R.id.fragment_search_results) != null && !shown().isEmpty()
                && main.findViewById(R.id.fragment_search_searching).getVisibility() == View.GONE);
        assertEquals(List.of("Tears of Steel", "Tears of Steel"), shown());

        selectTab(0);
        ListView list = main.findViewById(R.id.fragment_search_results);
        // getView builds the row so its click handler can run; the first row is expected to carry
        // the first link of the custom page.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTransferActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getDataString().startsWith("magnet:?xt=urn:btih:1111111111111111111111111111111111111111"));
    }

    @Test
    public void sortBySizeOrdersTheResults() throws Exception {
        chooseCustomSearch();
        search("bunny");
        selectTab(0);
        main.findViewById(R.id.view_search_input_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sort = ShadowDialog.getLatestDialog();
        // The show-all option is expected to be checked by default.
        assertTrue(((android.widget.CompoundButton) sort.findViewById(R.id.dialog_sort_search_show_all)).isChecked());
        sort.findViewById(R.id.dialog_sort_search_size).performClick();
        sort.findViewById(R.id.dialog_sort_search_descending).performClick();
        sort.findViewById(R.id.dialog_sort_search_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Descending by size gives 300000, 20000 and then 1000, which is large, medium and small.
        assertEquals(List.of("Bunny.large", "Bunny.medium", "Bunny.small"), shown());
    }

    @Test
    public void emptyQueryNoMatchAndFailingSitesShowTheirStates() throws Exception {
        // The sites are stopped only after the empty and no-match cases, because stopping them
        // earlier would turn "zzzz" into the error state as well.
        search("");
        assertTrue(showing(R.id.view_search_progress_no_data));
        search("zzzz");
        assertTrue(showing(R.id.view_search_no_results));
        sites.stop();
        search("bunny");
        assertTrue(showing(R.id.fragment_search_error));
    }

    @Test
    public void subtitleResultsOfBothSitesDownloadTheirSrt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Allows the all-files storage app op for this app's uid before files are downloaded.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        search("sintel");
        selectTab(1);
        // The Yify result is a zip to unpack; the Open Subtitles one a link that the API's download
        // endpoint gives for the entry's file id.
        String[][] expected = {{"Yify Subtitles", "Sintel.2010.720p.srt", "Sintel"}, {"Open Subtitles", "Sintel.2010.720p.en.srt", "Sintel.2010.720p.en.srt"}};
        for (String[] site : expected) {
            ListView list = main.findViewById(R.id.fragment_search_results);
            int row = -1;
            // The last matching row wins; if none matches, row stays -1 and getView fails.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (site[0].equals(((SearchResult) list.getAdapter().getItem(i)).getSource())) {
                    row = i;
                }
            }
            list.getAdapter().getView(row, null, list).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            AddTransferActivity add = Robolectric.buildActivity(AddTransferActivity.class, next).setup().visible().get();
            TabLayout tabs = add.findViewById(R.id.activity_add_transfer_tablayout);
            // The select-all view belongs to tab 1 of the add-transfer screen and exists only
            // after that page is created, hence the wait.
            tabs.selectTab(tabs.getTabAt(1));
            waitFor(() -> add.findViewById(R.id.fragment_add_transfer_select_all) != null);
            add.findViewById(R.id.fragment_add_transfer_select_all).performClick();
            add.findViewById(R.id.activity_add_transfer_download).performClick();
            File srt = new File(Platforms.data(), site[1]);
            // The file must appear, contain the release name, and its transfer must then report
            // complete.
            waitFor(() -> srt.exists());
            assertTrue(new String(java.nio.file.Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).contains("Sintel.2010.720p"));
            waitFor(() -> TransferManager.instance().getTransfers().stream()
                    .anyMatch(t -> t.getDisplayName().contains(site[2]) && t.isComplete()));
        }
    }
}
