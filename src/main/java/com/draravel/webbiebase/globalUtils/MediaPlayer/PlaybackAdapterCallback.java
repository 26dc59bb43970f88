/*
 * Interface for playback adapter callbacks that declares no methods.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

public interface PlaybackAdapterCallback {
}
