/*
 * Drives media playback for a PlayerActivity through a Media3 MediaController bound to
 * PlaybackService, and reacts to player events as that controller's listener. initializePlayer
 * must run first to store the activity, view, URIs and stream settings. startMediaSession then
 * builds the controller asynchronously, attaches it to the view, sets the media item and starts
 * playback. PlaybackService asks this same singleton for its ExoPlayer, so isStream and fileIndex
 * decide between local and torrent-backed sources. Subtitle state lives in subtitleUri,
 * subtitleEnabled and subtitleEmbeddedEnabled, which the subtitle methods read and change
 * together, and stopPlaybackService tears down the service, controller future and torrent stream.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.github.se_bastiaan.torrentstream.TorrentStream;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.gui.dialogs.SubtitleSelectionDialog;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

public class ExoAdapter extends PlaybackAdapter implements Player.Listener {
    /**
     * Single shared adapter, created lazily by instance() and read by PlaybackService as well as
     * the player screen.
     */
    private static volatile ExoAdapter INSTANCE;
    private final static Logger LOG = Logger.getLogger(ExoAdapter.class);
    private final static Object instanceLock = new Object();

    /**
     * The adapter owns this stream: setTorrentStream stops the previous one and
     * stopPlaybackService stops and clears it.
     */
    private TorrentStream torrentStream;
    private MediaController mediaController;
    /**
     * Used as the media item URI instead of playbackUri when isStream is true.
     */
    private String torrentSourceUri;
    /**
     * Passed to TorrentStreamDataSourceFactory so the player reads that file of the torrent.
     */
    private int fileIndex;
    private boolean isStream;
    /**
     * Stays null until the first track change after a controller exists; toggleSubtitles treats
     * null as having no subtitles.
     */
    private List<Tracks.Group> embeddedSubs;
    private ListenableFuture<MediaController> controllerFuture;
    /**
     * True while any subtitle, external or embedded, is shown; toggleSubtitles uses it to choose
     * between opening the picker and turning subtitles off.
     */
    private boolean subtitleEnabled = false;
    /**
     * Marks the shown subtitle as an embedded track, so turning it off needs only a
     * track-selection change and no reload of the media item.
     */
    private boolean subtitleEmbeddedEnabled = false;

    /**
     * Opens playbackUri with MediaMetadataRetriever and reports whether it carries an embedded
     * picture. Any failure, such as an unreadable URI, yields false, and the retriever is released
     * in every case.
     */
    private boolean checkIfAlbumArtExists() {
        boolean exists = false;
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(activity, Uri.parse(playbackUri));
            exists = metadataRetriever.getEmbeddedPicture() != null;
        } catch (Exception ignored) {
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return exists;
    }

    @OptIn(markerClass = UnstableApi.class)
    private void extractEmbeddedSubtitleData() {
        if (mediaController == null) return;
        List<Tracks.Group> availableTracks = mediaController.getCurrentTracks().getGroups();
        // Keeps only the track groups of text type, which are the embedded subtitle tracks offered
        // in the picker.
        embeddedSubs = availableTracks.stream().filter(trackGroup -> trackGroup.getMediaTrackGroup().type == C.TRACK_TYPE_TEXT).collect(Collectors.toList());
    }

    /**
     * Builds the item from torrentSourceUri when streaming and from playbackUri otherwise. An
     * external subtitle is attached only when the content resolver reports a MIME type for it and
     * a configuration can be built. In that case subtitleEnabled is set and the subtitle button is
     * switched on; otherwise the flags are left unchanged.
     */
    private MediaItem getMediaItem() {
        MediaItem.Builder builder = new MediaItem.Builder();
        if (!isStream) {
            builder.setUri(playbackUri);
        } else {
            builder.setUri(torrentSourceUri);
        }
        builder.setMediaMetadata(getMediaMetadata());
        if (subtitleUri != null) {
            if (activity.getContentResolver().getType(Uri.parse(subtitleUri)) != null) {
                MediaItem.SubtitleConfiguration configuration = getSubtitleConfiguration(subtitleUri);
                if (configuration != null) {
                    builder.setSubtitleConfigurations(ImmutableList.of(configuration));
                    this.subtitleEnabled = true;
                    activity.toggleSubtitleButton(true);
                }
            }
        }
        return builder.build();
    }

    private MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder metadata = new MediaMetadata.Builder();
        metadata.setDisplayTitle(contentTitle);
        metadata.setDescription("Webbie is playing media.");
        // Random artwork is set only when the media has no embedded picture of its own.
        if (!checkIfAlbumArtExists()) {
            metadata.setArtworkUri(UIUtils.getRandomMediaUri());
        }
        return metadata.build();
    }

    /**
     * Takes the MIME type the content resolver reports for the file. Any exception makes this
     * return null, which every caller checks before using the result.
     */
    private MediaItem.SubtitleConfiguration getSubtitleConfiguration(String subtitleFileUri) {
        try {
            String mimeType = activity.getContentResolver().getType(Uri.parse(subtitleFileUri));
            if ("application/octet-stream".equals(mimeType) && FilenameUtils.getExtension(subtitleFileUri).equals("vtt")) {
                // A .vtt file reported as octet stream is treated as WebVTT
                mimeType = MimeTypes.TEXT_VTT;
            }
            return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleFileUri))
                    .setMimeType(mimeType)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns the shared adapter, creating it on the first call; state from an earlier playback
     * stays until initializePlayer overwrites it.
     */
    public static ExoAdapter instance() {
        if (INSTANCE == null) {
            synchronized (instanceLock) {
                INSTANCE = new ExoAdapter();
            }
        }
        return INSTANCE;
    }

    @Override
    public long getCurrentPosition() {
        // Reports 0 until the controller has connected.
        if (mediaController == null) return 0;
        return mediaController.getCurrentPosition();
    }


    /**
     * Called by PlaybackService when it builds its session, so isStream and fileIndex must already
     * hold this playback's values.
     */
    @OptIn(markerClass = UnstableApi.class)
    public ExoPlayer getExoPlayerInstance(Context context) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // Passing true lets the player request and handle audio focus on its own.
        builder.setAudioAttributes(audioAttributes, true);
        if (!isStream) {
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(context));
        } else {
            // Streams are read as progressive media through the torrent data source for fileIndex,
            // with a custom load-error policy.
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new TorrentStreamDataSourceFactory(context, fileIndex));
            mediaSourceFactory.setLoadErrorHandlingPolicy(new TorrentStreamLoadErrorHandlingPolicy());
            builder.setMediaSourceFactory(mediaSourceFactory);
        }
        return builder.build();
    }

    /**
     * Must be called before startMediaSession. It stores the new content's settings and resets
     * both subtitle flags, so nothing is carried over from the previous file.
     */
    public void initializePlayer(PlayerActivity activity, PlayerView playerView, String contentTitle, String playbackUri, boolean isStream, String subtitleUri, String torrentSourceUri, int fileIndex) {
        super.initializePlayer(activity, playerView, contentTitle, playbackUri, subtitleUri);

        this.activity = activity;
        this.isStream = isStream;
        this.torrentSourceUri = torrentSourceUri;
        this.fileIndex = fileIndex;
        this.subtitleEnabled = false;
        this.subtitleEmbeddedEnabled = false;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
        // View 0 is the same one startMediaSession shows while connecting; any state other than
        // buffering shows view 2.
        if (mediaController.getPlaybackState() == Player.STATE_BUFFERING) {
            activity.changeView(0);
        } else {
            activity.changeView(2);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // The screen stays on only while ready or buffering; idle and ended let it sleep.
        playerView.setKeepScreenOn(playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING);
        // A position handed in through setPositionAsync is applied at the first READY.
        // setCurrentPosition resets it to 0, so it applies only once: for example, 90000 seeks to
        // 90 s a single time.
        if (playbackState == Player.STATE_READY && this.positionAsync > 0) {
            setCurrentPosition(this.positionAsync);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        UIUtils.showShortMessage(activity.getApplicationContext(), "Some error occurred!!");
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
        // The embedded list is recomputed on every track change, so the picker always sees the
        // current item's tracks.
        extractEmbeddedSubtitleData();
        if (this.playerView != null) {
            View subtitleButton = this.playerView.findViewById(R.id.subtitle_button);
            if (subtitleButton != null) {
                Tracks mediaTracks = mediaController.getCurrentTracks();
                // The subtitle button is hidden for audio-only media and shown when a video track
                // exists.
                subtitleButton.setVisibility(mediaTracks.containsType(C.TRACK_TYPE_VIDEO) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void resumePlaybackExternally() {
        if (mediaController == null) return;
        mediaController.setPlayWhenReady(true);
    }

    /**
     * Re-enables the text track type and forces track 0 of the given group. Setting both flags
     * makes the next toggle only disable text tracks, without reloading the media item.
     */
    public void selectEmbeddedSubtitleTrack(Tracks.Group trackGroup) {
        if (mediaController == null) return;

        mediaController.setTrackSelectionParameters(
                mediaController.getTrackSelectionParameters().buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), 0))
                        .build()
        );
        this.subtitleEmbeddedEnabled = true;
        this.subtitleEnabled = true;
        activity.toggleSubtitleButton(true);
    }

    public void setCurrentPosition(long positionAsync) {
        // Negative positions are ignored. Clearing positionAsync keeps onPlaybackStateChanged from
        // seeking again at a later READY.
        if (mediaController == null || positionAsync < 0) return;
        mediaController.seekTo(positionAsync);
        this.positionAsync = 0;
    }

    /**
     * Attaches an external subtitle by rebuilding the current media item with it. Replacing the
     * item restarts playback, so the position is read beforehand and sought back to afterwards.
     * The flags and button are set even when no configuration or current item exists.
     */
    public void setExternalSubtitle(Uri subtitle) {
        if (this.mediaController == null || subtitle == null) return;
        this.subtitleUri = subtitle.toString();
        MediaItem.SubtitleConfiguration configuration = getSubtitleConfiguration(this.subtitleUri);
        long currentPosition = this.mediaController.getCurrentPosition();
        if (configuration != null && this.mediaController.getCurrentMediaItem() != null) {
            mediaController.setTrackSelectionParameters(
                    mediaController.getTrackSelectionParameters().buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                            .build()
            );
            mediaController.setMediaItem(
                    mediaController.getCurrentMediaItem().buildUpon()
                            .setSubtitleConfigurations(ImmutableList.of(configuration))
                            .build()
            );
            mediaController.seekTo(currentPosition);
        }
        this.subtitleEnabled = true;
        activity.toggleSubtitleButton(true);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void setResizeMode(float aspectRatio) {
        if (mediaController != null && this.playerView != null) {
            // An aspect ratio above 1 zooms and shows the move controls; 16:9 gives about 1.78 and
            // zooms. A ratio of 1 or below fits the whole frame.
            if (aspectRatio > 1.0f) {
                this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                activity.toggleMoveControlsVisibility(true);
            } else {
                this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                activity.toggleMoveControlsVisibility(false);
            }
        }
    }

    /**
     * The previous stream is stopped before it is replaced, so at most one stream runs through the
     * adapter.
     */
    public void setTorrentStream(TorrentStream torrentStream) {
        if (this.torrentStream != null) {
            this.torrentStream.stopStream();
        }
        this.torrentStream = torrentStream;
    }


    public boolean shouldEnterPip() {
        // Picture-in-picture is offered only when the current tracks contain video.
        return mediaController != null && mediaController.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO);
    }

    /**
     * Shows the connecting view and stops any running service, then asks for a controller bound to
     * PlaybackService. The listener runs on the thread that completes the future.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void startMediaSession() {
        activity.changeView(0);
        PlaybackService.stopService();
        SessionToken sessionToken = new SessionToken(this.activity, new ComponentName(this.activity, PlaybackService.class));
        controllerFuture = new MediaController.Builder(this.activity, sessionToken).buildAsync();
        controllerFuture.addListener(() -> {
            try {
                mediaController = controllerFuture.get();
                if (mediaController == null) {
                    // View 1 is shown whenever the controller cannot be obtained, here and in the
                    // catch below.
                    activity.changeView(1);
                    UIUtils.showShortMessage(MainApplication.context(), "Some error occurred!!");
                    return;
                }
                this.playerView.setPlayer(mediaController);

                SubtitleView subtitleView = this.playerView.getSubtitleView();
                if (subtitleView != null) {
                    // White text on a transparent background and window, with no edge effect.
                    subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, null));
                }
                this.activity.setSwipeControlsPlayer(mediaController);
                // The listener is added before the media item is set, so the item's first track
                // and state events reach this adapter.
                this.mediaController.addListener(this);
                this.mediaController.setMediaItem(getMediaItem());
                startPlayback();
            } catch (ExecutionException | InterruptedException e) {
                LOG.error(e.getMessage());
                activity.changeView(1);
            }
        }, MoreExecutors.directExecutor());
    }

    public void startPlayback() {
        if (mediaController == null) return;
        // Prepares and then asks to play as soon as ready.
        mediaController.prepare();
        mediaController.setPlayWhenReady(true);
    }

    public void stopPlayback() {
        if (this.mediaController == null) return;
        this.mediaController.stop();
    }

    /**
     * Clears the pending seek and drops the view reference, so initializePlayer must supply a new
     * view before the next session. It then stops the service, releases the controller future and
     * stops the torrent stream.
     */
    public void stopPlaybackService() {
        this.positionAsync = 0;

        if (this.playerView != null) {
            this.playerView.setKeepScreenOn(false);
            this.playerView = null;
        }


        if (PlaybackService.INSTANCE != null) {
            PlaybackService.stopService();
        }
        if (this.controllerFuture != null) {
            MediaController.releaseFuture(controllerFuture);
        }
        if (this.torrentStream != null) {
            this.torrentStream.stopStream();
            this.torrentStream = null;
        }
    }

    /**
     * Does nothing without a controller and reports that there are no subtitles until tracks are
     * known. With no subtitle shown, it opens the picker and pauses playback. Otherwise it
     * disables text tracks and updates the flags and button.
     */
    public void toggleSubtitles() {
        if (mediaController == null) return;
        if (embeddedSubs == null) {
            UIUtils.showShortMessage(this.activity, R.string.no_subtitles);
            return;
        }
        if (this.subtitleUri == null && !this.subtitleEnabled) {
            SubtitleSelectionDialog
                    .newInstance(this.activity, embeddedSubs, this.isStream, this.playbackUri)
                    .show(this.activity.getSupportFragmentManager());
            mediaController.pause();
        } else {
            mediaController.setTrackSelectionParameters(
                    mediaController.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
            );
            this.subtitleEnabled = false;
            activity.toggleSubtitleButton(false);

            UIUtils.showShortMessage(this.activity, "Subtitles disabled.");

            // An embedded track only needs its flag cleared. An external subtitle is dropped by
            // clearing subtitleUri and rebuilding the item without it, then seeking back to the
            // saved position and resuming.
            if (this.subtitleEmbeddedEnabled) {
                this.subtitleEmbeddedEnabled = false;
            } else {
                mediaController.pause();
                this.subtitleUri = null;
                long currentPosition = this.mediaController.getCurrentPosition();
                mediaController.setMediaItem(getMediaItem());
                mediaController.seekTo(currentPosition);
                mediaController.play();
            }
        }
    }
}
