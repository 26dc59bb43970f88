/*
 * Serves two roles around one PlaybackException. As a Player.Listener event, it forwards the
 * exception and the listener to a tag-selected static target on MediaControllerImplBase or
 * MediaControllerImplLegacy. As a session-side remote controller task, it forwards the exception
 * to a single MediaSessionImpl.PlayerListener target.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda57 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final int $r8$classId;
    public final PlaybackException f$0;

    @Override
    public final void invoke(Object obj) {
        PlaybackException playbackException = this.f$0;
        Player.Listener listener = (Player.Listener) obj;
        // Tags 0 and 1 go to MediaControllerImplBase targets, while tag 2 and all other values go
        // to MediaControllerImplLegacy targets.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$xcXVRhi4O_5jO42T_klcakkGIR0(playbackException, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$SpIaq__TmWltY0gMRAcQ4s41Sz8(playbackException, listener);
                return;
            case 2:
                MediaControllerImplLegacy.$r8$lambda$Js1V2uVCPk8K8dRddrUJHiT0rdc(playbackException, listener);
                return;
            default:
                MediaControllerImplLegacy.$r8$lambda$51rE4nDDepGCnDnDBwEBBXduNzQ(playbackException, listener);
                return;
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The tag is ignored here, so every object runs the same target with (exception,
        // controllerCb, i).
        MediaSessionImpl.PlayerListener.$r8$lambda$AGlR_sz6D1gU6mnA8wOm9Ttk_20(this.f$0, controllerCb, i);
    }

    public MediaControllerImplBase$$ExternalSyntheticLambda57(int i, PlaybackException playbackException) {
        this.$r8$classId = i;
        this.f$0 = playbackException;
    }
}
