/*
 * Stand-in for the Cast framework (Cast devices are outside devices; see framework/CastContext):
 * what a receiver is asked to play, an address and its tracks.
 */
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public final class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    /**
     * Stored but never read, since this stub has no getStreamType or getContentType, both of which
     * the Cast MediaInfo provides.
     */
    private int streamType;
    private String contentType;
    private List<MediaTrack> mediaTracks = new ArrayList<>();

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    public static final class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> tracks) {
            info.mediaTracks = new ArrayList<>(tracks);
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
