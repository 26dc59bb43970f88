/*
 * Holds the activity, view, title and URIs shared by playback adapters, plus a pending restore
 * position, and leaves reading the current position to subclasses.
 */
package com.draravel.webbiebase.globalUtils.player;

import androidx.media3.ui.PlayerView;

import com.draravel.webbiebase.gui.activities.PlayerActivity;

public abstract class PlaybackAdapter {

    protected PlayerActivity activity;

    protected PlayerView playerView;
    protected String contentTitle;
    protected String uriPrimary;
    protected String uriSecondary;
    protected String uriSubtitle;

    /**
     * Set by setPositionAsync; ExoAdapter seeks to it once playback is ready if it is above 0,
     * then clears it.
     */
    protected long positionAsync;

    public String getContentTitle() {
        return contentTitle;
    }

    public abstract long getCurrentPosition();

    public String getUriPrimary() {
        return uriPrimary;
    }

    public String getUriSecondary() {
        return uriSecondary;
    }

    public String getUriSubtitle() {
        return uriSubtitle;
    }

    /**
     * Stores the references as given, with no checks, so any of them may be null.
     */
    public void initializePlayer(
            final PlayerActivity activity,
            final PlayerView playerView,
            final String contentTitle,
            final String uriPrimary,
            final String uriSecondary,
            final String uriSubtitle) {
        this.activity = activity;
        this.playerView = playerView;
        this.contentTitle = contentTitle;
        this.uriPrimary = uriPrimary;
        this.uriSecondary = uriSecondary;
        this.uriSubtitle = uriSubtitle;
    }

    public void setPositionAsync(final long positionAsync) {
        // -1 means no position to restore
        if (positionAsync == -1L) return;
        // Any other value is stored, so 0 replaces an earlier pending position and prevents the
        // seek.
        this.positionAsync = positionAsync;
    }
}
