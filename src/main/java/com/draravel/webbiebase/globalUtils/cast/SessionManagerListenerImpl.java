/*
 * Moves playback between the local player and a Cast device as the session lifecycle advances.
 * When a session starts, the local position goes to CastAdapter and local playback stops; once it
 * has started, the session is stored on the activity and remote media loads. When the session
 * ends, the cast position goes back to ExoAdapter and the local server stops. After it has ended,
 * the stored session is cleared and local playback restarts.
 */
package com.draravel.webbiebase.globalUtils.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.globalUtils.server.ServerInstance;
import com.draravel.webbiebase.gui.activities.PlayerActivity;

public class SessionManagerListenerImpl implements SessionManagerListener<CastSession> {
    private static final Logger LOG = Logger.getLogger(PlayerActivity.class);
    /**
     * Used only to turn a start-failure status code into a cast reason code for the log.
     */
    private final CastContext castContext;
    private final PlayerActivity activity;

    public SessionManagerListenerImpl(PlayerActivity activity, CastContext castContext) {
        this.activity = activity;
        this.castContext = castContext;
    }

    @Override
    public void onSessionEnded(@NonNull CastSession session, int error) {
        activity.invalidateOptionsMenu();
        // The stored session is cleared before local playback restarts.
        activity.setCastSession(null);
        activity.startPlaybackSession();
        activity.changeView(2);
    }

    @Override
    public void onSessionEnding(@NonNull CastSession session) {
        final RemoteMediaClient client = session.getRemoteMediaClient();
        // Without a remote media client this returns early, leaving the local position, broadcast
        // icon and server as they were.
        if (client == null) return;

        // The reverse of the copy in onSessionStarting: the cast position is handed back to the
        // local adapter before the session closes.
        ExoAdapter.instance().setPositionAsync(CastAdapter.instance().getCurrentPosition());
        activity.toggleBroadcastIcon(false);
        ServerInstance.stop();
    }

    /**
     * Resume failures, resuming and suspension take no action, so the activity's stored session
     * stays as it was.
     */
    @Override
    public void onSessionResumeFailed(@NonNull CastSession session, int error) {
    }

    @Override
    public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
        activity.invalidateOptionsMenu();
        activity.setCastSession(session);
    }

    @Override
    public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {

    }

    @Override
    public void onSessionStartFailed(@NonNull CastSession session, int error) {
        // Only the converted reason code is logged, not the raw status code.
        final int code = castContext.getCastReasonCodeForCastStatusCode(error);
        LOG.error("Cast session start failed: "+code);
    }

    @Override
    public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
        // Returns before any state changes when no activity is held.
        if (this.activity == null) return;
        activity.setCastSession(session);
        activity.changeView(3);
        // Remote media loads last, after the session has been stored on the activity.
        activity.loadRemoteMedia();
    }

    @Override
    public void onSessionStarting(@NonNull CastSession session) {
        activity.changeView(0);
        // The local position is read before the playback service is stopped on the next line.
        CastAdapter.instance().setPositionAsync(ExoAdapter.instance().getCurrentPosition());
        ExoAdapter.instance().stopPlaybackService();
    }

    @Override
    public void onSessionSuspended(@NonNull CastSession session, int reason) {

    }
}
