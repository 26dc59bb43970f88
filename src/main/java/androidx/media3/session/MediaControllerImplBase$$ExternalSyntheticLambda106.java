/*
 * Consumer of MediaController.Listener that captures the controller, two booleans and an int, and
 * hands all of them plus the cast listener to one of two static targets of
 * MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class MediaControllerImplBase$$ExternalSyntheticLambda106 implements Consumer {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final int f$3;

    @Override
    public final void accept(Object obj) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        boolean z = this.f$1;
        boolean z2 = this.f$2;
        int i = this.f$3;
        MediaController.Listener listener = (MediaController.Listener) obj;
        // Only tag 0 reaches the first target; any other tag reaches the second.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$27H84kJZvXuJE7MFbUlxqotqejs(mediaControllerImplBase, z, z2, i, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$90MATJlr_I82SsJ7Qm1XzSrBKGs(mediaControllerImplBase, z, z2, i, listener);
                return;
        }
    }

    /**
     * The trailing int is the tag, while the int before it is stored as f$3 and forwarded to the
     * target.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda106(MediaControllerImplBase mediaControllerImplBase, boolean z, boolean z2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = i;
    }
}
