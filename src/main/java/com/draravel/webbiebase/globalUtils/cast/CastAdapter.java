package com.draravel.webbiebase.globalUtils.cast;

import android.net.Uri;

import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.player.PlaybackAdapter;
import com.draravel.webbiebase.globalUtils.server.ServerInstance;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The player side of a cast session: the playing media is handed to the receiver as addresses on
 * the local server (ServerInstance), from the position the local player left it at.
 */
public class CastAdapter extends PlaybackAdapter {

    private static final long SUBTITLE_TRACK_ID = 1;
    private static CastAdapter instance;
    private CastSession castSession;

    public static synchronized CastAdapter instance() {
        if (instance == null) {
            instance = new CastAdapter();
        }
        return instance;
    }

    public void setCastSession(CastSession castSession) {
        this.castSession = castSession;
    }

    private RemoteMediaClient client() {
        return castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    /**
     * The receiver's position while it plays, else the position it is to start from.
     */
    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = client();
        return client != null && client.getMediaInfo() != null ? client.getApproximateStreamPosition() : positionAsync;
    }

    public MediaInfo getMediaInfo() {
        RemoteMediaClient client = client();
        return client != null ? client.getMediaInfo() : null;
    }

    /**
     * Loads the primary media (and the subtitle, when there is one) on the receiver from the
     * pending position.
     */
    public void loadRemoteMedia() {
        RemoteMediaClient client = client();
        if (client == null || uriPrimary == null) {
            return;
        }
        String stream = ServerInstance.getServerUriForAsset(activity, 0, uriPrimary);
        List<MediaTrack> tracks = new ArrayList<>();
        if (uriSubtitle != null) {
            tracks.add(new MediaTrack.Builder(SUBTITLE_TRACK_ID, MediaTrack.TYPE_TEXT)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setName(Uri.parse(uriSubtitle).getLastPathSegment())
                    .setContentId(ServerInstance.getServerUriForAsset(activity, 0, uriSubtitle))
                    .build());
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(stream)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(MimeDetector.getMimeType(FilenameUtils.getExtension(uriPrimary)))
                .setMediaTracks(tracks)
                .build();
        // The subtitle track is made active with the load itself, so it applies to this media.
        client.load(mediaInfo, true, positionAsync, uriSubtitle != null ? new long[]{SUBTITLE_TRACK_ID} : null, null);
    }

    /**
     * The chosen file becomes the subtitle track; the media is loaded again where it plays now.
     */
    public void setExternalSubtitle(Uri subtitleUri) {
        uriSubtitle = subtitleUri.toString();
        setPositionAsync(getCurrentPosition());
        loadRemoteMedia();
    }

    /**
     * An empty list turns the subtitles off.
     */
    public void selectEmbeddedSubtitleTrack(long[] trackIds) {
        RemoteMediaClient client = client();
        if (client != null) {
            client.setActiveMediaTracks(trackIds);
        }
    }
}
