package com.draravel.webbiebase.webdownloader.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.draravel.webbiebase.core.YTDLConnectionInterface;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.Format;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.gui.helpers.WorkerProgress;
import com.draravel.webbiebase.gui.services.WorkerDownload;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;
import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.YoutubeDLRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The web-downloader module's side of YTDLConnectionHelper: lists what yt-dlp finds at an address
 * and downloads a DownloadItem in its chosen format, reporting each line it prints as a
 * WorkerProgress. Processes are kept by the library under the item's id, so any instance can stop
 * them.
 */
public class YTDLConnection implements YTDLConnectionInterface {

    public YTDLConnection() {
    }

    @Override
    public void initYoutubeDL(@NonNull Context appContext) throws Exception {
        YoutubeDL.getInstance().init(appContext);
    }

    /**
     * The program is the machine's own, kept up to date with it; this only checks that it runs.
     */
    @Override
    public void updateYoutubeDL(@NonNull Context appContext) throws Exception {
        YoutubeDL.getInstance().init(appContext);
    }

    /**
     * yt-dlp finds the machine's ffmpeg by itself.
     */
    @Override
    public void initFFmpeg(@NonNull Context appContext) {
    }

    @Override
    public ArrayList<ResultItem> getFromYTDL(@NonNull Context appContext, @NonNull String url, boolean isURL) throws Exception {
        YoutubeDLRequest request = new YoutubeDLRequest(url)
                .addOption("-J")
                .addOption("--no-warnings")
                .addOption(isURL ? "--yes-playlist" : "--no-playlist");
        JSONObject info = new JSONObject(YoutubeDL.getInstance().execute(request, null, null));
        ArrayList<ResultItem> items = new ArrayList<>();
        JSONArray entries = info.optJSONArray("entries");
        if (entries == null) {
            items.add(toResultItem(info));
        } else {
            for (int i = 0; i < entries.length(); i++) {
                items.add(toResultItem(entries.getJSONObject(i)));
            }
        }
        return items;
    }

    private static ResultItem toResultItem(JSONObject info) {
        ResultItem item = new ResultItem(info.isNull("webpage_url") ? text(info, "url") : text(info, "webpage_url"),
                text(info, "title"), text(info, "uploader"), text(info, "thumbnail"), text(info, "duration_string"),
                info.isNull("webpage_url_domain") ? text(info, "extractor") : text(info, "webpage_url_domain"));
        JSONArray formats = info.optJSONArray("formats");
        for (int i = 0; formats != null && i < formats.length(); i++) {
            JSONObject format = formats.optJSONObject(i);
            String vcodec = text(format, "vcodec");
            item.formats.add(new Format(text(format, "format_id"), text(format, "ext"),
                    "none".equals(vcodec) ? null : vcodec,
                    format.optLong("filesize", format.optLong("filesize_approx", 0))));
        }
        return item;
    }

    /**
     * A field's text; null when yt-dlp left it out or gave null.
     */
    private static String text(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    /**
     * Downloads into the folder WorkerDownload makes for the item under the cache, from where it
     * moves the files to the item's download folder.
     */
    @Override
    public Object buildYoutubeDLRequest(@NonNull Context appContext, @NonNull DownloadItem downloadItem) {
        File directory = WorkerDownload.getTemporaryDirectory(downloadItem);
        YoutubeDLRequest request = new YoutubeDLRequest(downloadItem.getUrl())
                .addOption("--newline")
                .addOption("--no-playlist")
                .addOption("--no-mtime");
        if (downloadItem.getFormat() != null && downloadItem.getFormat().getFormatId() != null) {
            request.addOption("-f", downloadItem.getFormat().getFormatId());
        }
        return request.addOption("-P", directory.getAbsolutePath()).addOption("-o", "%(title)s.%(ext)s");
    }

    @Override
    public String parseYTDLRequestString(Object request) {
        return String.join(" ", ((YoutubeDLRequest) request).buildCommand());
    }

    /**
     * A download stopped by destroyProcessById fails with the message CANCELED.
     */
    @Override
    public void execute(@NonNull Context appContext, Object request, @NonNull DownloadItem downloadItem) throws Exception {
        try {
            YoutubeDL.getInstance().execute((YoutubeDLRequest) request, String.valueOf(downloadItem.getId()), (progress, line) -> {
                EventBus.getDefault().post(new WorkerProgress(downloadItem.getId(), progress, line));
                NotificationHelper.updateDownloadWorkerNotification(appContext, downloadItem.getId(), line, progress,
                        WorkerDownload.runningYTDLInstances.size(), downloadItem.getTitle());
            });
        } catch (YoutubeDL.CanceledException e) {
            throw new Exception(TransferState.CANCELED.name());
        }
    }

    @Override
    public void destroyProcessById(@NonNull String id) {
        YoutubeDL.getInstance().destroyProcessById(id);
    }
}
