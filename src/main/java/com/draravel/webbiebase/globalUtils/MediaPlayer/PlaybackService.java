/*
 * Hosts the Media3 session that ExoAdapter's controller connects to, using the player that the
 * ExoAdapter singleton builds. The session and the running instance are kept in static fields so
 * that stopService can end them from outside. onCreate, or onGetSession after a release, builds a
 * new session, and releaseSession frees the player together with the session.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.PlayerActivity;

public class PlaybackService extends MediaSessionService {
    /**
     * Static so that stopService and releaseSession can reach it without an instance; null once
     * released.
     */
    private static MediaSession mediaSession;
    private final static Logger LOG = Logger.getLogger(PlaybackService.class);
    public static PlaybackService INSTANCE;


    /**
     * Building the session calls back into ExoAdapter, so the adapter's stream settings must be
     * set first. The session activity lets a tap on the media notification open PlayerActivity.
     */
    private MediaSession getMediaSession() {
        PendingIntent pendingIntent = getPlayerLaunchIntent();
        if (pendingIntent == null) {
            return new MediaSession.Builder(this, ExoAdapter.instance().getExoPlayerInstance(this)).build();
        }
        return new MediaSession.Builder(this, ExoAdapter.instance().getExoPlayerInstance(this)).setSessionActivity(pendingIntent).build();
    }

    private PendingIntent getPlayerLaunchIntent() {
        Intent sessionIntent = new Intent(this, PlayerActivity.class);
        sessionIntent.setAction(Intent.ACTION_MAIN);
        sessionIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The intent is immutable with request code 0, so repeated calls describe the same pending
        // intent.
        return PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static void stopService() {
        if (INSTANCE == null) return;
        // The session ends now and the running service stops once no controller is bound to it.
        PlaybackService service = INSTANCE;
        releaseSession();
        service.stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        mediaSession = getMediaSession();
    }

    @Override
    public void onDestroy() {
        releaseSession();
        super.onDestroy();
    }

    /**
     * Releases the player before the session that wraps it, and clears INSTANCE even when no
     * session existed.
     */
    private static void releaseSession() {
        if (mediaSession != null) {
            mediaSession.getPlayer().release();
            mediaSession.release();
            mediaSession = null;
        }
        INSTANCE = null;
    }

    @Override
    public MediaSession onGetSession(@NonNull MediaSession.ControllerInfo controllerInfo) {
        // A controller that connects after the session was released gets a newly built session.
        if (mediaSession == null) {
            INSTANCE = this;
            mediaSession = getMediaSession();
        }
        return mediaSession;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means a restart without a command, so the system is told not to restart
        // the service again.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(@Nullable Intent rootIntent) {
        if (mediaSession == null) {
            return;
        }
        Player player = mediaSession.getPlayer();
        if (player.getPlayWhenReady()) {
            player.pause();
        }
        stopSelf();
    }
}
