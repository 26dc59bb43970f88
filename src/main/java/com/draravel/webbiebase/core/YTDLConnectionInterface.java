/*
 * Contract between the core app and the web downloader's YTDL implementation: setup, updates, info
 * lookup, request building, execution and stopping a process by id.
 */
package com.draravel.webbiebase.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.ResultItem;

import java.util.ArrayList;

public interface YTDLConnectionInterface {

    void initYoutubeDL(@NonNull Context appContext) throws Exception;
    void updateYoutubeDL(@NonNull Context appContext) throws Exception;
    void initFFmpeg(@NonNull Context appContext) throws Exception;
    ArrayList<ResultItem> getFromYTDL(@NonNull Context appContext, @NonNull String url, boolean isURL) throws Exception;
    /**
     * Requests travel as Object, so the implementer picks the concrete type and must accept back
     * whatever it returned.
     */
    Object buildYoutubeDLRequest(@NonNull Context appContext, @NonNull DownloadItem downloadItem) throws Exception;
    String parseYTDLRequestString(Object request) throws Exception;
    void execute(@NonNull Context appContext, Object request, @NonNull DownloadItem downloadItem) throws Exception;

    void destroyProcessById(@NonNull String id) throws Exception;
}
