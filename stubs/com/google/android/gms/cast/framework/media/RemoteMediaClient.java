/*
 * Stand-in for the Cast framework (Cast devices are outside devices; see ../CastContext): the
 * receiver's player. Loaded media plays on from its start position as time passes.
 */
package com.google.android.gms.cast.framework.media;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

public class RemoteMediaClient {

    private MediaInfo mediaInfo;
    private long position;
    private long playingSince = -1;
    private long[] activeTrackIds = new long[0];

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        this.mediaInfo = mediaInfo;
        this.position = playPosition;
        this.playingSince = autoplay ? SystemClock.uptimeMillis() : -1;
        this.activeTrackIds = activeTrackIds != null ? activeTrackIds.clone() : new long[0];
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getApproximateStreamPosition() {
        return playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
    }

    public void setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds.clone();
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
