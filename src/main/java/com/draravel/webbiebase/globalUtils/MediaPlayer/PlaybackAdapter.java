/*
 * Shared state for a player adapter: the activity, view, title, playback and subtitle URIs stored
 * by initializePlayer, plus a pending seek position. Subclasses supply getCurrentPosition and read
 * these protected fields directly.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import androidx.media3.ui.PlayerView;

import com.draravel.webbiebase.gui.activities.PlayerActivity;

public abstract class PlaybackAdapter {
    protected PlayerActivity activity;
    protected String contentTitle;
    protected String subtitleUri;
    protected String playbackUri;
    protected PlayerView playerView;
    /**
     * Pending seek target, passed to the player's seekTo; ExoAdapter applies it only when above 0
     * and resets it after seeking.
     */
    protected long positionAsync;

    public String getContentTitle() {
        return contentTitle;
    }

    public abstract long getCurrentPosition();

    public String getPlaybackUri() {
        return playbackUri;
    }

    public String getSubtitleUri() {
        return subtitleUri;
    }

    protected void initializePlayer(PlayerActivity activity, PlayerView playerView, String contentTitle, String playbackUri, String subtitleUri) {
        this.activity = activity;
        this.playerView = playerView;
        this.contentTitle = contentTitle;
        this.playbackUri = playbackUri;
        this.subtitleUri = subtitleUri;
    }

    public void setPositionAsync(long positionAsync) {
        this.positionAsync = positionAsync;
    }
}
