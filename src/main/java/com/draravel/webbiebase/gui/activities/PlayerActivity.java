/*
 * Coordinates local playback, casting and the playback history around shared singletons. onCreate
 * reads the extras and finishes at once if there is neither a URI nor a torrent source. It then
 * wires the overlay buttons the layout may contain and calls startPlaybackSession, which hands the
 * view and sources to ExoAdapter. A cast listener is registered only between onResume and onPause.
 * setCastSession and loadRemoteMedia move playback to CastAdapter, with the media served by the
 * local server, while changeView switches the visible overlay. onStop records title, sources,
 * duration and position for non-stream plays, and stops the playback service only when finishing.
 */
package com.draravel.webbiebase.gui.activities;

import android.app.PictureInPictureParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Player;
import androidx.mediarouter.app.MediaRouteButton;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.repository.PlaybackHistoryRepository;
import com.draravel.webbiebase.databinding.ActivityPlayerBinding;
import com.draravel.webbiebase.globalUtils.player.ExoAdapter;
import com.draravel.webbiebase.globalUtils.player.PlayerSwipeControlsListener;
import com.draravel.webbiebase.gui.dialogs.BroadcastDialog;
import com.draravel.webbiebase.databinding.ViewPlayerCastControlsBinding;
import com.draravel.webbiebase.globalUtils.cast.CastAdapter;
import com.draravel.webbiebase.globalUtils.cast.SessionManagerListenerImpl;
import com.draravel.webbiebase.globalUtils.server.ServerInstance;
import com.draravel.webbiebase.gui.dialogs.SubtitleCastSelectionDialog;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Plays a file or a web address (EXTRA_URI, with EXTRA_URI_SECONDARY as a separate audio source
 * and EXTRA_SUBTITLE_LINK as a subtitle), or streams a torrent's file while it downloads
 * (EXTRA_TORRENT_SOURCE and EXTRA_FILE_INDEX), through ExoAdapter and its media session. The
 * position is kept in the playback history when playback stops.
 */
public class PlayerActivity extends AppCompatActivity {

    /**
     * Extras read from the launching intent. EXTRA_POSITION is the start position given to
     * ExoAdapter and is -1 when absent; EXTRA_FILE_INDEX defaults to 0.
     */
    public static final String EXTRA_CONTENT_TITLE = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_CONTENT_TITLE";
    public static final String EXTRA_URI = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_URI";
    public static final String EXTRA_URI_SECONDARY = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_URI_SECONDARY";
    public static final String EXTRA_SUBTITLE_LINK = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_SUBTITLE_LINK";
    public static final String EXTRA_TORRENT_SOURCE = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_TORRENT_SOURCE";
    public static final String EXTRA_FILE_INDEX = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_FILE_INDEX";
    public static final String EXTRA_POSITION = "com.draravel.webbiebase.EXTRA_PLAYER_ACTIVITY_POSITION";

    private ActivityPlayerBinding binding;
    private PlayerSwipeControlsListener swipeControls;
    private String title;
    private String uri;
    private String uriSecondary;
    private String subtitle;
    /**
     * True when a torrent source is given; such plays get no history entry in onStop.
     */
    private boolean stream;
    private ViewPlayerCastControlsBinding castControls;
    private CastContext castContext;
    private CastSession castSession;
    private SessionManagerListenerImpl castListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra(EXTRA_CONTENT_TITLE);
        uri = getIntent().getStringExtra(EXTRA_URI);
        uriSecondary = getIntent().getStringExtra(EXTRA_URI_SECONDARY);
        subtitle = getIntent().getStringExtra(EXTRA_SUBTITLE_LINK);
        String torrentSource = getIntent().getStringExtra(EXTRA_TORRENT_SOURCE);
        stream = torrentSource != null;
        // Returning here is enough: finish() called from onCreate skips onStart, onResume, onPause
        // and onStop, which would otherwise use the still-unset castContext.
        if (uri == null && !stream) {
            finish();
            return;
        }
        swipeControls = new PlayerSwipeControlsListener(this, binding.activityPlayerSwipeControlsView);
        binding.activityPlayerPlayerView.setOnTouchListener(swipeControls);
        binding.activityPlayerBack.setOnClickListener(v -> finish());
        binding.activityPlayerRetry.setOnClickListener(v -> startPlaybackSession());
        // Each overlay control is looked up by id and may be missing from the layout, so each one
        // is wired only if it is found.
        View exit = findViewById(R.id.exo_exit);
        if (exit != null) {
            exit.setOnClickListener(v -> finish());
        }
        View broadcast = findViewById(R.id.exo_broadcast);
        if (broadcast != null) {
            // The dialog is built at click time, so it gets the subtitle current at that moment,
            // including one set later by setExternalSubtitle.
            broadcast.setOnClickListener(v -> BroadcastDialog.newInstance(this, uri, subtitle).show(getSupportFragmentManager()));
        }
        TextView titleView = findViewById(R.id.exo_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        MediaRouteButton castButton = findViewById(R.id.media_route_button);
        if (castButton != null) {
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), castButton);
        }
        View subtitles = findViewById(R.id.exo_external_subtitle);
        if (subtitles != null) {
            subtitles.setOnClickListener(v -> ExoAdapter.instance().toggleSubtitles());
        }
        // Unlike the overlay controls, the cast controls and the cast subtitle button below are
        // used without a null check, so the layout must contain them.
        castControls = ViewPlayerCastControlsBinding.bind(findViewById(R.id.activity_player_cast_controls));
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), castControls.activityPlayerCastMediaRouteButton);
        castContext = CastContext.getSharedInstance(this);
        castListener = new SessionManagerListenerImpl(this, castContext);
        castControls.activityPlayerCastExit.setOnClickListener(v -> finish());
        castControls.activityPlayerCastStop.setOnClickListener(v -> castContext.getSessionManager().endCurrentSession(true));
        findViewById(R.id.activity_player_cast_subtitles).setOnClickListener(v ->
                SubtitleCastSelectionDialog.newInstance(this, uri).show(getSupportFragmentManager()));
        // The start position is handed to ExoAdapter before the session starts; -1 means none was
        // passed.
        ExoAdapter.instance().setPositionAsync(getIntent().getLongExtra(EXTRA_POSITION, -1L));
        startPlaybackSession();
    }

    /**
     * Plays here, on this screen's view; after a cast session the player is attached to it again.
     */
    public void startPlaybackSession() {
        ExoAdapter adapter = ExoAdapter.instance();
        // The torrent source and file index are read from the intent on each call, so the retry
        // button replays with the launch values.
        adapter.initializePlayer(this, binding.activityPlayerPlayerView, title, uri, uriSecondary, stream, subtitle,
                getIntent().getStringExtra(EXTRA_TORRENT_SOURCE), getIntent().getIntExtra(EXTRA_FILE_INDEX, 0));
        adapter.startMediaSession();
    }

    /**
     * 0 loading, 1 error (retry or leave), 2 playing, 3 playing on a cast receiver.
     */
    public void changeView(int state) {
        // States 0 to 2 each show one of these three views. For state 3 the cast controls show and
        // the player view is INVISIBLE, which keeps its size while hidden. Any other value hides
        // all of them.
        binding.activityPlayerLoading.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        binding.activityPlayerFailureControls.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.activityPlayerPlayerView.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.activity_player_cast_controls).setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the cast listener is registered only while this screen is in
        // front.
        castContext.getSessionManager().addSessionManagerListener(castListener, CastSession.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        castContext.getSessionManager().removeSessionManagerListener(castListener, CastSession.class);
    }

    /**
     * The session the media plays in on a receiver; null when it plays here.
     */
    public void setCastSession(CastSession session) {
        // Kept here and in CastAdapter; loadRemoteMedia returns early while it is null.
        castSession = session;
        CastAdapter.instance().setCastSession(session);
        if (session != null) {
            // Only the device label changes here; playback moves in loadRemoteMedia.
            castControls.activityPlayerCastDevice.setText(getString(R.string.casting_to, session.getDeviceName()));
        }
    }

    /**
     * Serves the media on the local server and has the receiver play it from where it was.
     */
    public void loadRemoteMedia() {
        if (castSession == null) {
            return;
        }
        // The local server is started before CastAdapter loads the media on the receiver.
        ServerInstance.instance().start(this);
        toggleBroadcastIcon(true);
        CastAdapter adapter = CastAdapter.instance();
        adapter.initializePlayer(this, binding.activityPlayerPlayerView, title, uri, uriSecondary, subtitle);
        adapter.loadRemoteMedia();
    }

    public void toggleSubtitleButton(boolean on) {
        View subtitles = findViewById(R.id.exo_external_subtitle);
        if (subtitles != null) {
            // Half alpha marks the subtitle as off; the button stays clickable either way.
            subtitles.setAlpha(on ? 1f : 0.5f);
        }
    }

    public void toggleMoveControlsVisibility(boolean visible) {
        View move = findViewById(R.id.exo_move_controls);
        if (move != null) {
            move.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The broadcast button shows whether the media is being served to other devices.
     */
    public void toggleBroadcastIcon(boolean on) {
        View broadcast = findViewById(R.id.exo_broadcast);
        if (broadcast != null) {
            broadcast.setAlpha(on ? 1f : 0.5f);
        }
    }

    public void setSwipeControlsPlayer(Player player) {
        // Swipe gestures act on whichever player was passed most recently.
        swipeControls.setPlayer(player);
    }

    public void setExternalSubtitle(Uri subtitleUri) {
        // Stored so later history entries and the broadcast dialog use the new subtitle.
        subtitle = subtitleUri.toString();
        ExoAdapter.instance().setExternalSubtitle(subtitleUri);
    }

    /**
     * Leaving the app while a video plays continues it in a small window.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // PictureInPictureParams and this enterPictureInPictureMode overload need API 26 (O);
        // below that level nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ExoAdapter.instance().shouldEnterPip()) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ExoAdapter adapter = ExoAdapter.instance();
        // Written on every stop, including a move to the background, so an interrupted play keeps
        // its position.
        if (!stream && uri != null) {
            new PlaybackHistoryRepository(WebbieDatabase.getDatabase(this).playbackHistoryDao())
                    .insert(title, uri, uriSecondary, subtitle, adapter.getDuration(), adapter.getCurrentPosition());
        }
        // Only a finishing activity stops the service; a plain stop, such as leaving for another
        // app, leaves it running.
        if (isFinishing()) {
            adapter.stopPlaybackService();
        }
    }
}
