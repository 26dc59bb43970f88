/*
 * Captures the controller and one boolean and works as either a remote session task or a
 * Player.Listener event, forwarding the boolean right after the controller to a tag-selected
 * static target of MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda9 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final boolean f$1;

    @Override
    public final void invoke(Object obj) {
        boolean z = this.f$1;
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        Player.Listener listener = (Player.Listener) obj;
        // Only tag 2 has its own event target; tags 0 and 1, which run handles explicitly, reach
        // the default target here.
        switch (this.$r8$classId) {
            case 2:
                MediaControllerImplBase.$r8$lambda$YMwXCsBCDSuqyc45Ulu9fRMnHf8(mediaControllerImplBase, z, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$pNyfu3PwQGO3emZCxlVCBVLGTs8(mediaControllerImplBase, z, listener);
                return;
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        boolean z = this.f$1;
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // Tags 0 and 1 are explicit, and tag 2, the one invoke uses, falls to the wl5l default
        // target.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$grjNwBqGD2hMPCi2vSW8F5U5I6A(mediaControllerImplBase, z, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$2nf0d9hLhozcvWEl3dwXdIDkNdw(mediaControllerImplBase, z, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$wl5lGd31MSgAAJEBOSaLisgOQww(mediaControllerImplBase, z, iMediaSession, i);
                return;
        }
    }

    /**
     * The trailing int is the tag, and the boolean is stored as f$1.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda9(MediaControllerImplBase mediaControllerImplBase, boolean z, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = z;
    }
}
