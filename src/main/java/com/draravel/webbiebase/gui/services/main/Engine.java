/*
 * Keeps one process-wide Engine that starts and stops the BitTorrent session and the status
 * notification. startServices builds a BTContext from the app's files dir and configuration and
 * sets it on BTEngine before taking the instance. It then starts the session, resumes it if
 * paused, shows the notification and subscribes the notification updater to TimerService.
 * stopServices pauses the session, unsubscribes the updater and removes the notification. Both
 * methods are synchronized and return early when the state makes the call redundant.
 */
package com.draravel.webbiebase.gui.services.main;

import android.content.Context;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTContext;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTEngine;
import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.views.TimerObserver;
import com.draravel.webbiebase.gui.views.TimerService;
import com.draravel.webbiebase.gui.views.TimerSubscription;

import java.io.File;

/**
 * Starts and stops the app's services, the BitTorrent session first of all.
 */
public final class Engine {

    private static final Logger LOG = Logger.getLogger(Engine.class);

    private static final Engine INSTANCE = new Engine();

    /**
     * The id of the status notification, shown while the engine runs.
     */
    private static final int STATUS_NOTIFICATION_ID = 112000;

    /**
     * Goes from unstarted to starting to started, and later to stopping and stopped. It is
     * volatile because isStarted and isStarting read it without synchronization.
     */
    private volatile EngineState state = EngineState.STATE_UNSTARTED;

    // Held here, since TimerService keeps its observers weakly.
    private final TimerObserver statusUpdater = () -> NotificationHelper.updateServiceStatusNotification(MainApplication.context());
    private TimerSubscription statusUpdates;

    private Engine() {
    }

    public static Engine instance() {
        return INSTANCE;
    }


    public boolean isStarted() {
        return state.isStarted();
    }

    public boolean isStarting() {
        return state.isStarting();
    }

    public synchronized void startServices() {
        if (isStarted() || isStarting()) {
            return;
        }
        // Marked starting before any setup, so isStarting reports true while the session is being
        // built.
        state = EngineState.STATE_STARTING;
        Context context = MainApplication.context();
        ConfigurationManager config = ConfigurationManager.instance();
        BTContext ctx = new BTContext();
        // Torrent files live under the app's private files dir in bittorrent/torrents, while data
        // goes to Platforms.data().
        ctx.homeDir = new File(context.getFilesDir(), "bittorrent");
        ctx.torrentsDir = new File(ctx.homeDir, "torrents");
        ctx.dataDir = Platforms.data();
        ctx.interfaces = config.getString(BTEngine.LISTEN_INTERFACES);
        ctx.enableDht = config.getBoolean(BTEngine.ENABLE_DHT);
        BTEngine.ctx = ctx;
        BTEngine engine = BTEngine.getInstance();
        engine.setListener(TransferManager.instance());
        engine.start();
        if (engine.isPaused()) {
            engine.resume();
        }
        state = EngineState.STATE_STARTED;
        NotificationHelper.notify(context, NotificationHelper.createDefaultServiceNotification(context), STATUS_NOTIFICATION_ID);
        // Kept so that stopServices can unsubscribe. stopServices only gets this far after its
        // isStarted check, and that state is set here under the same lock.
        statusUpdates = TimerService.subscribe(statusUpdater, 1);
        LOG.info("Engine started");
    }

    public synchronized void stopServices() {
        if (!isStarted()) {
            return;
        }
        state = EngineState.STATE_STOPPING;
        // The session is paused, not destroyed: every torrent stops, and a later start in this
        // process resumes it (jlibtorrent aborts when a destroyed session is started again).
        BTEngine.getInstance().pause();
        statusUpdates.unsubscribe();
        NotificationHelper.cancelNotification(MainApplication.context(), STATUS_NOTIFICATION_ID);
        state = EngineState.STATE_STOPPED;
        LOG.info("Engine stopped");
    }
}
