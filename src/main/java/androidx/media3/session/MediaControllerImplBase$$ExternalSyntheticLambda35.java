/*
 * Remote session task that forwards two captured ints, in their stored order, together with run's
 * session and int arguments, to one of three static targets of MediaControllerImplBase.
 */
package androidx.media3.session;

public final class MediaControllerImplBase$$ExternalSyntheticLambda35 implements MediaControllerImplBase.RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final int f$1;
    public final int f$2;

    /**
     * The last int is the tag; the first two become f$1 and f$2 and are passed to the target in
     * that order.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda35(MediaControllerImplBase mediaControllerImplBase, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        int i2 = this.f$1;
        int i3 = this.f$2;
        // Tags 0 and 1 are explicit, and any other tag runs the N0IL target.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$dcLT8fbMpS36AW2OlEB4NpyfCkM(mediaControllerImplBase, i2, i3, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$eN2qwE3WoKtygS0elABSIkZqrDs(mediaControllerImplBase, i2, i3, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$N0IL335z7B_QCgQzQGYQ6gF7uN4(mediaControllerImplBase, i2, i3, iMediaSession, i);
                return;
        }
    }
}
