/*
 * Gives the player a new TorrentStreamDataSource for each createDataSource call, each with the
 * same context and file index, so each new source starts and waits for its own torrent session
 * when it is first opened.
 */
package com.draravel.webbiebase.globalUtils.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;

@UnstableApi
public class TorrentStreamDataSourceFactory implements DataSource.Factory {

    @NonNull private final Context context;
    private final int fileIndex;

    public TorrentStreamDataSourceFactory(@NonNull Context context, int fileIndex){
        this.context = context;
        this.fileIndex = fileIndex;
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        return new TorrentStreamDataSource(context, fileIndex);
    }
}
