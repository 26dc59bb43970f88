/*
 * Retries failed player loads at least ten times for every data type, with a delay that grows
 * linearly by 5000 ms per error, and logs each error count.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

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
        LOG.error("Player error. Retry count: " + loadErrorInfo.errorCount);
        // wait 5 seconds longer after each failed attempt
        return loadErrorInfo.errorCount * 5000L;
    }
}
