/*
 * Adapts MediaControllerImplBase into a Guava Function over MediaItem: apply casts its input to
 * MediaItem and returns whatever the tag-selected static target of MediaControllerImplBase returns
 * for (controller, item).
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class MediaControllerImplBase$$ExternalSyntheticLambda102 implements Function {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;

    @Override
    public final Object apply(Object obj) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        MediaItem mediaItem = (MediaItem) obj;
        // Tags 0 to 4 each pick a target, and any other value, including a negative one, uses the
        // default target; an input that is not a MediaItem fails at the cast above before any
        // target runs.
        switch (this.$r8$classId) {
            case 0:
                return MediaControllerImplBase.$r8$lambda$89y5dvZMq5KsUTaueII995N5Do4(mediaControllerImplBase, mediaItem);
            case 1:
                return MediaControllerImplBase.$r8$lambda$2XZvSSFpv70Hyd4Xk0iBGg8NyCs(mediaControllerImplBase, mediaItem);
            case 2:
                return MediaControllerImplBase.$r8$lambda$mKNxbrlW4OemVh2_GCCmdbzs82I(mediaControllerImplBase, mediaItem);
            case 3:
                return MediaControllerImplBase.$r8$lambda$3xC9qFKEIbaAoF0UwJXghzmlF40(mediaControllerImplBase, mediaItem);
            case 4:
                return MediaControllerImplBase.$r8$lambda$cT2dJpDiqmoNm1_H5ZcSfDGZ9B0(mediaControllerImplBase, mediaItem);
            default:
                return MediaControllerImplBase.$r8$lambda$JRBECUZwYfJGj3zBiDhsrFXLxBM(mediaControllerImplBase, mediaItem);
        }
    }

    /**
     * The int is stored as the tag only and is not forwarded to targets.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda102(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
    }
}
