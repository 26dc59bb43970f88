/*
 * Reaches the web downloader's YTDLConnection class only by name at runtime, so this class has no
 * compile-time reference to it. Each method loads that class with Class.forName, builds a new
 * instance through its public no-argument constructor, casts it to YTDLConnectionInterface,
 * forwards the same arguments and returns the result unchanged. No instance is cached, so any
 * state kept between calls, for example from buildYoutubeDLRequest to execute, has to live in the
 * returned request object or inside the loaded class. If the class is absent, Class.forName throws
 * ClassNotFoundException, and every method passes it to its caller through throws Exception.
 */
package com.draravel.webbiebase.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.ResultItem;

import java.util.ArrayList;

public class YTDLConnectionHelper implements YTDLConnectionInterface {

    private static YTDLConnectionHelper instance;

    /**
     * Created lazily on the first call. The helper holds no other state, so one copy serves all
     * callers.
     */
    public static YTDLConnectionHelper instance() {
        if (instance == null) instance = new YTDLConnectionHelper();
        return instance;
    }

    @Override
    public void initYoutubeDL(@NonNull Context appContext) throws Exception {
        // A failed lookup, a missing public no-argument constructor, or a class that does not
        // implement YTDLConnectionInterface surfaces here as an exception, and nothing is
        // initialised in that case.
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        inst.initYoutubeDL(appContext);
    }

    @Override
    public void updateYoutubeDL(@NonNull Context appContext) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        inst.updateYoutubeDL(appContext);
    }

    @Override
    public void initFFmpeg(@NonNull Context appContext) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        inst.initFFmpeg(appContext);
    }

    @Override
    public ArrayList<ResultItem> getFromYTDL(@NonNull Context appContext, @NonNull String url, boolean isURL) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        return inst.getFromYTDL(appContext, url, isURL);
    }

    @Override
    public Object buildYoutubeDLRequest(@NonNull Context appContext, @NonNull DownloadItem downloadItem) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        return inst.buildYoutubeDLRequest(appContext, downloadItem);
    }

    @Override
    public String parseYTDLRequestString(Object request) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        return inst.parseYTDLRequestString(request);
    }

    @Override
    public void execute(@NonNull Context appContext, Object request, @NonNull DownloadItem downloadItem) throws Exception {
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        inst.execute(appContext, request, downloadItem);
    }
    
    @Override
    public void destroyProcessById(@NonNull String id) throws Exception {
        // Uses a fresh instance like every other method, so the process can be found only by its
        // id and not through the state of an earlier instance.
        @SuppressLint("PrivateApi") Class<?> cls = Class.forName("com.draravel.webbiebase.webdownloader.core.YTDLConnection");
        YTDLConnectionInterface inst = (YTDLConnectionInterface) cls.getConstructor().newInstance();
        inst.destroyProcessById(id);
    }
}
