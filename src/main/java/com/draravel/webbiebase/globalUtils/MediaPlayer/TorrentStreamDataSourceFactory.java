/*
 * Builds a new TorrentStreamDataSource on every createDataSource() call, passing the same context
 * and torrent file index, so each player source keeps its own open state and pieces tracker.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;

@UnstableApi
public class TorrentStreamDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final int fileIndex;

    public TorrentStreamDataSourceFactory(Context context, int fileIndex) {
        this.context = context;
        this.fileIndex = fileIndex;
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        return new TorrentStreamDataSource(context, fileIndex);
    }
}
