/*
 * Iteration-finished callback for a ListenerSet that forwards each listener and its FlagSet to a
 * static target on either MediaControllerImplBase or MediaControllerImplLegacy, chosen by the tag.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda16 implements ListenerSet.IterationFinishedEvent {
    public final int $r8$classId;
    public final MediaController.MediaControllerImpl f$0;

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaController.MediaControllerImpl mediaControllerImpl = this.f$0;
        // The tag also decides the cast of the stored controller: tag 0 casts it to
        // MediaControllerImplBase and any other tag casts it to MediaControllerImplLegacy, so
        // pairing a tag with the other implementation throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$djTlFqtJnxV5C7wIKdNIgTYwp_A((MediaControllerImplBase) mediaControllerImpl,
                        (Player.Listener) obj, flagSet);
                return;
            default:
                MediaControllerImplLegacy.$r8$lambda$oPmZdahTy8fhT67y11Dy87UblI4((MediaControllerImplLegacy) mediaControllerImpl,
                        (Player.Listener) obj, flagSet);
                return;
        }
    }

    public MediaControllerImplBase$$ExternalSyntheticLambda16(MediaController.MediaControllerImpl mediaControllerImpl, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImpl;
    }
}
