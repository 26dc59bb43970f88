/*
 * Runs the web-download flow against a loopback HttpServer that serves two HTML pages with video
 * sources and raw byte bodies, one of them slow. Each test drives the real screens through
 * Robolectric: a search in MainActivity opens AddTransferActivity, and the module dialog is
 * answered when the module is not yet enabled. The tests then check three places: the Room rows,
 * the files on disk and the TransferManager entries. State shared between tests lives outside this
 * class: the module flag, the database and the achievement counter. For that reason open installs
 * the module only when needed, and rows filters by the page address.
 */
package com.draravel.webbiebase.gui.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.FeatureModuleInfo;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.activities.FeatureActivity;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.adapters.menu.StreamTypeSelectionMenuAction;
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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Web downloads from a page on a loopback server, through the machine's yt-dlp program.
 */
@RunWith(WebbieTestRunner.class)
public class WebDownloadTest {

    /**
     * Static bodies shared by all tests; the lengths differ (20000 against 9000), so a file
     * written from the wrong source fails the byte comparison in the first test.
     */
    private static final byte[] MP4 = new byte[20000];
    private static final byte[] WEBM = new byte[9000];
    private HttpServer site;
    private String base;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Marks each body so it is not all zeros; set in every setup, which is harmless since the
        // value is the same each time.
        MP4[0] = 1;
        WEBM[0] = 2;
        // Robolectric's AppOpsManager shadow is told that the all-files storage op is allowed for
        // this app's uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Port 0 makes the system pick a free port, and a backlog of 0 means the system default.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the slow body stream while other requests are answered; the default
        // executor would handle exchanges one at a time.
        site.setExecutor(Executors.newCachedThreadPool());
        page("/clip.html", "Clip", "<source src=\"clip.mp4\" type=\"video/mp4\"><source src=\"clip.webm\" type=\"video/webm\">");
        page("/slow.html", "Slow", "<source src=\"slow.mp4\" type=\"video/mp4\">");
        file("/clip.mp4", MP4, 0);
        file("/clip.webm", WEBM, 0);
        // 400,000 bytes go out in 98 pieces of up to 4096 bytes with 50 ms after each, about 4.9
        // s, which gives the cancel test time to act mid-download.
        file("/slow.mp4", new byte[400_000], 50);
        site.start();
        // Built from the port actually bound, so pages are addressed as base plus path.
        base = "http://127.0.0.1:" + site.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        site.stop(0);
    }

    private void page(String path, String title, String sources) {
        byte[] body = ("<html><head><title>" + title + "</title></head><body><video>" + sources + "</video></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        // The body is built once, so Content-Length can be sent before it is written.
        site.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** Sends the bytes in 4 KiB pieces, pausing between them when asked. */
    private void file(String path, byte[] bytes, int pauseMs) {
        site.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // For HEAD, -1 tells HttpServer that no body follows; GET gets the exact length.
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : bytes.length);
            // Any write error, such as the client dropping the connection on cancel, ends the send
            // quietly, and the exchange is still closed afterwards.
            try (OutputStream out = exchange.getResponseBody()) {
                // For 20000 bytes this is four full pieces (16384 bytes) and a last piece of 3616.
                for (int i = 0; i < bytes.length && !"HEAD".equals(exchange.getRequestMethod()); i += 4096) {
                    out.write(bytes, i, Math.min(4096, bytes.length - i));
                    out.flush();
                    // The clip files use a 0 ms pause, so only slow.mp4 is throttled.
                    Thread.sleep(pauseMs);
                }
            } catch (Exception ignored) {
            }
            exchange.close();
        });
    }

    /**
     * Polls for up to 30 s of real time. Each round advances the main looper by 50 ms of simulated
     * time, so posted UI work runs, and sleeps 20 ms so the server and download threads can
     * progress. The final assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Room refuses the main thread. */
    private static <T> T off(Callable<T> work) throws Exception {
        // Blocks until the work ends on a new single-thread executor; a failure comes back wrapped
        // in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** The stored downloads of one address. */
    private List<DownloadItem> rows(String url) {
        try {
            return off(() -> {
                List<DownloadItem> rows = new ArrayList<>();
                WebbieDatabase database = WebbieDatabase.getDatabase(app);
                // Ids come from raw SQL in ascending order and each row is loaded through the DAO,
                // so the list keeps insertion order; the address filter runs in Java, and an empty
                // table gives an empty list.
                try (Cursor ids = database.getOpenHelper().getReadableDatabase().query("SELECT id FROM downloads ORDER BY id")) {
                    while (ids.moveToNext()) {
                        DownloadItem row = database.downloadDao().getDownloadById(ids.getLong(0));
                        if (row.getUrl().equals(url)) {
                            rows.add(row);
                        }
                    }
                }
                return rows;
            });
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked so rows can be called inside
            // BooleanSupplier lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** The module's download dialog, when one shows, is taken up until the module is in. */
    private static void installThroughTheDialog() throws InterruptedException {
        // Idling first lets the dialog that was posted to the main looper actually show before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.dialog_download_module_download).performClick();
        // The click only starts the install, so the helper polls until the module reports enabled.
        waitFor(FeatureModuleInfo.WEB_DOWNLOAD::isEnabled);
    }

    /** The address typed in the search box opens the add-transfer screen on its formats. */
    private AddTransferActivity open(String url) throws InterruptedException {
        // setup() takes the activity to resumed and visible() attaches its window, so performClick
        // and findViewById work on laid-out views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.menu_nav_bottom_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = main.findViewById(R.id.view_search_input_text_input);
        input.setText(url);
        // The IME search action submits the typed address the way the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric records the intent instead of starting the activity, so AddTransferActivity
        // is built by hand from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        AddTransferActivity add = Robolectric.buildActivity(AddTransferActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The module may already be enabled by an earlier test in the same process, in which case
        // no dialog is expected.
        if (!FeatureModuleInfo.WEB_DOWNLOAD.isEnabled()) {
            installThroughTheDialog();
        }
        waitFor(() -> add.getState() != 0 && add.getState() != -1);
        TabLayout tabs = add.findViewById(R.id.activity_add_transfer_tablayout);
        // The format list lives on the second tab; the wait below covers the fragment view not yet
        // existing and its adapter still being empty.
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> add.findViewById(R.id.fragment_add_transfer_list) != null
                && ((RecyclerView) add.findViewById(R.id.fragment_add_transfer_list)).getAdapter().getItemCount() > 0);
        return add;
    }

    /**
     * Looks up the TransferManager entry whose download item has this row id, or null while none
     * exists yet; callers re-query it on every poll.
     */
    private static Transfer shown(long id) {
        return TransferManager.instance().getTransfers().stream()
                .filter(t -> t instanceof YtDlpTransferItem && ((YtDlpTransferItem) t).getDownloadItem().getId() == id)
                .findFirst().orElse(null);
    }

    @Test
    public void pageFormatsAreListedAndBothChosenDownloadToTheFolder() throws Exception {
        // Read before the test so the check at the end holds whatever earlier tests did to the
        // counter.
        int before = AchievementsInfo.TO_INFINITY.getProgress();
        String url = base + "/clip.html";
        AddTransferActivity add = open(url);
        RecyclerView formats = add.findViewById(R.id.fragment_add_transfer_list);
        // One entry for each source tag on the page.
        assertEquals(2, formats.getAdapter().getItemCount());
        // The page's formats name no video codec: the Video stream type hides them, none shows all.
        new StreamTypeSelectionMenuAction(add, "Video").onClick(add);
        waitFor(() -> formats.getAdapter().getItemCount() == 0);
        new StreamTypeSelectionMenuAction(add, null).onClick(add);
        waitFor(() -> formats.getAdapter().getItemCount() == 2);
        add.findViewById(R.id.fragment_add_transfer_select_all).performClick();
        add.findViewById(R.id.activity_add_transfer_download).performClick();

        // Both rows must exist and be FINISHED before the files are inspected.
        waitFor(() -> rows(url).size() == 2 && rows(url).stream().allMatch(r -> TransferState.FINISHED.name().equals(r.getStatus())));
        for (DownloadItem row : rows(url)) {
            // Each download has its own folder under Platforms.data(), named title, underscore,
            // id; for example a row titled T with id 3 goes to "T_3".
            File folder = new File(Platforms.data(), row.getTitle() + "_" + row.getId());
            File[] files = folder.listFiles();
            assertEquals(1, files.length);
            // The extension picks the body to compare against, so the check is on both name and
            // content.
            byte[] expected = files[0].getName().endsWith(".mp4") ? MP4 : WEBM;
            assertTrue(java.util.Arrays.equals(expected, Files.readAllBytes(files[0].toPath())));
            // Also waits for the in-memory transfer to agree with the disk: it must be complete,
            // point at this file and have its exact length.
            waitFor(() -> shown(row.getId()) != null && shown(row.getId()).isComplete()
                    && files[0].equals(shown(row.getId()).getSavePath()) && shown(row.getId()).getSize() == files[0].length());
        }
        // A finished download is not taken up again.
        assertTrue(rows(url).stream().allMatch(r -> TransferState.FINISHED.name().equals(r.getStatus())));
        // Two files were downloaded, yet the counter is expected to rise by one.
        assertEquals(before + 1, AchievementsInfo.TO_INFINITY.getProgress());
    }

    @Test
    public void anAddressWithoutADomainIsListedToo() throws Exception {
        // Not a web URL by Android's pattern (no top-level domain): it takes the search path,
        // where yt-dlp answers once NewPipe cannot.
        RecyclerView formats = open(base.replace("127.0.0.1", "localhost") + "/clip.html").findViewById(R.id.fragment_add_transfer_list);
        assertEquals(2, formats.getAdapter().getItemCount());
    }

    @Test
    public void cancelFromTheNotificationStopsTheDownload() throws Exception {
        String url = base + "/slow.html";
        AddTransferActivity add = open(url);
        add.findViewById(R.id.fragment_add_transfer_select_all).performClick();
        add.findViewById(R.id.activity_add_transfer_download).performClick();
        // Polls the active notifications until notification 112002 appears with actions, then
        // fires the first action's PendingIntent.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> {
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                if (posted.getId() == 112002 && posted.getNotification().actions != null) {
                    return true;
                }
            }
            return false;
        });
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() == 112002 && posted.getNotification().actions != null) {
                posted.getNotification().actions[0].actionIntent.send();
            }
        }
        // The slow page has one format, so exactly one row is expected, and it must end CANCELED
        // in the database as well as in TransferManager.
        waitFor(() -> rows(url).size() == 1 && TransferState.CANCELED.name().equals(rows(url).get(0).getStatus()));
        waitFor(() -> shown(rows(url).get(0).getId()) != null
                && shown(rows(url).get(0).getId()).getState() == TransferState.CANCELED);
    }

    @Test
    public void uninstallingTheModuleMakesTheNextDownloadAskForIt() throws Exception {
        FeatureActivity features = Robolectric.buildActivity(FeatureActivity.class).setup().visible().get();
        RecyclerView list = features.findViewById(R.id.activity_feature_list);
        // Measuring and laying out by hand makes the RecyclerView create its child views; without
        // this, getChildAt(0) has no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View toggle = list.getChildAt(0).findViewById(R.id.feature_module_toggle);
        // The first toggle installs through the dialog; after idling, a second click on the
        // re-bound row uninstalls.
        toggle.performClick();
        installThroughTheDialog();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.feature_module_toggle).performClick();
        assertFalse(FeatureModuleInfo.WEB_DOWNLOAD.isEnabled());
        assertTrue(FeatureModuleInfo.WEB_DOWNLOAD.uninstallIssued());

        // Starts the add screen straight from a yt-dlp search result, skipping the search box.
        AddTransferActivity.start(app, new com.draravel.webbiebase.globalUtils.common.search.ytdlp.YtDlpSearchResult(base + "/clip.html"));
        Robolectric.buildActivity(AddTransferActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        // With the module removed, opening a page asks for the module again.
        assertTrue(asked.findViewById(R.id.dialog_download_module_download).isShown());
    }
}
