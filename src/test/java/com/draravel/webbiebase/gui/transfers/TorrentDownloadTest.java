/*
 * Runs torrent features end to end. A second jlibtorrent session on loopback, with DHT, LSD, UPnP
 * and NAT-PMP off, seeds two random files. Each test adds that torrent to the app through
 * AddTransferActivity, by .torrent file or by magnet link with the seed as peer hint, then checks
 * the saved bytes, the transfers list, the detail screen, streaming, copy cancelling or the
 * failure state. await is the shared wait: it polls a condition for up to 60 seconds while
 * advancing Robolectric's main looper, because the app's engine and the seed run on real threads.
 * Engine, BTEngine and TransferManager are singletons shared across the run, so each test finds
 * its download by info hash.
 */
package com.draravel.webbiebase.gui.transfers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.services.main.Engine;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.SessionParams;
import com.frostwire.jlibtorrent.SettingsPack;
import com.frostwire.jlibtorrent.TorrentBuilder;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.settings_pack;
import com.frostwire.jlibtorrent.swig.tcp_endpoint;
import com.frostwire.jlibtorrent.swig.address;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * A second BitTorrent session on 127.0.0.1 seeds test files; the app adds them the way a person
 * does, through the add-transfer screen, and downloads them.
 */
@RunWith(WebbieTestRunner.class)
public class TorrentDownloadTest {

    /**
     * Holds the seed folder, the .torrent files and the folders the tests pick as destinations;
     * JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The seeding session, started fresh in seedTwoFiles and stopped in stopSeed, so each test
     * gets its own seeder and listen port.
     */
    private SessionManager seed;
    private File content;
    /**
     * Metadata of the seeded folder; its info hash identifies the same torrent in the seed, in
     * BTEngine and in TransferManager.
     */
    private TorrentInfo ti;
    /**
     * Exact contents of one.mp4 and two.bin, compared byte for byte with what the app saves,
     * copies or streams.
     */
    private byte[] first;
    private byte[] second;

    @Before
    public void seedTwoFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app-op to allowed for this process, so the app sees
        // all-files access as granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        File seedDir = folder.newFolder("seed");
        // The nanoTime suffix gives each test a torrent name of its own, so files and list rows
        // left in the app by earlier tests of the run never match this one.
        content = new File(seedDir, "album-" + System.nanoTime());
        content.mkdirs();
        // A fixed seed makes the random content identical on every run: 1544 KiB for one.mp4 and
        // 700 KiB for two.bin, 2,297,856 bytes in total.
        Random random = new Random(7);
        // Half a piece over, so that the second file starts inside a piece.
        first = new byte[1544 * 1024];
        second = new byte[700 * 1024];
        random.nextBytes(first);
        random.nextBytes(second);
        Files.write(new File(content, "one.mp4").toPath(), first);
        Files.write(new File(content, "two.bin").toPath(), second);
        // Builds a .torrent from the folder and decodes its bencoded entry back, giving a two-file
        // torrent named after the folder.
        ti = TorrentInfo.bdecode(new TorrentBuilder().path(content).generate().entry().bencode());

        SettingsPack settings = new SettingsPack()
                .enableDht(false)
                .setBoolean(settings_pack.bool_types.enable_lsd.swigValue(), false)
                .setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), false)
                .setBoolean(settings_pack.bool_types.enable_natpmp.swigValue(), false)
                .setString(settings_pack.string_types.dht_bootstrap_nodes.swigValue(), "")
                .setString(settings_pack.string_types.listen_interfaces.swigValue(), "127.0.0.1:0");
        seed = new SessionManager();
        seed.start(new SessionParams(settings));
        // The files already lie in seedDir, so adding the torrent with that save path and resuming
        // it makes the session check them and report seeding without downloading anything.
        seed.download(ti, seedDir);
        await(() -> seed.find(ti.infoHash()) != null);
        seed.find(ti.infoHash()).resume();
        await(() -> seed.find(ti.infoHash()).status().isSeeding());
    }

    @After
    public void stopSeed() {
        seed.stop();
    }

    /**
     * Calls the condition until it returns true, failing with "timed out" once 60 seconds of wall
     * time pass. Each round advances the main looper by 20 ms, so main-thread callbacks run, and
     * sleeps 20 ms of real time. An exception thrown by the condition fails the test at once.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private int seedPort() {
        return seed.listenEndpoints().get(0).port();
    }

    /**
     * The app's engine starts with the app in the foreground.
     */
    private ActivityController<MainActivity> startApp() throws Exception {
        // setup() takes MainActivity through create, start and resume. The wait covers the
        // engine's start, which does not finish inside setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> Engine.instance().isStarted());
        return main;
    }

    private AddTransferActivity open(Uri uri) throws Exception {
        AddTransferActivity activity = Robolectric.buildActivity(AddTransferActivity.class,
                new Intent(Intent.ACTION_VIEW, uri).setClass(RuntimeEnvironment.getApplication(), AddTransferActivity.class)).setup().get();
        // Waits until the screen leaves state 0. The tests expect 1 once a torrent's files are
        // listed and -1 for a magnet that cannot be used.
        await(() -> activity.getState() != 0);
        return activity;
    }

    /**
     * The seed dials the app, as a peer found by a tracker would.
     */
    private void seedConnectsToApp() {
        // Reads the app's own listen port from BTEngine. The seed's handle then dials it through
        // the swig connect_peer call, so the app gets its peer without any tracker or DHT.
        int appPort = BTEngine.getInstance().listenEndpoints().get(0).port();
        seed.find(ti.infoHash()).swig().connect_peer(new tcp_endpoint(address.from_string("127.0.0.1", new com.frostwire.jlibtorrent.swig.error_code()), appPort));
    }

    private UIBittorrentDownload downloadOf(TorrentInfo torrent) {
        // Keyed by the info hash's hex string; null while TransferManager holds no download for
        // it.
        return TransferManager.instance().getBittorrentDownload(torrent.infoHash().toString());
    }

    private RecyclerView filesList(AddTransferActivity activity) {
        return activity.findViewById(R.id.fragment_add_transfer_list);
    }

    @Test
    public void torrentFileIsDownloadedIntoTheDataFolderAndCopiedIntoThePickedOne() throws Exception {
        startApp();
        File torrentFile = folder.newFile("album.torrent");
        Files.write(torrentFile.toPath(), ti.bencode());

        // A file URI to the .torrent opens the add screen straight into state 1, listing one row
        // per file, two here.
        AddTransferActivity activity = open(Uri.fromFile(torrentFile));
        assertEquals(1, activity.getState());
        assertEquals(2, filesList(activity).getAdapter().getItemCount());
        File picked = folder.newFolder("picked");
        // The storage button starts a picker for a result, which the test answers with RESULT_OK
        // and the picked folder's file URI.
        activity.findViewById(R.id.fragment_add_transfer_edit_storage).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        activity.findViewById(R.id.activity_add_transfer_download).performClick();
        // Waits until TransferManager holds the download; by then the add screen must be
        // finishing.
        await(() -> downloadOf(ti) != null);
        assertTrue(activity.isFinishing());

        seedConnectsToApp();
        await(() -> downloadOf(ti).isComplete());
        // The torrent's files are saved under Platforms.data() in a folder named after the
        // torrent, whatever folder was picked.
        File saved = new File(Platforms.data(), content.getName());
        assertArrayEquals(first, Files.readAllBytes(new File(saved, "one.mp4").toPath()));
        assertArrayEquals(second, Files.readAllBytes(new File(saved, "two.bin").toPath()));
        com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao locations = com.draravel.webbiebase.core.database.WebbieDatabase
                .getDatabase(RuntimeEnvironment.getApplication()).torrentSaveLocationDao();
        java.util.concurrent.ExecutorService reader = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The DAO query runs on a separate single-thread executor, and get() blocks each poll
        // until the read finishes. The copy into the picked folder is checked once the stored save
        // location reaches state 1.
        await(() -> reader.submit(() -> locations.getTorrentByInfoHash(ti.infoHash().toString()).getCurrentState() == 1).get());
        assertArrayEquals(second, Files.readAllBytes(new File(picked, content.getName() + "/two.bin").toPath()));
        assertTrue(AchievementsInfo.FIRST_STEPS.isUnlocked());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for a notification whose text is the torrent name followed by " is complete".
        await(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                (content.getName() + " is complete").equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));

        // The add screen also started MainActivity with ACTION_SHOW_TRANSFERS. Launching that
        // Intent must show a row with this torrent's title at 100%.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.ACTION_SHOW_TRANSFERS, shown.getAction());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shown).setup().get();
        await(() -> {
            // laidOut forces a tall layout on each poll so the RecyclerView binds its rows as
            // child views before they are read.
            RecyclerView list = laidOut(main, R.id.fragment_transfers_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView title = row.findViewById(R.id.list_item_transfer_title);
                TextView percentage = row.findViewById(R.id.list_item_transfer_percentage);
                if (content.getName().equals(title.getText().toString()) && "100%".contentEquals(percentage.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void magnetFetchesItsMetadataFromThePeerAndDownloadsTheChosenFile() throws Exception {
        startApp();
        // A tracker on loopback: the download, not only the metadata fetch, announces to it.
        java.util.List<String> announces = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 binds a free loopback port. Each request to /announce has its raw query recorded,
        // and the test later searches those queries.
        com.sun.net.httpserver.HttpServer tracker = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        tracker.createContext("/announce", exchange -> {
            announces.add(exchange.getRequestURI().getRawQuery());
            // A bencoded dictionary with an 1800-second interval and an empty compact peer list,
            // so the tracker names no peers and the seed is reached only through the magnet's x.pe
            // hint.
            byte[] body = "d8:intervali1800e5:peers0:e".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        tracker.start();
        // x.pe carries the seed's address as a peer for the metadata fetch; the tracker URL is
        // URL-encoded into tr.
        String magnet = "magnet:?xt=urn:btih:" + ti.infoHash() + "&x.pe=127.0.0.1:" + seedPort()
                + "&tr=" + java.net.URLEncoder.encode("http://127.0.0.1:" + tracker.getAddress().getPort() + "/announce", "UTF-8");
        AddTransferActivity activity = open(Uri.parse(magnet));
        assertEquals(1, activity.getState());

        RecyclerView files = filesList(activity);
        // A RecyclerView with no layout has no child rows, so it is measured and laid out at
        // 480×800 first.
        files.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 480, 800);
        for (int i = 0; i < files.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) files.getChildAt(i);
            TextView title = row.findViewById(R.id.list_item_add_transfer_title);
            // Clicking the checkbox of the two.bin row toggles it. The assertions below expect
            // one.mp4 saved whole and two.bin not.
            if (title.getText().toString().equals("two.bin")) {
                ((CompoundButton) row.findViewById(R.id.list_item_add_transfer_checkbox)).performClick();
            }
        }
        activity.findViewById(R.id.activity_add_transfer_download).performClick();
        await(() -> downloadOf(ti) != null && downloadOf(ti).isComplete());

        File saved = new File(Platforms.data(), content.getName());
        assertArrayEquals(first, Files.readAllBytes(new File(saved, "one.mp4").toPath()));
        // Pieces can span both files, so two.bin may exist in part; the check only rules out a
        // file of two.bin's full length.
        assertFalse(new File(saved, "two.bin").exists() && new File(saved, "two.bin").length() == second.length);
        assertTrue(AchievementsInfo.MAGNETIC.isUnlocked());
        // Without metadata an announce says 16 KiB are left; the download's says the torrent's size.
        await(() -> announces.stream().anyMatch(q -> q.matches(".*left=(\\d{6,}).*")));
        tracker.stop(0);
    }

    @Test
    public void pausedDownloadContinuesOnResumeAndRemovalLeavesTheEngine() throws Exception {
        startApp();
        String magnet = "magnet:?xt=urn:btih:" + ti.infoHash() + "&x.pe=127.0.0.1:" + seedPort();
        AddTransferActivity activity = open(Uri.parse(magnet));
        // An upload cap of 256 KiB/s stretches the 2,297,856-byte transfer to about nine seconds,
        // leaving time to pause it midway.
        seed.find(ti.infoHash()).setUploadLimit(256 * 1024);
        activity.findViewById(R.id.activity_add_transfer_download).performClick();
        await(() -> downloadOf(ti) != null && downloadOf(ti).getProgress() > 0);

        UIBittorrentDownload download = downloadOf(ti);
        download.pause();
        await(download::isPaused);
        // Once paused, progress must stay the same across a full second of real time.
        int progress = download.getProgress();
        Thread.sleep(1000);
        assertEquals(progress, download.getProgress());
        download.resume();
        // The seed dials the app again so the resumed download has a peer to finish from.
        seedConnectsToApp();
        await(download::isComplete);

        // The download leaves TransferManager at once, but BTEngine drops its handle only some
        // time later, hence the wait.
        download.remove(true);
        assertNull(downloadOf(ti));
        await(() -> BTEngine.getInstance().find(ti.infoHash()) == null);
    }

    @Test
    public void invalidMagnetShowsTheFailureState() throws Exception {
        startApp();
        // The btih value is not a valid hash, so the screen settles in state -1. The failure
        // controls are shown, the download controls hidden, and the name field shows the
        // fetch_failed text.
        AddTransferActivity activity = open(Uri.parse("magnet:?xt=urn:btih:not-a-hash"));
        assertEquals(-1, activity.getState());
        assertTrue(activity.findViewById(R.id.activity_add_transfer_failure_controls).isShown());
        assertFalse(activity.findViewById(R.id.activity_add_transfer_download_controls).isShown());
        assertEquals(activity.getString(R.string.fetch_failed),
                ((TextView) activity.findViewById(R.id.fragment_add_transfer_name)).getText().toString());
    }

    /**
     * Switches the detail ViewPager2 to the page at position without animation. It then lays out
     * the whole decor view at 480×1600 and idles the looper, so that page's fragment is created
     * and its views bound.
     */
    private static <T extends android.app.Activity> T showTab(T activity, int position) {
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.transfer_detail_viewpager)).setCurrentItem(position, false);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Tall enough for the rows that the earlier tests of this run left in the transfers list. */
    private static RecyclerView laidOut(android.app.Activity activity, int id) {
        // Returns null, without layout, when the view is not in the hierarchy yet, as with a
        // detail tab whose fragment has not been created; callers check for null.
        RecyclerView list = activity.findViewById(id);
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
        }
        return list;
    }

    /** The transfers list's row of the seeded torrent. */
    private View transferRow(MainActivity main) throws Exception {
        // A one-element array lets the lambda hand back the row it found; if several rows match,
        // the last one wins.
        View[] transferRow = new View[1];
        await(() -> {
            RecyclerView list = laidOut(main, R.id.fragment_transfers_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (content.getName().contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.list_item_transfer_title)).getText())) {
                    transferRow[0] = list.getChildAt(i);
                }
            }
            return transferRow[0] != null;
        });
        return transferRow[0];
    }

    @Test
    public void rowPlayButtonStreamsThePlayableFileWhileItDownloads() throws Exception {
        startApp();
        // At 64 KiB/s the 2,297,856 bytes take about 35 seconds, so the download is still
        // unfinished when the play button is checked.
        seed.find(ti.infoHash()).setUploadLimit(64 * 1024);
        AddTransferActivity add = open(Uri.parse("magnet:?xt=urn:btih:" + ti.infoHash() + "&x.pe=127.0.0.1:" + seedPort()));
        add.findViewById(R.id.activity_add_transfer_download).performClick();
        // A magnet download lists its files only after the metadata arrives, so this waits for a
        // non-empty item list.
        await(() -> downloadOf(ti) != null && !downloadOf(ti).getItems().isEmpty());
        // visible() attaches the window, without which isShown on the play button could not be
        // true.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(MainActivity.ACTION_SHOW_TRANSFERS)).setup().visible().get();
        View play = transferRow(main).findViewById(R.id.list_item_transfer_button_play);
        assertTrue(play.isShown());
        assertFalse(downloadOf(ti).isComplete());
        play.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(com.draravel.webbiebase.gui.activities.PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the download's magnet URI as its source and a file index, which must
        // point at one.mp4, the playable file.
        assertEquals(downloadOf(ti).magnetUri(), player.getStringExtra(com.draravel.webbiebase.gui.activities.PlayerActivity.EXTRA_TORRENT_SOURCE));
        assertEquals("one.mp4", new File(downloadOf(ti).getItems().get(player.getIntExtra(
                com.draravel.webbiebase.gui.activities.PlayerActivity.EXTRA_FILE_INDEX, -1)).getFile().getName()).getName());
        // Removes the download so the shared TransferManager no longer holds this torrent for the
        // tests that follow.
        downloadOf(ti).remove(true);
    }

    @Test
    public void detailScreenShowsTheTorrentAndItsActionsReachTheEngine() throws Exception {
        startApp();
        File torrentFile = folder.newFile("album.torrent");
        Files.write(torrentFile.toPath(), ti.bencode());
        // 128 KiB/s keeps the download running while the tabs are checked; the cap is lifted later
        // by setting it to 0.
        seed.find(ti.infoHash()).setUploadLimit(128 * 1024);
        AddTransferActivity add = open(Uri.fromFile(torrentFile));
        add.findViewById(R.id.activity_add_transfer_download).performClick();
        await(() -> downloadOf(ti) != null);
        seedConnectsToApp();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(MainActivity.ACTION_SHOW_TRANSFERS)).setup().visible().get();
        transferRow(main).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Tapping the row starts TransferDetailActivity with the info hash hex as its extra, and
        // that Intent then builds the detail screen.
        assertEquals(ti.infoHash().toString(), opened.getStringExtra(com.draravel.webbiebase.gui.activities.TransferDetailActivity.EXTRA_INFO_HASH));
        org.robolectric.android.controller.ActivityController<com.draravel.webbiebase.gui.activities.TransferDetailActivity> controller =
                Robolectric.buildActivity(com.draravel.webbiebase.gui.activities.TransferDetailActivity.class, opened).setup().visible();
        com.draravel.webbiebase.gui.activities.TransferDetailActivity detail = controller.get();

        await(() -> content.getName().contentEquals(detail.getTitle()));
        await(() -> "2".contentEquals(((TextView) detail.findViewById(R.id.fragment_transfer_detail_details_files_number)).getText()));
        assertEquals(com.draravel.webbiebase.gui.utils.UIUtils.getBytesInHuman(ti.totalSize()),
                ((TextView) detail.findViewById(R.id.fragment_transfer_detail_details_total_size)).getText().toString());
        // The creation time must fall within ten minutes of now.
        assertTrue(Math.abs(downloadOf(ti).getCreated().getTime() - System.currentTimeMillis()) < 600_000);

        // Page 3 lists peers; at least one, the seed, must appear.
        showTab(detail, 3);
        await(() -> laidOut(detail, R.id.fragment_transfer_detail_peers_recyclerview) != null
                && laidOut(detail, R.id.fragment_transfer_detail_peers_recyclerview).getAdapter().getItemCount() >= 1);

        showTab(detail, 4);
        await(() -> detail.findViewById(R.id.fragment_transfer_detail_pieces_pieces_number) != null
                && ((TextView) detail.findViewById(R.id.fragment_transfer_detail_pieces_pieces_number)).getText().toString().endsWith("/" + ti.numPieces()));

        showTab(detail, 2);
        await(() -> laidOut(detail, R.id.fragment_transfer_detail_files_recycler_view) != null
                && laidOut(detail, R.id.fragment_transfer_detail_files_recycler_view).getChildCount() == 2);
        // Taps the two.bin row on the files page, which opens the priority dialog, then idles so
        // the dialog is shown.
        Runnable openTwo = () -> {
            RecyclerView files = laidOut(detail, R.id.fragment_transfer_detail_files_recycler_view);
            for (int i = 0; i < files.getChildCount(); i++) {
                View row = files.getChildAt(i);
                if ("two.bin".contentEquals(((TextView) row.findViewById(R.id.list_item_transfer_file_title)).getText())) {
                    row.performClick();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        };
        // Low puts the file below one added as it comes (normal).
        com.frostwire.jlibtorrent.TorrentHandle handle = downloadOf(ti).getDl().getTorrentHandle();
        openTwo.run();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_torrent_file_priority_low).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_torrent_file_priority_ok).performClick();
        // Waits until file 1, two.bin, no longer shares file 0's priority, then requires its swig
        // value to be lower.
        await(() -> handle.getFilePriority(1) != handle.getFilePriority(0));
        assertTrue(handle.getFilePriority(1).swig() < handle.getFilePriority(0).swig());
        openTwo.run();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_torrent_file_priority_skip).performClick();
        // Skip must set two.bin to IGNORE on the torrent handle.
        await(() -> downloadOf(ti).getDl().getTorrentHandle().getFilePriority(1) == com.frostwire.jlibtorrent.Priority.IGNORE);

        shadowOf(detail).clickMenuItem(R.id.fragment_transfer_detail_menu_sequential_download);
        await(() -> downloadOf(ti).getDl().isSequentialDownload());
        // The sequential menu item must reach both the handle and SequentialDownloadsCache, keyed
        // by info hash.
        assertTrue(com.draravel.webbiebase.globalUtils.storage.SequentialDownloadsCache.getInstance().isSequential(ti.infoHash().toString()));

        seed.find(ti.infoHash()).setUploadLimit(0);
        // With the cap lifted and two.bin skipped, the handle reports finished once the wanted
        // data is in.
        await(() -> downloadOf(ti).getDl().getTorrentHandle().status().isFinished());

        // A finished file's row offers its choices as rows a person can see and tap; Play plays it.
        await(() -> {
            RecyclerView rows = laidOut(detail, R.id.fragment_transfer_detail_files_recycler_view);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if ("one.mp4".contentEquals(((TextView) row.findViewById(R.id.list_item_transfer_file_title)).getText())
                        && ((TextView) row.findViewById(R.id.list_item_transfer_file_percentage)).getText().toString().equals("100%")) {
                    // Its own play button shows too.
                    assertTrue(row.findViewById(R.id.list_item_transfer_file_button_play).isShown());
                    row.performClick();
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's play row must be laid out with real height, not just marked visible.
        View play = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_playback_play_file);
        assertTrue(play.isShown() && play.getHeight() > 0);
        play.performClick();
        assertEquals(com.draravel.webbiebase.gui.activities.PlayerActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        shadowOf(detail).clickMenuItem(R.id.fragment_transfer_detail_menu_force_recheck);
        // A recheck reverifies the data on disk; the download must come back finished with piece 0
        // present.
        await(() -> downloadOf(ti).getDl().getTorrentHandle().status().isFinished()
                && downloadOf(ti).getDl().getTorrentHandle().havePiece(0));

        // Open folder opens the folder that holds the files: the torrent's own, as it has two.
        shadowOf(detail).clickMenuItem(R.id.fragment_transfer_detail_menu_open_path);
        assertEquals(com.draravel.webbiebase.gui.utils.UriUtils.getUriFromFile(detail, new File(Platforms.data(), content.getName())), shadowOf(detail).getNextStartedActivity().getData());

        File destination = folder.newFolder("moved");
        shadowOf(detail).clickMenuItem(R.id.fragment_transfer_detail_menu_move);
        // Move starts a folder picker, answered with the destination folder's file URI.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(destination)));
        File moved = new File(destination, content.getName() + "/one.mp4");
        // The moved files land under destination in a folder named after the torrent; one.mp4 must
        // arrive whole and unchanged.
        await(() -> moved.exists() && moved.length() == first.length);
        assertArrayEquals(first, Files.readAllBytes(moved.toPath()));
        // After the move a dialog with a No button appears. The test answers No and then expects
        // the download's save path to be the moved folder, with the torrent still finished.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_button_no) != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_button_no).performClick();
        File movedContent = new File(destination, content.getName());
        await(() -> movedContent.equals(downloadOf(ti).getSavePath())
                && downloadOf(ti).getDl().getTorrentHandle().status().isFinished());

        shadowOf(detail).clickMenuItem(R.id.fragment_transfer_detail_menu_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // Delete asks for confirmation; Yes must remove the download from TransferManager and
        // close the detail screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_default_button_yes).performClick();
        await(() -> downloadOf(ti) == null);
        await(detail::isFinishing);
    }

    @Test
    public void torrentFilesToChooseStayWhenTheScreenIsRecreated() throws Exception {
        // The engine is not awaited here: downloadTorrent reads the local .torrent file and
        // reports it to a dialog callback bound to MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        File torrent = folder.newFile("album.torrent");
        Files.write(torrent.toPath(), ti.bencode());
        com.draravel.webbiebase.gui.transfers.TransferManager.instance().downloadTorrent(Uri.fromFile(torrent).toString(),
                new com.draravel.webbiebase.gui.dialogs.HandpickedTorrentDownloadDialogOnFetch(main.get(), false));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_list_title) != null);
        // Recreating MainActivity destroys and rebuilds it. After idling, the latest dialog must
        // still show the torrent's name and "2", the number of files checked.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_list_title);
        assertEquals(ti.name(), title.getText().toString());
        assertEquals("2", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_confirm_list_num_checked_textview)).getText().toString());
    }

    @Test
    public void cancelledCopyStopsWithinTheFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A pipe stands for a file too large to copy before the cancel: it holds what is written.
        File source = new File(folder.getRoot(), "large.mp4");
        // Needs the mkfifo command on the host; any exit status other than 0 fails the test.
        assertEquals(0, new ProcessBuilder("mkfifo", source.getPath()).start().waitFor());
        File destination = folder.newFolder("copies");
        com.draravel.webbiebase.gui.services.WorkerTransferCopy.startWorker(app, source.getPath(),
                Uri.fromFile(destination).toString(), "WORKER_PARAM_MOVE_OPERATION_TYPE_FILE_TO_URI");
        // The pipe opens once the copy opens it too; meanwhile the main thread runs on.
        java.util.concurrent.Future<java.io.FileOutputStream> opened = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> new java.io.FileOutputStream(source));
        await(opened::isDone);
        try (java.io.FileOutputStream writer = opened.get()) {
            writer.write(new byte[8192]);
            // The copy must have written exactly the 8192 bytes sent so far into the destination's
            // large.mp4 before it is stopped.
            await(() -> new File(destination, "large.mp4").length() == 8192);
            com.draravel.webbiebase.gui.services.WorkerTransferCopy.stopWorker(app);
            // Once stopped, the copy lets go of its source, so writing more fails.
            await(() -> {
                try {
                    writer.write(new byte[8192]);
                    return false;
                } catch (java.io.IOException e) {
                    return true;
                }
            });
        } catch (java.io.IOException closed) {
            // the pipe, closed by the copy, refuses the writer's last flush
        }
    }

    @Test
    public void torrentFileStreamsWhileItDownloads() throws Exception {
        startApp();
        // 256 KiB/s keeps two.bin incomplete while the stream starts reading it.
        seed.find(ti.infoHash()).setUploadLimit(256 * 1024);
        String magnet = "magnet:?xt=urn:btih:" + ti.infoHash() + "&x.pe=127.0.0.1:" + seedPort();
        // The player's loader thread reads the stream; this thread lets time pass meanwhile.
        java.util.concurrent.Future<Boolean> incompleteAtStart = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
            androidx.media3.datasource.DataSource source = new com.draravel.webbiebase.globalUtils.player.TorrentStreamDataSourceFactory(
                    RuntimeEnvironment.getApplication(), 1).createDataSource();
            java.io.ByteArrayOutputStream streamed = new java.io.ByteArrayOutputStream();
            boolean incomplete = false;
            boolean retried = false;
            byte[] buffer = new byte[64 * 1024];
            // Each open starts at the count of bytes received so far, so a reopen resumes where
            // the last read stopped. A read runs until END_OF_INPUT or an IOException, then the
            // source is closed and the loop sleeps 100 ms before trying again.
            while (streamed.size() < second.length) {
                long length = source.open(new androidx.media3.datasource.DataSpec.Builder().setUri(Uri.parse(magnet)).setPosition(streamed.size()).build());
                if (streamed.size() == 0) {
                    incomplete = !downloadOf(ti).getItems().get(1).isComplete();
                    // The bytes on disk so far are not the file's length, which the extractor would take it for.
                    assertEquals(androidx.media3.common.C.LENGTH_UNSET, length);
                }
                int read;
                try {
                    while ((read = source.read(buffer, 0, buffer.length)) != androidx.media3.common.C.RESULT_END_OF_INPUT) {
                        streamed.write(buffer, 0, read);
                    }
                } catch (java.io.IOException notYetDownloaded) {
                    // Not the end of the file: the player's loader fails and opens it again later.
                    retried = true;
                }
                source.close();
                Thread.sleep(100);
            }
            // Every open gives only the bytes downloaded from its position, none of the file's unwritten bytes.
            assertArrayEquals(second, java.util.Arrays.copyOf(streamed.toByteArray(), second.length));
            assertTrue(retried);
            return incomplete;
        });
        await(incompleteAtStart::isDone);
        // Confirms the stream began before two.bin had finished downloading.
        assertTrue(incompleteAtStart.get());

        // A data source pointed at a .torrent file that does not exist must fail in open. The
        // future wraps that IOException in an ExecutionException.
        java.util.concurrent.Future<?> failing = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                new com.draravel.webbiebase.globalUtils.player.TorrentStreamDataSourceFactory(RuntimeEnvironment.getApplication(), 0)
                        .createDataSource().open(new androidx.media3.datasource.DataSpec(Uri.fromFile(new File(folder.getRoot(), "missing.torrent")))));
        await(failing::isDone);
        try {
            failing.get();
            org.junit.Assert.fail("a stream that cannot start must fail its open");
        } catch (java.util.concurrent.ExecutionException expected) {
            assertTrue(expected.getCause() instanceof java.io.IOException);
        }
    }
}
