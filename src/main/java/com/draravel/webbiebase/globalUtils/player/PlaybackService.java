/*
 * Runs a media3 MediaSessionService that holds one MediaSession over the ExoPlayer taken from
 * ExoAdapter, and keeps the running service and that session in static fields so the static
 * stopService can reach them. onCreate builds the session, and onGetSession builds it again if
 * releaseSession has cleared it, so a controller that connects after a stop still gets a working
 * session. The session's activity is PlayerActivity, opened through an immutable PendingIntent.
 * stopService and onDestroy release the player and the session, while onTaskRemoved pauses
 * playback and stops the service.
 */
package com.draravel.webbiebase.globalUtils.player;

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

    private static final Logger LOG = Logger.getLogger(PlaybackService.class);

    /**
     * Set in onCreate and onGetSession and cleared by releaseSession; while it is null,
     * stopService does nothing.
     */
    public static PlaybackService INSTANCE;
    private static MediaSession mediaSession;

    /**
     * Each call builds a new session, so callers store the result in mediaSession. The session
     * activity is added only when a launch intent exists.
     */
    private MediaSession getMediaSession() {
        PendingIntent launchIntent = getPlayerLaunchIntent();
        return launchIntent == null
                ? new MediaSession.Builder(this, ExoAdapter.instance().getExoPlayerInstance(this)).build()
                : new MediaSession.Builder(this, ExoAdapter.instance().getExoPlayerInstance(this)).setSessionActivity(launchIntent).build();
    }

    private PendingIntent getPlayerLaunchIntent() {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    public static void stopService() {
        PlaybackService service = INSTANCE;
        if (service == null) return;
        // The shared session and its player end now, so the next controller gets a new one from
        // onGetSession; the service itself stops once no controller is bound to it.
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

    private static void releaseSession() {
        if (mediaSession != null) {
            // The player is released as well as the session, because releasing a media3 session
            // leaves its player running.
            mediaSession.getPlayer().release();
            mediaSession.release();
            mediaSession = null;
        }
        // Cleared even when no session existed, so stopService becomes a no-op until a session is
        // built again.
        INSTANCE = null;
    }

    @Override
    public MediaSession onGetSession(@NonNull MediaSession.ControllerInfo controllerInfo) {
        // After stopService or onDestroy has cleared the session, a newly connecting controller
        // gets a rebuilt one, and INSTANCE points back at this service.
        if (mediaSession == null) {
            INSTANCE = this;
            mediaSession = getMediaSession();
        }
        return mediaSession;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a system restart of the service; START_NOT_STICKY asks the
        // system not to restart it again.
        if (intent == null) return START_NOT_STICKY;
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onTaskRemoved(@Nullable Intent rootIntent) {
        if (mediaSession == null) return;
        Player player = mediaSession.getPlayer();
        if (player.getPlayWhenReady()) player.pause();
        stopSelf();
    }
}
