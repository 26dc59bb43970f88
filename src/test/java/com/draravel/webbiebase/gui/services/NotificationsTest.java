/*
 * Checks the notifications the app posts, under Robolectric. It checks that each named channel
 * exists, and that tapping a notification or its action button opens MainActivity on the expected
 * tab or screen. It also checks that the engine's status notification leads to a shutdown that
 * stops the engine and clears every notification. Helpers find an active notification by id in the
 * shared NotificationManager, take the saved Intent out of a PendingIntent and launch MainActivity
 * with it, and read the selected bottom tab. Both tests use the Engine and BTEngine singletons, so
 * state from earlier tests in the run carries over.
 */
package com.draravel.webbiebase.gui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.gui.activities.AchievementsActivity;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.services.main.Engine;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(WebbieTestRunner.class)
public class NotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Takes the Intent out of the PendingIntent through its Robolectric shadow and fails unless it
     * targets MainActivity. It then runs a fresh MainActivity through setup with that Intent, so
     * callers can check what the activity did with its action and extras.
     */
    private MainActivity open(PendingIntent action) {
        Intent intent = shadowOf(action).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Searches only the notifications active right now; if none has the id, it throws an
     * AssertionError naming the id rather than returning null.
     */
    private Notification posted(int id) {
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() == id) {
                return posted.getNotification();
            }
        }
        throw new AssertionError("no notification " + id);
    }

    /**
     * Reads which item of the bottom navigation bar is selected, the tab that the launching Intent
     * led MainActivity to.
     */
    private static int selectedTab(MainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.activity_main_bottom_navigation)).getSelectedItemId();
    }

    @Test
    public void everyChannelExistsAndEachActionReachesItsScreen() {
        for (String channel : new String[]{"Webbie Torrent Updates", "Webbie Move Operation", "Webbie Web Updates",
                "Webbie Achievement Alerts", "Webbie Download Alerts"}) {
            // The channel id doubles as the assertion message, so a failure names the missing
            // channel.
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }

        NotificationHelper.notifyDownloadComplete(app, "file.srt", "/downloads/file.srt");
        assertEquals(R.id.menu_nav_bottom_downloads, selectedTab(open(posted(112001).contentIntent)));

        NotificationHelper.notifyDownloadErrored(app, 7, "video", "failed", "http://127.0.0.1/v");
        Notification errored = posted(112002);
        assertEquals(R.id.menu_nav_bottom_downloads, selectedTab(open(errored.contentIntent)));
        assertEquals(R.id.menu_nav_bottom_downloads, selectedTab(open(errored.actions[0].actionIntent)));

        // The worker notification is then read back under 112002, the id the errored one used, so
        // it replaces it. Its first action is now a cancel broadcast carrying item id 5, and
        // exactly one registered receiver must accept it.
        NotificationHelper.updateDownloadWorkerNotification(app, 5, "10% of 1MiB", 10f, 1, "video");
        Intent cancel = shadowOf(posted(112002).actions[0].actionIntent).getSavedIntent();
        assertEquals(5, cancel.getLongExtra("itemID", 0));
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(cancel, 0).size());

        NotificationHelper.notifyAchievementUnlocked(app, "Title", "Bronze");
        // The achievement notification is found by the hash code of its title; MainActivity,
        // opened by it, goes on to start AchievementsActivity.
        MainActivity main = open(posted("Title".hashCode()).contentIntent);
        assertEquals(AchievementsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEngineShowsItsStatusUntilTheNotificationsShutdownStopsIt() throws Exception {
        // Waits up to ten seconds of wall time for the engine to start. Each round advances the
        // paused main looper by 50 ms so posted work runs, then sleeps so background threads can
        // progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!Engine.instance().isStarted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(Engine.instance().isStarted());
        // An earlier test may have started the engine, and its notifications are gone: start again.
        Engine.instance().stopServices();
        Engine.instance().startServices();
        // Straight after startServices the status notification, id 112000, has the app name as its
        // title. One second of looper time later the title has become the default status text.
        assertEquals(app.getString(R.string.app_name), String.valueOf(posted(112000).extras.getCharSequence(Notification.EXTRA_TITLE)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification status = posted(112000);
        assertEquals(app.getString(R.string.notification_text_default), String.valueOf(status.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The status notification's first action opens MainActivity, which shows the shutdown
        // dialog once the looper idles; its shutdown button must finish the activity.
        MainActivity main = open(status.actions[0].actionIntent);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shutdown_shutdown).performClick();
        assertTrue(main.isFinishing());
        // Shutdown runs asynchronously, so this waits up to ten more seconds for the engine to
        // stop and for the BTEngine session to report paused.
        end = System.currentTimeMillis() + 10_000;
        // The engine leaves the started state before its session is paused.
        while ((Engine.instance().isStarted() || !com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine.getInstance().isPaused())
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(Engine.instance().isStarted());
        assertTrue(com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine.getInstance().isPaused());
        // Two seconds of looper time let the shutdown's posted work cancel the notifications,
        // after which none may remain active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, manager.getActiveNotifications().length);
    }
}
