/*
 * Two values telling whether playback is local or remote.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

public enum PlaybackLocation {
    LOCAL,
    REMOTE;
}
