/*
 * Runnable that calls one of two static methods of MediaControllerImplBase, chosen by the tag,
 * with the captured controller as the only argument.
 */
package androidx.media3.session;

public final class MediaControllerImplBase$$ExternalSyntheticLambda68 implements Runnable {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda68(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
    }

    @Override
    public final void run() {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // Tag 0 selects the first call, and every other value, not just 1, selects the second.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$JozrRlNWXSGbLKKHBURtUrBgq5E(mediaControllerImplBase);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$MLD76tTgUmhI81KQsoOTdvIqILM(mediaControllerImplBase);
                return;
        }
    }
}
