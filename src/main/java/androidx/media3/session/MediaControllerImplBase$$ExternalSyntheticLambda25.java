/*
 * Captures the controller and one int and can act as either a remote session task or a
 * Player.Listener event. Both entry points read the same tag: run has explicit cases for 0, 1, 2,
 * 5 and 7, invoke has them for 3, 4, 6, 8 and 10, and each method sends all other tags to its own
 * default target. The captured int is passed to every target right after the controller.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda25 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    /**
     * Fixed at construction; the two switches share no explicit tag, so an object whose tag has a
     * case in one method reaches the default target if the other method is called.
     */
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final int f$1;

    @Override
    public final void invoke(Object obj) {
        int i = this.f$1;
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // The cast happens before the switch, so an argument that is not a Player.Listener throws
        // before any target runs.
        Player.Listener listener = (Player.Listener) obj;
        switch (this.$r8$classId) {
            case 3:
                MediaControllerImplBase.$r8$lambda$dibmDUnYGdZ_8EIHKwlaLVmG5Sc(mediaControllerImplBase, i, listener);
                return;
            case 4:
                MediaControllerImplBase.$r8$lambda$HYnNaaMNnODKBXfCjivADAcAon8(mediaControllerImplBase, i, listener);
                return;
            case 6:
                MediaControllerImplBase.$r8$lambda$3ovL67X_wnIMrpnonDRBlukiWhs(mediaControllerImplBase, i, listener);
                return;
            case 8:
                MediaControllerImplBase.$r8$lambda$rCTMhJ5YQYmGXFtgmKuoATVcfLA(mediaControllerImplBase, i, listener);
                return;
            case 10:
                MediaControllerImplBase.$r8$lambda$ycOacqYcPY_ABLhql43bPgQK4VA(mediaControllerImplBase, i, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$cbvnKzyfixAkzLjzU_iJCrwShlo(mediaControllerImplBase, i, listener);
                return;
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        int i2 = this.f$1;
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$jME7TdsXUNh9QAmmd1krQ_YMYq8(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$2Rx7_2ZQ3kHQzb87f4yrASemeNo(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$hEGa7qgkA4hvMjQ7OanJwAw7GSs(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.$r8$lambda$qyKKcDWDFZ1_kYew20YrzVjDt_g(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.$r8$lambda$8R3SNHo3VZSJ0q1UvIaq1Cnq5JQ(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$xru5ZDAprilkR7Lx6tAUwtYHZPQ(mediaControllerImplBase, i2, iMediaSession, i);
                return;
        }
    }

    /**
     * The argument order is (value, tag, controller): new (5, 2, c) stores f$1 = 5 and tag 2, so
     * run calls the hEGa target with (c, 5, session, i).
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda25(int i, int i2, MediaControllerImplBase mediaControllerImplBase) {
        this.$r8$classId = i2;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
    }
}
