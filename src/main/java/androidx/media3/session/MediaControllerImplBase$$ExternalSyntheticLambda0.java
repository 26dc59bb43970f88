/*
 * Wraps one MediaControllerImplBase and an int tag so that one object can serve as a remote
 * session task, a Player.Listener event or a MediaController.Listener consumer. Each of the three
 * entry points reads the same tag and forwards to one static method of MediaControllerImplBase,
 * passing the captured controller first and then the entry point's own arguments. The tag is fixed
 * at construction, so the creator decides which target runs.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda0
    implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, Consumer {
  /**
   * Selects the target in every entry point; a value without an explicit case goes to that
   * method's default branch instead of failing.
   */
  public final int $r8$classId;
  /**
   * Passed as the first argument to every target; set once in the constructor.
   */
  public final MediaControllerImplBase f$0;

  /**
   * The int argument becomes the tag only; no target receives it.
   */
  public MediaControllerImplBase$$ExternalSyntheticLambda0(
      MediaControllerImplBase mediaControllerImplBase, int i) {
    this.$r8$classId = i;
    this.f$0 = mediaControllerImplBase;
  }

  @Override
  public final void run(IMediaSession iMediaSession, int i) {
    // Tags 0 and 7 through 19 have their own targets, and every other tag, including 1 to 6,
    // reaches the default call; for example, tag 7 calls the fU_ target with (controller, session,
    // i), while tag 4 lands in default.
    int i2 = this.$r8$classId;
    MediaControllerImplBase mediaControllerImplBase = this.f$0;
    switch (i2) {
      case 0:
        MediaControllerImplBase.$r8$lambda$BINbmRRodme_86WnSnf9RWLQUEM(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 7:
        MediaControllerImplBase.$r8$lambda$fU_OYS0oplQXMnGvNz7DCM6rFuw(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 8:
        MediaControllerImplBase.$r8$lambda$5RP6V2nSUdjtEETh4n70vPBHaiM(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 9:
        MediaControllerImplBase.$r8$lambda$40PmvvoUsHZrE44Dg6AsE33k3Q0(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 10:
        MediaControllerImplBase.$r8$lambda$zKPge7eTDT7lKOnP4szY15BJW3Y(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 11:
        MediaControllerImplBase.$r8$lambda$937pxbg_sq2eJU5IvckgaUHJqfA(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 12:
        MediaControllerImplBase.$r8$lambda$qjavHwM6xafnDJkujDGBtD_SUok(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 13:
        MediaControllerImplBase.$r8$lambda$5M2bCDCnPCkK8f2gGGrhsGXwn8k(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 14:
        MediaControllerImplBase.$r8$lambda$8lRBLoQNR_9lTuDTP5P5sKWAbFM(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 15:
        MediaControllerImplBase.$r8$lambda$WGDAZtsbteswqE29nBwTj1Ek9YA(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 16:
        MediaControllerImplBase.$r8$lambda$l8uvyUqbt9L3FeAmQUAIRf6Y1dg(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 17:
        MediaControllerImplBase.$r8$lambda$zj010oxA_SyBEYMX6Liup8hXpCc(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 18:
        MediaControllerImplBase.$r8$lambda$jKz6I3HZZbSmiG2_0sKl4yCHa3Q(
            mediaControllerImplBase, iMediaSession, i);
        return;
      case 19:
        MediaControllerImplBase.$r8$lambda$EehQeiyAv_7botemM6_gPkP78xY(
            mediaControllerImplBase, iMediaSession, i);
        return;
      default:
        MediaControllerImplBase.$r8$lambda$0ep9o9F69ol0mr1qqAZ1_2eJGDI(
            mediaControllerImplBase, iMediaSession, i);
        return;
    }
  }

  @Override
  public final void invoke(Object obj) {
    switch (this.$r8$classId) {
      case 1:
        MediaControllerImplBase.$r8$lambda$XkuJmS3BpANQQe738tQwV43FijU(
            this.f$0, (Player.Listener) obj);
        return;
      default:
        MediaControllerImplBase.$r8$lambda$11JNwPjdTyRv15RwntKeCsBwfzA(
            this.f$0, (Player.Listener) obj);
        return;
    }
  }

  @Override
  public final void accept(Object obj) {
    // Tags 2, 3 and 5 are explicit, and any other tag, including 0 and 1, reaches the default call
    // with the argument cast to MediaController.Listener.
    switch (this.$r8$classId) {
      case 2:
        MediaControllerImplBase.$r8$lambda$3148WlrdWh61tce86ii0Pl_QWdA(
            this.f$0, (MediaController.Listener) obj);
        return;
      case 3:
        MediaControllerImplBase.$r8$lambda$kqvDuxDOkEbARTyKdJ74oBOIfFA(
            this.f$0, (MediaController.Listener) obj);
        return;
      case 5:
        MediaControllerImplBase.$r8$lambda$8z_jhRqlTg30g__tL2DhZoXMYTQ(
            this.f$0, (MediaController.Listener) obj);
        return;
      default:
        MediaControllerImplBase.$r8$lambda$Vi3HlqY7hXE4rhUhFYHj6TPwqx0(
            this.f$0, (MediaController.Listener) obj);
        return;
    }
  }
}
