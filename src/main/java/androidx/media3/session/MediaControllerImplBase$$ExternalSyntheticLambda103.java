/*
 * Remote session task that stores an int and a MediaItem with the controller and forwards them,
 * followed by run's session and int arguments, to one of two static targets of
 * MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class MediaControllerImplBase$$ExternalSyntheticLambda103 implements MediaControllerImplBase.RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final int f$1;
    public final MediaItem f$2;

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        int i2 = this.f$1;
        MediaItem mediaItem = this.f$2;
        // Tag 0 picks the first target, and every other value picks the second.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$FpbKPM47DNkNRkBuTrKlb3HjRf0(mediaControllerImplBase, i2, mediaItem, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$3h2bxXqAzk8L0Ry2hrX5jFWIuQA(mediaControllerImplBase, i2, mediaItem, iMediaSession, i);
                return;
        }
    }

    /**
     * The first int becomes f$1 and the last becomes the tag; for example, (c, 3, item, 0) later
     * runs the first target with (c, 3, item, session, i).
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda103(MediaControllerImplBase mediaControllerImplBase, int i, MediaItem mediaItem, int i2) {
        this.$r8$classId = i2;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
        this.f$2 = mediaItem;
    }
}
