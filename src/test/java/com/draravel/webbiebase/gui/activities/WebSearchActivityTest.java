/*
 * Drives the web-search screens end to end under Robolectric against a small HTTP server on
 * loopback that is started before each test and stopped after it. Tests move from screen to screen
 * by taking the intent the previous activity started and building the next activity from it. They
 * check results through the stored JSON list and the selected-search configuration keys rather
 * than through the UI alone. The helpers advance the paused main looper while background work
 * finishes, run the test-then-add sequence, and lay out lists so that their rows exist as child
 * views.
 */
package com.draravel.webbiebase.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(WebbieTestRunner.class)
public class WebSearchActivityTest {

    /**
     * Recreated for each test; binding to port 0 lets the system pick a free port, and siteUrl
     * records the port actually bound.
     */
    private HttpServer site;
    private String siteUrl;

    /** A site on loopback: its search page answers, every other path is missing. */
    @Before
    public void startSite() throws Exception {
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // getPath excludes the query, so "/search?q=x" has path "/search" and gets 200, while
            // "/missing?q=x" gets 404.
            int code = exchange.getRequestURI().getPath().equals("/search") ? 200 : 404;
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        site.start();
        siteUrl = "http://127.0.0.1:" + site.getAddress().getPort();
    }

    @After
    public void stopSite() {
        // A delay of zero closes the server at once, so no exchange outlives the test.
        site.stop(0);
    }

    /**
     * Each round moves the paused main looper 50 ms of fake time ahead, so posted callbacks run,
     * and sleeps 20 ms of real time so that background threads can progress. After 10 real seconds
     * it stops polling, and the final assertion turns a timeout into a test failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from the same intent, so any extras the source put on it reach the
        // new activity; setup runs create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static List<WebSearchEntity> stored() {
        // Decodes the JSON kept under the web_search.json key, so tests count what was really
        // saved and not what a list shows.
        return JsonUtils.toObject(ConfigurationManager.instance().getString("webbie.prefs.web_search.json"),
                WebSearchEntityList.class).getList();
    }

    private static void store(WebSearchEntity... entities) {
        WebSearchEntityList list = new WebSearchEntityList();
        for (WebSearchEntity entity : entities) {
            list.add(entity);
        }
        WebSearchEntityList.saveListToSharedPreferences(list, null);
    }

    private static boolean statusShows(Activity activity, int drawable) {
        ImageView status = activity.findViewById(R.id.dialog_create_web_search_status);
        Drawable expected = ContextCompat.getDrawable(activity, drawable);
        // Two getDrawable calls return different objects, so the two are matched by the resource
        // id each was created from, and only while the status image is shown.
        return status.isShown() && status.getDrawable() != null
                && shadowOf(status.getDrawable()).getCreatedFromResId() == shadowOf(expected).getCreatedFromResId();
    }

    private static void testAndSave(WebSearchCreateActivity create) throws InterruptedException {
        create.findViewById(R.id.dialog_create_web_search_test).performClick();
        // The add button is enabled only once a test of the address has passed, so the helper
        // waits for that before saving. Saving is expected to finish the activity.
        waitFor(() -> create.findViewById(R.id.dialog_create_web_add_button).isEnabled());
        create.findViewById(R.id.dialog_create_web_add_button).performClick();
        assertTrue(create.isFinishing());
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Robolectric does not lay views out here by itself, so a fixed measure and a 1000 by 2000
        // layout are forced to bind rows, without which getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void createdSearchIsStoredAndOfferedInTheSelectionDialog() throws Exception {
        // The path is the dashboard's selection dialog, its add button, the searches list, and
        // then the create screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dashboard_select_search).performClick();
        // Idling lets the dialog show before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_search_selection_add).performClick();
        WebSearchActivity searches = next(main, WebSearchActivity.class);
        searches.findViewById(R.id.web_search_create).performClick();
        WebSearchCreateActivity create = next(searches, WebSearchCreateActivity.class);
        create.findViewById(R.id.dialog_create_web_search_manual).performClick();
        // The manual choice moves the pager to page 1, and the form fields exist only once that
        // page is created, so the wait checks both conditions.
        waitFor(() -> ((ViewPager2) create.findViewById(R.id.activity_create_web_search_view_pager)).getCurrentItem() == 1
                && create.findViewById(R.id.dialog_create_web_search_url) != null);

        ((EditText) create.findViewById(R.id.dialog_create_web_search_nickname)).setText("Loopback");
        ((EditText) create.findViewById(R.id.dialog_create_web_search_url)).setText(siteUrl);
        ((EditText) create.findViewById(R.id.dialog_create_web_search_prefix)).setText("/missing?q=");
        // With the prefix "/missing?q=" the check reaches a 404 path, so a cross icon and a
        // disabled add button are expected.
        create.findViewById(R.id.dialog_create_web_search_test).performClick();
        waitFor(() -> statusShows(create, R.drawable.icon_square_cross));
        assertTrue(!create.findViewById(R.id.dialog_create_web_add_button).isEnabled());

        ((EditText) create.findViewById(R.id.dialog_create_web_search_prefix)).setText("/search?q=");
        // Changing the prefix to "/search?q=" gives a 200, so the test passes and the search can
        // be saved.
        testAndSave(create);
        assertEquals(1, stored().size());
        // Saving also makes the new search the selected one, as the url and prefix keys show.
        assertEquals(siteUrl, ConfigurationManager.instance().getString("webbie.prefs.web_search.url"));
        assertEquals("/search?q=", ConfigurationManager.instance().getString("webbie.prefs.web_search.prefix"));

        main.findViewById(R.id.dashboard_select_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog selection = ShadowDialog.getLatestDialog();
        RecyclerView rows = selection.findViewById(R.id.dialog_search_selection_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The dialog's list is laid out by hand so that row 0 exists as a child view.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("Loopback", ((TextView) rows.getChildAt(0).findViewById(R.id.list_item_search_selection_title)).getText().toString());
        // A row is its name and address: editing and deleting are on the Web searches screen.
        assertFalse(rows.getChildAt(0).findViewById(R.id.list_item_search_selection_menu).isShown());
    }

    @Test
    public void menuEditsAndDeletesASearch() throws Exception {
        // The menu on each row offers edit at position 0 and delete at position 1.
        store(new WebSearchEntity("Loopback", siteUrl, "/search?q=", "", false));
        WebSearchActivity searches = Robolectric.buildActivity(WebSearchActivity.class).setup().visible().get();
        RecyclerView rows = list(searches, R.id.web_search_selection_list);
        rows.getChildAt(0).findViewById(R.id.list_item_search_selection_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // This is the position of the first menu entry; the null view is accepted by
        // performItemClick.
        menu.getListView().performItemClick(null, 0, 0);
        WebSearchCreateActivity edit = next(searches, WebSearchCreateActivity.class);
        // The wait ends once the form page holding the suffix field has been created.
        waitFor(() -> edit.findViewById(R.id.dialog_create_web_search_suffix) != null);
        assertEquals(siteUrl, ((EditText) edit.findViewById(R.id.dialog_create_web_search_url)).getText().toString());
        ((EditText) edit.findViewById(R.id.dialog_create_web_search_suffix)).setText("&page=1");
        testAndSave(edit);
        // Still one entry, so the edit replaced the stored search rather than adding a second one.
        assertEquals(1, stored().size());
        assertEquals("&page=1", stored().get(0).getSuffix());

        // The list is reloaded so that its rows show the edited entry before the menu is opened
        // again.
        searches.onRefresh();
        rows = list(searches, R.id.web_search_selection_list);
        rows.getChildAt(0).findViewById(R.id.list_item_search_selection_menu).performClick();
        menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 1, 1);
        assertEquals(0, stored().size());
        // With nothing left, the selected url key reads "Default".
        assertEquals("Default", ConfigurationManager.instance().getString("webbie.prefs.web_search.url"));
        assertEquals(0, ((RecyclerView) searches.findViewById(R.id.web_search_selection_list)).getAdapter().getItemCount());
    }

    @Test
    public void unsubscribedUserWithThreeSearchesMustTrimToTwo() throws Exception {
        // The list holds three searches while the test expects a limit of two.
        store(new WebSearchEntity("One", siteUrl, "/search?q=", "", false),
                new WebSearchEntity("Two", siteUrl, "/search?s=", "", false),
                new WebSearchEntity("Three", siteUrl, "/search?t=", "", false));
        WebSearchActivity searches = Robolectric.buildActivity(WebSearchActivity.class).setup().visible().get();
        RecyclerView rows = list(searches, R.id.web_search_selection_list);
        // Tapping the third row is expected to leave the selection unchanged, with url still
        // "Default", and to open the trim dialog instead.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Default", ConfigurationManager.instance().getString("webbie.prefs.web_search.url"));
        Dialog trim = ShadowDialog.getLatestDialog();
        assertNotNull(trim.findViewById(R.id.dialog_web_search_trim_list_trim));
        trim.findViewById(R.id.dialog_web_search_trim_list_trim).performClick();
        assertEquals(2, stored().size());
        // "Two" stays at index 1, so the trim keeps the first two entries and drops "Three".
        assertEquals("Two", stored().get(1).getNickname());
        assertEquals(2, rows.getAdapter().getItemCount());

        // The adapter has changed, so the list is laid out again; row 1 is "Two", and choosing it
        // stores the prefix "/search?s=".
        list(searches, R.id.web_search_selection_list).getChildAt(1).performClick();
        assertEquals("/search?s=", ConfigurationManager.instance().getString("webbie.prefs.web_search.prefix"));

        // The dashboard's selection dialog shows and saves the trimmed list once trimmed.
        store(new WebSearchEntity("One", siteUrl, "/search?q=", "", false),
                new WebSearchEntity("Two", siteUrl, "/search?s=", "", false),
                new WebSearchEntity("Three", siteUrl, "/search?t=", "", false));
        // A fresh dashboard after three searches are stored again, so that the dialog's own trim
        // path is exercised.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.dashboard_select_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog selection = ShadowDialog.getLatestDialog();
        RecyclerView choices = selection.findViewById(R.id.dialog_search_selection_list);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_web_search_trim_list_trim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, choices.getAdapter().getItemCount());
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.getChildAt(1).performClick();
        // The choice from the dialog is saved asynchronously, so the test polls for the prefix
        // instead of asserting at once.
        waitFor(() -> "/search?s=".equals(ConfigurationManager.instance().getString("webbie.prefs.web_search.prefix")));
        assertEquals(2, stored().size());
    }

    @Test
    public void aThirdScannedSearchShowsTheLimitAndIsNotSaved() throws Exception {
        // Two searches are stored already, so a third one reaches the limit.
        store(new WebSearchEntity("One", siteUrl, "/search?s=", "", false),
                new WebSearchEntity("Two", siteUrl, "/search?t=", "", false));
        WebSearchCreateActivity create = Robolectric.buildActivity(WebSearchCreateActivity.class).setup().visible().get();
        ((EditText) create.findViewById(R.id.dialog_create_web_search_prefill)).setText(siteUrl + "/search?q=hello+world");
        // Scanning splits the full address: "<siteUrl>/search?q=hello+world" gives url siteUrl and
        // prefix "/search?q=", and the query value is dropped.
        create.findViewById(R.id.dialog_create_web_search_scan).performClick();
        waitFor(() -> create.findViewById(R.id.dialog_create_web_search_url) != null
                && siteUrl.equals(((EditText) create.findViewById(R.id.dialog_create_web_search_url)).getText().toString()));
        assertEquals("/search?q=", ((EditText) create.findViewById(R.id.dialog_create_web_search_prefix)).getText().toString());
        create.findViewById(R.id.dialog_create_web_search_test).performClick();
        waitFor(() -> create.findViewById(R.id.dialog_create_web_add_button).isEnabled());
        // At the limit, add shows the limit dialog instead of saving, so the count stays at 2 and
        // nothing is selected.
        create.findViewById(R.id.dialog_create_web_add_button).performClick();
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals(2, stored().size());
        assertEquals("Default", ConfigurationManager.instance().getString("webbie.prefs.web_search.url"));
        limit.findViewById(R.id.dialog_web_search_limit_subscribe).performClick();
        // The subscribe button is expected to start SubscriptionActivity from the create screen.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }
}
