/*
 * Loosens media3's default retry rules for torrent loads. Each loadable may be retried at least
 * ten times, and the wait before a retry grows by five seconds per error so far, so a read that
 * fails on a piece not yet downloaded gets more time on each try.
 */
package com.draravel.webbiebase.globalUtils.player;

import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.draravel.webbiebase.globalUtils.common.util.Logger;

@UnstableApi
public class TorrentStreamLoadErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {

    private static final Logger LOG = Logger.getLogger(TorrentStreamLoadErrorHandlingPolicy.class);

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return 10;
    }

    @Override
    public long getRetryDelayMsFor(@NonNull LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        long retryDelay;
        LOG.error("Player error. Retry count: " + loadErrorInfo.errorCount);
        // Example: the first error waits 5000 ms and the third waits 15000 ms.
        retryDelay = loadErrorInfo.errorCount * 5000L;
        return retryDelay;
    }
}
