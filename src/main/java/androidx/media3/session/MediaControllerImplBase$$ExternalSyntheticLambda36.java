/*
 * Player.Listener event that does not hold the controller: it passes a captured PlayerInfo and
 * Integer, with the listener, to one of three static targets of MediaControllerImplBase.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda36 implements ListenerSet.Event {
    public final int $r8$classId;
    public final PlayerInfo f$0;
    /**
     * Boxed Integer that is forwarded exactly as stored; no unboxing happens here, so a null
     * reaches the target unchanged.
     */
    public final Integer f$1;

    @Override
    public final void invoke(Object obj) {
        PlayerInfo playerInfo = this.f$0;
        Integer num = this.f$1;
        Player.Listener listener = (Player.Listener) obj;
        // Tags 0 and 1 are explicit, and other values go to the default target.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$QevKeAU_q_J8vUJxPuIi2PCgy9A(playerInfo, num, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$4q0ilS_AaPxZjMfxZTJ1Y3N4PBc(playerInfo, num, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$2rbvden3JbDFueB5vl7PmM_53lU(playerInfo, num, listener);
                return;
        }
    }

    public MediaControllerImplBase$$ExternalSyntheticLambda36(PlayerInfo playerInfo, Integer num, int i) {
        this.$r8$classId = i;
        this.f$0 = playerInfo;
        this.f$1 = num;
    }
}
