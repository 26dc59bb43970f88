package com.draravel.webbiebase;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's audio output, played at the media's own pace as on a device: the play head moves on
 * with the clock while the track plays (or plays out what it holds after stop), never past what was
 * written. Robolectric's own output counts every written frame as played at once, so a file played
 * many times faster than real time. Registered in robolectric.properties.
 */
@Implements(AudioTrack.class)
public class ShadowPacedAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private boolean started;
    private long playedFrames;
    private long lastNanos;

    @Override
    @Implementation
    protected void play() {
        super.play();
        started = true;
        lastNanos = System.nanoTime();
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = System.nanoTime();
        int state = track.getPlayState();
        if (state == AudioTrack.PLAYSTATE_PLAYING || (state == AudioTrack.PLAYSTATE_STOPPED && started)) {
            playedFrames += (now - lastNanos) * track.getSampleRate() / 1_000_000_000L;
        }
        lastNanos = now;
        // A flush empties what was written, and the head starts again from it.
        playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
        return (int) playedFrames;
    }
}
