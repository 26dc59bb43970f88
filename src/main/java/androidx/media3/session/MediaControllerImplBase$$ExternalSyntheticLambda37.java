/*
 * Player.Listener event that carries only a PlayerInfo and lets an int tag choose among twenty-two
 * static targets of MediaControllerImplBase, each called with (playerInfo, listener). The
 * PlayerInfo is stored in a final field at construction, so every listener reached through one
 * object receives that same instance, whatever the controller holds when invoke runs.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda37 implements ListenerSet.Event {
    /**
     * Picks one of the targets and stays fixed for the object's lifetime.
     */
    public final int $r8$classId;
    /**
     * The PlayerInfo that every target receives; it is never reassigned after the constructor.
     */
    public final PlayerInfo f$0;

    /**
     * Handles one listener per call, and the stored PlayerInfo is passed along without any check
     * here.
     */
    @Override
    public final void invoke(Object obj) {
        PlayerInfo playerInfo = this.f$0;
        // The cast happens before the switch, so a wrong listener type throws ClassCastException
        // and no target runs.
        Player.Listener listener = (Player.Listener) obj;
        // Tags 0 through 20 each map to their own target, and any other value, such as 21 or -1,
        // reaches the default I0vn target, so an out-of-range tag is not rejected.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$btrCU4VD_TBBW0Y2mJ3wjB6kGrs(playerInfo, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$bAqA6Hpq5_r_Yj5mQCfExqZ3a7E(playerInfo, listener);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$_N92gfbFffTMzVlYfGZXCQLT_Qw(playerInfo, listener);
                return;
            case 3:
                MediaControllerImplBase.$r8$lambda$_5XqqT1om6ooRgtAnJSrI1jd2e8(playerInfo, listener);
                return;
            case 4:
                MediaControllerImplBase.$r8$lambda$n09Mid4tBRXh3yzPb0uNLYcumHs(playerInfo, listener);
                return;
            case 5:
                MediaControllerImplBase.$r8$lambda$4wb9i4_S_KrkX_Flvo_hXlJgrjo(playerInfo, listener);
                return;
            case 6:
                MediaControllerImplBase.$r8$lambda$HTiMrI7gzcVrQ34bnJEajXk31es(playerInfo, listener);
                return;
            case 7:
                MediaControllerImplBase.$r8$lambda$_wZrYMNK7c96_CfOX0UVlr0fu7Y(playerInfo, listener);
                return;
            case 8:
                MediaControllerImplBase.$r8$lambda$FdNjMq1UGzucIWZdu6AnJo3zQGg(playerInfo, listener);
                return;
            case 9:
                MediaControllerImplBase.$r8$lambda$UjqS6POBlNktyvjrlrO0pMNmCpY(playerInfo, listener);
                return;
            case 10:
                MediaControllerImplBase.$r8$lambda$tPSslcskE6VaavpqNv9NNdLDT5M(playerInfo, listener);
                return;
            case 11:
                MediaControllerImplBase.$r8$lambda$pBUC4rtQoMdWCT69U0OiM1va0eQ(playerInfo, listener);
                return;
            case 12:
                MediaControllerImplBase.$r8$lambda$jFYGDd_1VbxE7F0IO8jr1jyn16g(playerInfo, listener);
                return;
            case 13:
                MediaControllerImplBase.$r8$lambda$dpl24_t_3jTO81irIn78lkKVLWY(playerInfo, listener);
                return;
            case 14:
                MediaControllerImplBase.$r8$lambda$87OGeaF_kJq6QzekyxQW1yxNskU(playerInfo, listener);
                return;
            case 15:
                MediaControllerImplBase.$r8$lambda$0XEiRu4fuWxxGGj1KSywqSuylUg(playerInfo, listener);
                return;
            case 16:
                MediaControllerImplBase.$r8$lambda$ulWb_mOOexGy0Tw1yJeHFLwuvWE(playerInfo, listener);
                return;
            case 17:
                MediaControllerImplBase.$r8$lambda$jgh_9P8eYineUKxOGo91bHZl4qA(playerInfo, listener);
                return;
            case 18:
                MediaControllerImplBase.$r8$lambda$Sh_TYvQfNiPn7zobeX_Mvq53DFA(playerInfo, listener);
                return;
            case 19:
                MediaControllerImplBase.$r8$lambda$iKQhlUwM7WADB7OVm9bB4WUhYww(playerInfo, listener);
                return;
            case 20:
                MediaControllerImplBase.$r8$lambda$Vx9EJwvD2U19xPWM4RelHJjcSVQ(playerInfo, listener);
                return;
            // This is the only target for tags above 20 or below 0, so a mistyped tag still calls
            // it silently.
            default:
                MediaControllerImplBase.$r8$lambda$I0vnK82fnEX7NEgs3Xk73fM3njU(playerInfo, listener);
                return;
        }
    }

    /**
     * The int is the tag and comes after the PlayerInfo; for example, (info, 5) makes invoke call
     * the 4wb9 target with (info, listener).
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda37(PlayerInfo playerInfo, int i) {
        this.$r8$classId = i;
        this.f$0 = playerInfo;
    }
}
