/*
 * Exercises PlayerActivity end to end with WAV files of silence. It covers the position kept in
 * the playback history, removal from that history, the local HTTP server that streams the playing
 * file, subtitles added from a file, a file that cannot be decoded, and handing playback to a Cast
 * receiver and back. The tests reach the player the way another Media3 controller of
 * PlaybackService would, read the Room history off the main thread, and poll with waitFor, which
 * advances the main looper while background threads run. The server on port 40999 is stopped in
 * finally blocks whatever the outcome.
 */
package com.draravel.webbiebase.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draravel.webbiebase.HostSetup;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.gui.adapters.menu.PlayFromStartAction;
import com.draravel.webbiebase.gui.adapters.menu.RemoveFromPlaybackHistoryAction;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(WebbieTestRunner.class)
public class PlayerActivityTest {

    /**
     * Room DAO for the playback history, fetched again before each test.
     */
    private PlaybackHistoryDao history;

    @Before
    public void bindPlayer() {
        HostSetup.bindPlaybackService();
        history = WebbieDatabase.getDatabase(RuntimeEnvironment.getApplication()).playbackHistoryDao();
    }

    /**
     * Polls for up to 30 s of wall time. Each round advances the main looper's clock by 20 ms and
     * sleeps 5 ms so worker threads can progress. The final assert turns a timeout into a test
     * failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Another controller of the player's session, as a headset or the notification is. */
    private static androidx.media3.session.MediaController remote() throws Exception {
        // buildAsync returns a future. Waiting on isDone keeps idling the looper, so get() is only
        // reached once the future has finished.
        com.google.common.util.concurrent.ListenableFuture<androidx.media3.session.MediaController> future =
                new androidx.media3.session.MediaController.Builder(RuntimeEnvironment.getApplication(),
                        new androidx.media3.session.SessionToken(RuntimeEnvironment.getApplication(),
                                new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                                        com.draravel.webbiebase.globalUtils.player.PlaybackService.class))).buildAsync();
        waitFor(future::isDone);
        return future.get();
    }

    /** Another controller of the session pauses it at the given position. */
    private static androidx.media3.session.MediaController pausedAt(long position) throws Exception {
        androidx.media3.session.MediaController remote = remote();
        // Pausing before the seek keeps playback from moving past the target. The wait needs both
        // a stopped session and the player at exactly that position. The caller owns the returned
        // controller and must release it.
        remote.pause();
        remote.seekTo(position);
        waitFor(() -> !remote.isPlaying() && ExoAdapter.instance().getCurrentPosition() == position);
        return remote;
    }

    /** Room refuses the main thread: the history is read and written from another. */
    private static <T> T off(java.util.concurrent.Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor and blocks on get(), so the work runs off
        // the caller's thread but still returns in order; a failure surfaces as
        // ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    private List<PlaybackHistoryItem> saved(String uri) {
        // Checked exceptions are rewrapped unchecked so this can be called inside the
        // BooleanSupplier lambdas given to waitFor.
        try {
            return off(() -> history.getByPrimaryUri(uri));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Silence as 16-bit mono PCM at 8 kHz. */
    private static File wav(String name, int seconds) throws Exception {
        File file = new File(Platforms.data(), name);
        file.getParentFile().mkdirs();
        // 8000 samples a second at 2 bytes each: 120 s gives 960000 samples and 1920000 data
        // bytes, so the file is 1920044 bytes with the header.
        int samples = 8000 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // 44-byte little-endian header: RIFF size is 36 plus the data size, then a 16-byte fmt
        // chunk with format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2
        // and 16 bits, then the data chunk size.
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[samples * 2]);
        }
        return file;
    }

    private static ActivityController<PlayerActivity> play(Intent intent) throws InterruptedException {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup().visible();
        PlayerActivity player = controller.get();
        // Returns only once the player view is visible, so callers start from a shown player.
        waitFor(() -> player.findViewById(R.id.activity_player_player_view).getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void positionKeptOnStopIsOfferedBackAndPlayFromStartBeginsAtZero() throws Exception {
        File file = wav("silence.wav", 120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, "Silence")
                .putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(file).toString());
        ActivityController<PlayerActivity> controller = play(intent);
        // Another controller of the session pauses it at 6 s.
        androidx.media3.session.MediaController remote = pausedAt(6000);
        remote.release();
        // finish() before the lifecycle teardown makes the activity finishing while it is
        // destroyed, the path after which a history row is expected.
        controller.get().finish();
        controller.pause().stop().destroy();
        // The row can appear after destroy returns, so the DAO is polled before it is read.
        waitFor(() -> !saved(Uri.fromFile(file).toString()).isEmpty());
        PlaybackHistoryItem saved = saved(Uri.fromFile(file).toString()).get(0);
        assertEquals(6000, saved.getResumeTime());
        // At least 119000 ms lets the reported length fall a little short of the file's 120 s.
        assertTrue(saved.getDuration() >= 119000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The dashboard's playback section is expected to show once the history holds an entry.
        // The list is laid out at 1000 by 1000 so its first row exists as a child to click.
        waitFor(() -> main.findViewById(R.id.dashboard_playback_container).getVisibility() == View.VISIBLE);
        RecyclerView resume = main.findViewById(R.id.dashboard_playback_list);
        resume.measure(0, 0);
        resume.layout(0, 0, 1000, 1000);
        resume.getChildAt(0).performClick();
        Intent resumed = shadowOf(main).getNextStartedActivity();
        // Resuming passes the stored 6000 as EXTRA_POSITION; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(saved.getResumeTime(), resumed.getLongExtra(PlayerActivity.EXTRA_POSITION, -1));

        new PlayFromStartAction(main, saved).onClick(main);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.fromFile(file).toString(), again.getStringExtra(PlayerActivity.EXTRA_URI));
        // Play from start keeps the URI but sends no position extra at all, not a zero.
        assertFalse(again.hasExtra(PlayerActivity.EXTRA_POSITION));
    }

    @Test
    public void removingAHistoryEntryRemovesOnlyIt() throws Exception {
        off(() -> {
            history.insert(new PlaybackHistoryItem(1000, "One", "file:///one.wav", null, null, 20000, 7000));
            history.insert(new PlaybackHistoryItem(2000, "Two", "file:///two.wav", null, null, 20000, 7000));
            return null;
        });
        PlaybackHistoryActivity screen = Robolectric.buildActivity(PlaybackHistoryActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.activity_playback_history_list);
        // The count comes from the DAO instead of a fixed 2, so rows already in the database do
        // not break it.
        int rows = off(() -> history.getAllCount());
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // The action gets the entry as read back from the DAO. Afterwards only one.wav's rows are
        // gone, and two.wav keeps its single row.
        new RemoveFromPlaybackHistoryAction(screen, saved("file:///one.wav").get(0)).onClick(screen);
        waitFor(() -> list.getAdapter().getItemCount() == rows - 1);
        assertTrue(saved("file:///one.wav").isEmpty());
        assertEquals(1, saved("file:///two.wav").size());
    }

    /**
     * Sets Range only when one is given and checks the status before reading. Only codes with a
     * readable body go through here: HttpURLConnection.getInputStream throws for 4xx codes, so the
     * 416 and 404 checks use bare connections.
     */
    private static byte[] get(String url, String range, int expectedStatus) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        assertEquals(expectedStatus, connection.getResponseCode());
        try (java.io.InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void broadcastServesThePlayingMediaByRange() throws Exception {
        // 20 s gives 320000 data bytes, so the file holds 320044 bytes.
        File file = wav("served.wav", 20);
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        PlayerActivity player = play(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, "Served")
                .putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(file).toString())).get();
        // Another device's server, which the dialog looks for while it is open.
        com.sun.net.httpserver.HttpServer device = com.draravel.webbiebase.gui.services.LocalDiscoveryTest.device("127.0.0.2", "127.0.0.2");
        com.draravel.webbiebase.core.ConfigurationManager.instance().setString("webbie.prefs.network.discovery_addresses", "127.0.0.2");
        player.findViewById(R.id.exo_broadcast).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> com.draravel.webbiebase.gui.services.LocalDiscoveryTest.found().equals(List.of("127.0.0.2:40999")));
        // Its port is the one this device's server takes on every address.
        device.stop(0);
        // With no subtitle there is none to copy.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_broadcast_copy_subs).isShown());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_broadcast_switch).performClick();
        waitFor(() -> com.draravel.webbiebase.globalUtils.server.ServerInstance.instance().isAlive());
        try {
            String stream = com.draravel.webbiebase.globalUtils.server.ServerInstance.getServerUriForAsset(player, 0, Uri.fromFile(file).toString());
            assertTrue(stream.startsWith("http://127.0.0.1:40999/api/stream"));
            // bytes=100-199 is inclusive, so the 100 bytes at offsets 100 to 199 are expected with
            // 206. bytes=-50 asks for the last 50 bytes, and no Range returns all 320044 bytes
            // with 200.
            org.junit.Assert.assertArrayEquals(java.util.Arrays.copyOfRange(bytes, 100, 200), get(stream, "bytes=100-199", 206));
            org.junit.Assert.assertArrayEquals(java.util.Arrays.copyOfRange(bytes, bytes.length - 50, bytes.length), get(stream, "bytes=-50", 206));
            assertEquals(bytes.length, get(stream, null, 200).length);
            // A range that starts past the end is refused as such.
            java.net.HttpURLConnection past = (java.net.HttpURLConnection) new java.net.URL(stream).openConnection();
            // The range starts at 320044, one past the last offset 320043, so 416 is expected.
            past.setRequestProperty("Range", "bytes=" + bytes.length + "-");
            assertEquals(416, past.getResponseCode());
            assertTrue(new String(get("http://127.0.0.1:40999/api/deviceSearch/isAlive", null, 200)).contains("127.0.0.1"));
            // A file of the app that no link was made for is not handed out.
            File kept = new File(player.getFilesDir(), "kept.txt");
            java.nio.file.Files.write(kept.toPath(), "kept".getBytes());
            // clearQuery drops every parameter of the stream link, so the request carries only a
            // streamUri that names the other file.
            java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL(Uri.parse(stream).buildUpon().clearQuery()
                    .appendQueryParameter("streamUri", Uri.fromFile(kept).toString()).build().toString()).openConnection();
            assertEquals(404, other.getResponseCode());
            // Closed, the dialog ends the look.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_broadcast_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(com.draravel.webbiebase.gui.services.LocalDiscoveryTest.found().isEmpty());
        } finally {
            // Runs even when an assert fails, so the server started in this test does not outlive
            // it.
            com.draravel.webbiebase.globalUtils.server.ServerInstance.stop();
        }
    }

    @Test
    public void chosenSubtitleFileIsShownWithTheMedia() throws Exception {
        // A device knows the subtitle type of .srt files.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("srt", "application/x-subrip");
        // The single cue runs from 1 s to 9 s, and the player is paused at 2 s, inside it.
        File srt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "silence.srt");
        java.nio.file.Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:09,000\nHello from the subtitle\n\n".getBytes());
        File file = wav("subtitled.wav", 20);
        ActivityController<PlayerActivity> controller = play(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, "Subtitled")
                .putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(file).toString()));
        PlayerActivity player = controller.get();
        androidx.media3.session.MediaController remote = pausedAt(2000);

        while (shadowOf(player).getNextStartedActivityForResult() != null) {
            // earlier requests of this process
        }
        player.findViewById(R.id.exo_external_subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_subtitle_selection_add_externally).performClick();
        // The add button is expected to start a picker for a result. Answering it with RESULT_OK
        // and the .srt file's URI plays the user's choice.
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        shadowOf(player).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(com.draravel.webbiebase.gui.utils.UriUtils.getUriFromFile(player, srt)));
        // The item now carries the subtitle file, and its text track is the one shown.
        waitFor(() -> !remote.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty()
                && remote.getCurrentTracks().getGroups().stream().anyMatch(group ->
                group.getType() == androidx.media3.common.C.TRACK_TYPE_TEXT && group.isSelected()));
        remote.release();
    }

    @Test
    public void undecodableFileShowsTheFailureControls() throws Exception {
        File file = new File(Platforms.data(), "broken.mp4");
        file.getParentFile().mkdirs();
        // 64 KiB of zero bytes under an .mp4 name. play() is not used, since it waits for the
        // player view, while this test waits for the failure controls.
        java.nio.file.Files.write(file.toPath(), new byte[64 * 1024]);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                        .putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(file).toString())).setup().visible();
        waitFor(() -> controller.get().findViewById(R.id.activity_player_failure_controls).getVisibility() == View.VISIBLE);
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    @Test
    public void castSessionTakesThePositionAndHandsItBack() throws Exception {
        File file = wav("cast.wav", 120);
        ActivityController<PlayerActivity> controller = play(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, "Cast")
                .putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(file).toString()));
        PlayerActivity player = controller.get();
        androidx.media3.session.MediaController remote = pausedAt(6000);
        remote.release();

        assertEquals("Cast", ((android.widget.TextView) player.findViewById(R.id.exo_title)).getText().toString());

        // The Cast button lists the receiver on this machine; chosen, it plays the media served
        // here from 6 s on.
        player.findViewById(R.id.media_route_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView receivers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        // The route chooser is expected to list exactly one receiver.
        assertEquals(1, receivers.getAdapter().getCount());
        receivers.performItemClick(receivers.getAdapter().getView(0, null, receivers), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The session is read from the shared CastContext after idling, once the chosen route has
        // had its turn on the looper.
        SessionManager sessions = CastContext.getSharedInstance(player).getSessionManager();
        CastSession session = sessions.getCurrentCastSession();
        try {
            RemoteMediaClient receiver = session.getRemoteMediaClient();
            assertTrue(receiver.getMediaInfo().getContentId().startsWith("http://127.0.0.1:40999/api/stream"));
            long start = receiver.getApproximateStreamPosition();
            // The player was paused at 6000 before casting, so the receiver is expected to start
            // there, with up to 500 ms of drift.
            assertTrue(start >= 6000 && start < 6500);
            assertEquals(View.VISIBLE, player.findViewById(R.id.activity_player_cast_controls).getVisibility());

            // It plays on for 3 s; stopping the cast resumes here where it got to.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            long reached = receiver.getApproximateStreamPosition();
            // Exact equality holds only if the receiver position advances with the looper clock
            // idled above, not with wall time.
            assertEquals(start + 3000, reached);
            player.findViewById(R.id.activity_player_cast_stop).performClick();
            // After the cast stops, the local player view is expected back at or past the
            // receiver's last position, and the stream server down.
            waitFor(() -> player.findViewById(R.id.activity_player_player_view).getVisibility() == View.VISIBLE
                    && ExoAdapter.instance().getCurrentPosition() >= reached);
            assertFalse(com.draravel.webbiebase.globalUtils.server.ServerInstance.instance().isAlive());
        } finally {
            com.draravel.webbiebase.globalUtils.server.ServerInstance.stop();
            player.finish();
            controller.pause().stop().destroy();
        }
    }
}
