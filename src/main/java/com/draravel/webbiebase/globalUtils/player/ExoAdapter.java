/*
 * Drives playback for the player screen through a Media3 MediaController connected to
 * PlaybackService, handed out through a lazily created shared instance. initializePlayer stores
 * the URIs and stream settings first, then startMediaSession builds the controller asynchronously.
 * Once the controller arrives on the main thread, it is bound to the PlayerView, this object is
 * registered as its listener, and the media item is loaded and started. Player callbacks switch
 * the activity's view states, keep the screen on, apply a pending seek and collect embedded text
 * tracks, which the subtitle methods use to enable, disable or swap subtitles. Play time is summed
 * over playing intervals and turned into achievement progress when stopPlaybackService tears the
 * session down.
 */
package com.draravel.webbiebase.globalUtils.player;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.torrentstream.TorrentStream;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.dialogs.SubtitleSelectionDialog;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.FirebaseAnalyticsLogger;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

public class ExoAdapter extends PlaybackAdapter implements Player.Listener {

    /**
     * Volatile so that the double-checked locking in instance() never hands another thread a
     * partly constructed object.
     */
    private static volatile ExoAdapter INSTANCE;
    private static final Logger LOG = Logger.getLogger(ExoAdapter.class);

    private static final Object instanceLock = new Object();

    /**
     * Null until the future from startMediaSession completes; almost every public method returns
     * early or returns 0 while it is null.
     */
    private MediaController mediaController;

    private boolean isStream;
    private TorrentStream torrentStream;

    /**
     * Text track groups of the current tracks. Null until the first onTracksChanged, which
     * toggleSubtitles treats as not ready yet.
     */
    private List<Tracks.Group> embeddedSubs;
    private String uriTorrentSource;
    private int fileIndex;
    /**
     * True while any subtitle is shown. subtitleEmbeddedEnabled separates an embedded track from a
     * side-loaded file, and that decides whether turning subtitles off also rebuilds the media
     * item.
     */
    private boolean subtitleEnabled = false;
    private boolean subtitleEmbeddedEnabled = false;

    /**
     * Wall-clock start of the current playing interval in milliseconds, 0 when none is open.
     * Closed intervals are added to sessionPlaybackDuration: playing from 10000 to 70000 adds
     * 60000.
     */
    private long sessionPlaybackStartTime;
    private long sessionPlaybackDuration;

    private ListenableFuture<MediaController> controllerFuture;

    private boolean checkIfAlbumArtExists() {
        // Any failure to open or read the primary URI counts as having no embedded art, so a
        // random artwork URI is used instead; try-with-resources closes the retriever either way.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(activity, Uri.parse(uriPrimary));
            return retriever.getEmbeddedPicture() != null;
        } catch (Exception e) {
            return false;
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    private void extractEmbeddedSubtitleData() {
        // Tracks can only be read from a connected controller; otherwise embeddedSubs keeps its
        // previous value.
        if (mediaController == null) return;
        embeddedSubs =
                mediaController.getCurrentTracks().getGroups().stream()
                        .filter(ExoAdapter::isEmbeddedSubtitleTrackGroup)
                        .collect(Collectors.toList());
    }

    /**
     * A torrent stream plays from the torrent source URI and everything else plays from the
     * primary URI. Building also has a side effect: a usable subtitle sets subtitleEnabled and
     * shows the subtitle button.
     */
    private MediaItem getMediaItem() {
        final MediaItem.Builder builder = new MediaItem.Builder();
        if (!isStream) builder.setUri(uriPrimary);
        else {
            builder.setUri(uriTorrentSource);
        }
        builder.setMediaMetadata(getMediaMetadata());

        // The subtitle is attached only when the content resolver reports a MIME type for it,
        // because that type becomes the configuration's MIME type.
        if (uriSubtitle != null && activity.getContentResolver().getType(Uri.parse(uriSubtitle)) != null) {
            final MediaItem.SubtitleConfiguration subtitleConfiguration = getSubtitleConfiguration(uriSubtitle);
            if (subtitleConfiguration != null) {
                builder.setSubtitleConfigurations(ImmutableList.of(subtitleConfiguration));
                subtitleEnabled = true;
                activity.toggleSubtitleButton(true);
            }
        }
        return builder.build();
    }

    private MediaMetadata getMediaMetadata() {
        final MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.setDisplayTitle(contentTitle);
        builder.setDescription("Webbie is playing media.");
        // Random artwork is set only when the primary source carries no embedded picture.
        if (!checkIfAlbumArtExists()) builder.setArtworkUri(UIUtils.getRandomMediaUri());
        return builder.build();
    }

    private MediaItem.SubtitleConfiguration getSubtitleConfiguration(final String subtitleUri) {
        try {
            // Any exception while resolving the type or building the configuration yields null,
            // and callers then skip the subtitle. For example, a subtitle ending in .vtt that
            // reports application/octet-stream is given the WebVTT type.
            String mimeType = activity.getContentResolver().getType(Uri.parse(subtitleUri));
            // Generic binary type with a .vtt extension is treated as WebVTT
            if ("application/octet-stream".equals(mimeType)
                    && FilenameUtils.getExtension(subtitleUri).equals("vtt")) {
                mimeType = MimeTypes.TEXT_VTT;
            }
            return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUri))
                    .setMimeType(mimeType)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    public static ExoAdapter instance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (INSTANCE == null) {
            synchronized (instanceLock) {
                if (INSTANCE == null) {
                    INSTANCE = new ExoAdapter();
                }
            }
        }
        return INSTANCE;
    }

    private static boolean isEmbeddedSubtitleTrackGroup(final Tracks.Group group) {
        // A group counts as a subtitle group when its track type is text, whatever its format.
        return group.getMediaTrackGroup().type == C.TRACK_TYPE_TEXT;
    }

    private static void incrementLostInTranslationAchievement() {
        // Reads the stored progress and writes it back one higher. Callers post this to the MISC
        // handler thread instead of running it on the caller's thread.
        AchievementsInfo.setProgress(AchievementsInfo.LOST_IN_TRANSLATION,
                AchievementsInfo.LOST_IN_TRANSLATION.getProgress() + 1, true);
    }

    private static void incrementPipProAchievement() {
        AchievementsInfo.setProgress(AchievementsInfo.PIP_PRO, AchievementsInfo.PIP_PRO.getProgress() + 1, true);
    }

    @Override
    public long getCurrentPosition() {
        if (mediaController == null) return 0;
        return mediaController.getCurrentPosition();
    }

    public long getDuration() {
        if (mediaController == null) return 0;
        // Returns 0 before the controller is connected; after that it returns whatever the
        // controller reports, including its unknown-duration value.
        return mediaController.getDuration();
    }

    @OptIn(markerClass = UnstableApi.class)
    public ExoPlayer getExoPlayerInstance(Context context) {
        final AudioAttributes audioAttributes =
                new AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build();
        // Use a single builder to pass both audio attributes and media source factory
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);

        // Set audio attributes with handleAudioFocus parameter
        playerBuilder.setAudioAttributes(audioAttributes, /* handleAudioFocus= */ true);

        // Configure media source factory
        if (!isStream) playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(context));
        else {
            // A torrent stream is read progressively through the torrent data source for the
            // chosen fileIndex, with its own load-error policy.
            ProgressiveMediaSource.Factory progressiveMediaSourceFactory =
                    new ProgressiveMediaSource.Factory(
                            new TorrentStreamDataSourceFactory(context, fileIndex));
            progressiveMediaSourceFactory.setLoadErrorHandlingPolicy(
                    new TorrentStreamLoadErrorHandlingPolicy());
            playerBuilder.setMediaSourceFactory(progressiveMediaSourceFactory);
        }

        // Build the player with all configurations
        final ExoPlayer player = playerBuilder.build();
        // Without a secondary URI, the player is returned with no source set.
        if (getUriSecondary() == null || getUriSecondary().isEmpty()) return player;
        // With a secondary URI, both URIs are loaded over HTTP as progressive sources and merged,
        // so their tracks play side by side as one item. The source is set here, but the player is
        // not prepared.
        ProgressiveMediaSource primaryMediaSource =
                new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                        .createMediaSource(MediaItem.fromUri(getUriPrimary()));

        ProgressiveMediaSource secondaryMediaSource =
                new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                        .createMediaSource(MediaItem.fromUri(getUriSecondary()));
        // Merge primary and secondary media sources
        player.setMediaSource(new MergingMediaSource(primaryMediaSource, secondaryMediaSource));
        return player;
    }

    public void initializePlayer(
            PlayerActivity activity,
            PlayerView playerView,
            String contentTitle,
            String uriPrimary,
            String uriSecondary,
            boolean isStream,
            String uriSubtitle,
            String uriTorrentSource,
            int fileIndex) {
        // Stores the shared fields and the stream settings. The subtitle flags are reset so each
        // new item starts with subtitles off, and startMediaSession reads all of these values.
        super.initializePlayer(
                activity, playerView, contentTitle, uriPrimary, uriSecondary, uriSubtitle);
        this.activity = activity;
        this.isStream = isStream;
        this.uriTorrentSource = uriTorrentSource;
        this.fileIndex = fileIndex;
        this.subtitleEnabled = false;
        this.subtitleEmbeddedEnabled = false;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        // The buffering state shows view 0, and every other state shows view 2.
        int playbackState = mediaController.getPlaybackState();
        PlayerActivity playerActivity = this.activity;
        if (playbackState == Player.STATE_BUFFERING) playerActivity.changeView(0);
        else playerActivity.changeView(2);

        // Becoming playing opens an interval, and stopping closes it by adding the elapsed time.
        if (isPlaying) sessionPlaybackStartTime = System.currentTimeMillis();
        else {
            // The zero check skips a stop that has no recorded start, such as the first callback,
            // so no time since the epoch is added.
            if (sessionPlaybackStartTime != 0) {
                sessionPlaybackDuration +=
                        (System.currentTimeMillis() - sessionPlaybackStartTime);
                sessionPlaybackStartTime = 0;
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // The screen stays on only while the player is ready or buffering.
        playerView.setKeepScreenOn(playbackState == Player.STATE_READY ||
                playbackState == Player.STATE_BUFFERING);
        // positionAsync is a restore point recorded before the media was ready. It is applied on
        // the first READY, and setCurrentPosition then clears it, so later READY transitions after
        // buffering do not jump back.
        if (playbackState != Player.STATE_READY || positionAsync <= 0L) return;
        // If the playback is ready and async position available then seek
        // to the given position
        setCurrentPosition(positionAsync);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        Context context = activity.getApplicationContext();
        UIUtils.showShortMessage(context, "Some error occurred!!");
        // The failure controls offer Retry.
        activity.changeView(1);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
        // Embedded subtitle groups are refreshed before the view check, so they stay current even
        // without a view.
        extractEmbeddedSubtitleData();
        if (playerView == null) return;
        // The picture-in-picture button is shown only when the current tracks include video, so
        // audio-only media hides it.
        if (playerView.findViewById(R.id.exo_pip) != null)
            playerView
                    .findViewById(R.id.exo_pip)
                    .setVisibility(
                            mediaController.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO)
                                    ? View.VISIBLE
                                    : View.GONE);
    }

    public void resumePlaybackExternally() {
        if (mediaController == null) return;
        mediaController.setPlayWhenReady(true);
    }

    public void selectEmbeddedSubtitleTrack(Tracks.Group selectedSubtitleGroup) {
        if (mediaController == null) return;
        // Re-enables text tracks and forces the first track of the chosen group.
        mediaController.setTrackSelectionParameters(
                mediaController.getTrackSelectionParameters()
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(
                                new TrackSelectionOverride(
                                        selectedSubtitleGroup.getMediaTrackGroup(), 0))
                        .build());
        // Marking the subtitle as embedded makes a later toggleSubtitles only disable the text
        // track instead of reloading the media item.
        subtitleEmbeddedEnabled = true;
        subtitleEnabled = true;
        activity.toggleSubtitleButton(true);
    }

    public void setCurrentPosition(long position) {
        // Negative positions are ignored. A successful seek clears any pending restore position so
        // onPlaybackStateChanged does not seek again.
        if (mediaController != null && position >= 0) {
            mediaController.seekTo(position);
            positionAsync = 0L;
        }
    }

    public void setExternalSubtitle(Uri uri) {
        if (mediaController == null || uri == null) return;
        uriSubtitle = uri.toString();
        MediaItem.SubtitleConfiguration subtitleConfiguration = getSubtitleConfiguration(uriSubtitle);
        // Replacing the media item restarts playback from the start, so the position is captured
        // first and restored after the swap.
        long position = mediaController.getCurrentPosition();
        if (subtitleConfiguration != null && mediaController.getCurrentMediaItem() != null) {
            // Text tracks are re-enabled because toggleSubtitles may have disabled them.
            mediaController.setTrackSelectionParameters(
                    mediaController.getTrackSelectionParameters()
                            .buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                            .build());
            mediaController.setMediaItem(
                    mediaController
                            .getCurrentMediaItem()
                            .buildUpon()
                            .setSubtitleConfigurations(ImmutableList.of(subtitleConfiguration))
                            .build());
            mediaController.seekTo(position);
        }
        // The flags and button are set even when no configuration could be built or no item is
        // loaded.
        subtitleEnabled = true;
        activity.toggleSubtitleButton(true);
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC,
                ExoAdapter::incrementLostInTranslationAchievement);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void setResizeMode(float aspectRatio) {
        if (mediaController == null) return;
        if (playerView == null) return;

        // Wider-than-square content is zoomed to fill the view and shows the move controls; for
        // example, 16/9 ≈ 1.78 zooms, while 1.0 or less fits.
        if (aspectRatio > 1f) {
            playerView.setResizeMode(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            activity.toggleMoveControlsVisibility(true);
        } else {
            playerView.setResizeMode(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT);
            activity.toggleMoveControlsVisibility(false);
        }
    }

    public void setTorrentStream(TorrentStream stream) {
        // The previous stream is stopped before it is replaced, so at most one stream is held
        // here.
        if (torrentStream != null) torrentStream.stopStream();
        torrentStream = stream;
    }

    public boolean shouldEnterPip() {
        // The achievement is posted on every call, whatever the returned answer.
        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, ExoAdapter::incrementPipProAchievement);
        // Picture-in-picture is allowed only with a connected controller whose current tracks
        // include video.
        return mediaController != null
                && mediaController.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void startMediaSession() {
        // Shows view state 0 and stops any running PlaybackService before a controller is
        // connected to it.
        activity.changeView(0);
        PlaybackService.stopService();
        SessionToken sessionToken =
                new SessionToken(activity, new ComponentName(activity, PlaybackService.class));
        controllerFuture =
                new MediaController.Builder(activity, sessionToken).buildAsync();
        controllerFuture.addListener(
                () -> {
                    // This listener is called on the main thread once the future from
                    // buildAsync() is complete.
                    try {
                        // Check if the activity is in a suitable state to proceed. If not, abandon early.
                        if (controllerFuture.isCancelled() ||
                                activity == null ||
                                activity.isFinishing() ||
                                playerView == null) {
                            return; // Guard clause to prevent work on a null/defunct view.
                        }

                        // Safely get the instance from the future.
                        // This method should not block as the future is already complete.
                        mediaController = controllerFuture.get();

                        // If controller acquisition failed, return immediately
                        if (mediaController == null) {
                            activity.changeView(1);
                            UIUtils.showShortMessage(MainApplication.context(), R.string.general_error);
                            return;
                        }

                        // Set the player so the controls can start processing.
                        playerView.setPlayer(mediaController);
                        SubtitleView subtitleView = playerView.getSubtitleView();
                        if (subtitleView != null) {
                            // White text with transparent background and window and no edge.
                            subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, 0, 0, 0, Color.WHITE, null));
                        }
                        // Set controls for gesture swipe.
                        activity.setSwipeControlsPlayer(mediaController);

                        // Attach necessary listeners for player events and UI state.
                        mediaController.addListener(this);

                        // Only single-URI content gets its media item here; with a secondary URI,
                        // no item is set on the controller at this point.
                        if (getUriSecondary() == null) {
                            // Load the primary media item.
                            mediaController.setMediaItem(getMediaItem());
                        }

                        // Check for a primary URL to act upon.
                        final String primaryUrl = uriPrimary;
                        // A primary URI that matches a web URL counts as a stream start for
                        // analytics and the count achievements.
                        if (primaryUrl != null && Patterns.WEB_URL.matcher(primaryUrl).matches()) {
                            // For web URLs, offload analytics logging to a background thread.
                            SystemUtils.postToHandler(
                                    SystemUtils.HandlerThreadName.MISC,
                                    () -> {
                                        FirebaseAnalyticsLogger.logStreamStarted(activity, getContentTitle(), true);
                                        AchievementsInfo.incrementCountAchievements(null);
                                    });
                        }
                        // Prepares and starts playback right after the item is set.
                        startPlayback();
                    } catch (ExecutionException | InterruptedException e) {
                        // A failed build shows the error view, while a cancellation is only logged
                        // because the session is being abandoned.
                        LOG.error(e.getMessage());
                        activity.changeView(1);
                    } catch (CancellationException e) {
                        LOG.warn("MediaController initialization was cancelled.");
                    }
                },
                ContextCompat.getMainExecutor(activity));
    }

    public void startPlayback() {
        if (mediaController == null) return;
        // Prepare comes before play-when-ready; stopPlayback later stops the controller while
        // keeping it.
        mediaController.prepare();
        mediaController.setPlayWhenReady(true);
    }

    public void stopPlayback() {
        if (mediaController == null) return;
        mediaController.stop();
    }

    /**
     * Pending position, view, service, controller future and torrent are torn down first. Session
     * time is then added up on the calling thread, so an interval that is still playing is closed
     * before the total is used, and the achievements are updated on the MISC thread.
     */
    public void stopPlaybackService() {
        // Reset the Position
        positionAsync = 0L;

        // Stop keeping the screen on
        if (playerView != null) {
            playerView.setKeepScreenOn(false);
            // Dropping the view makes onTracksChanged return early and makes a still-pending
            // controller listener abandon its work.
            playerView = null;
        }

        if (PlaybackService.INSTANCE != null) PlaybackService.stopService();

        // Releases the controller if it was built, or cancels the build if it is still pending.
        if (controllerFuture != null) MediaController.releaseFuture(controllerFuture);

        if (torrentStream != null) {
            torrentStream.stopStream();
            torrentStream = null;
        }

        if (sessionPlaybackStartTime != 0L) {
            sessionPlaybackDuration += (System.currentTimeMillis()
                    - sessionPlaybackStartTime);
            sessionPlaybackStartTime = 0;
        }
        // Whole seconds, truncated: 95500 ms becomes 95.
        final int duration = (int) (sessionPlaybackDuration / 1000L);
        sessionPlaybackDuration = 0;
        // Torrent playback and web-URL playback both count as streams. The duration and this flag
        // are copied into finals because the fields are reset before the posted task runs.
        final boolean countsAsStream = isStream ||
                (uriPrimary != null && Patterns.WEB_URL.matcher(uriPrimary).matches());
        SystemUtils.postToHandler(
                SystemUtils.HandlerThreadName.MISC,
                () -> {
                    AchievementsInfo.setProgress(AchievementsInfo.BINGE_WATCHER,
                            AchievementsInfo.BINGE_WATCHER.getProgress() + duration, true);
                    if (countsAsStream) {
                        AchievementsInfo.setProgress(AchievementsInfo.POPCORN_TIME,
                                AchievementsInfo.POPCORN_TIME.getProgress() + duration, true);
                    }
                });
    }

    public void toggleSubtitles() {
        if (mediaController == null) return;
        // Embedded tracks have not been reported yet, so the user is asked to wait.
        if (embeddedSubs == null) {
            UIUtils.showShortMessage(activity, R.string.please_wait);
            return;
        }
        // With no subtitle loaded and none enabled, the selection dialog opens and playback pauses
        // while the user chooses.
        if (uriSubtitle == null && !subtitleEnabled) {
            SubtitleSelectionDialog.newInstance(activity, embeddedSubs, isStream, uriPrimary)
                    .show(activity.getSupportFragmentManager());
            mediaController.pause();
        } else {
            // Any other state turns subtitles off by disabling every text track.
            mediaController.setTrackSelectionParameters(
                    mediaController.getTrackSelectionParameters()
                            .buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                            .build());
            subtitleEnabled = false;
            activity.toggleSubtitleButton(false);
            UIUtils.showShortMessage(activity, "Subtitles disabled.");
            // An embedded track needs only the flag cleared, because the media item never changed.
            if (subtitleEmbeddedEnabled) {
                subtitleEmbeddedEnabled = false;
            } else {
                mediaController.pause();
                // A side-loaded file is removed by clearing uriSubtitle, so getMediaItem builds
                // the item without it. The position is restored and playback resumes.
                uriSubtitle = null;
                long position = mediaController.getCurrentPosition();
                mediaController.setMediaItem(getMediaItem());
                mediaController.seekTo(position);
                mediaController.play();
            }
        }
    }
}
