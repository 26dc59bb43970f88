package com.draravel.webbiebase.globalUtils.common.platform;

import android.os.Environment;

import com.draravel.webbiebase.gui.services.MainApplication;

import java.io.File;

/**
 * The folders the app keeps its files in: data (the downloads) and temp (the streaming and unzip
 * scratch space, in the app's cache).
 */
public final class Platforms {

    private static final Platforms INSTANCE = new Platforms();

    private final SystemPaths systemPaths = new SystemPaths();

    private Platforms() {
    }

    public static Platforms get() {
        return INSTANCE;
    }

    public SystemPaths systemPaths() {
        return systemPaths;
    }

    public static File data() {
        return INSTANCE.systemPaths.data();
    }

    public static File temp() {
        return INSTANCE.systemPaths.temp();
    }

    public static final class SystemPaths {

        public File data() {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Webbie");
            dir.mkdirs();
            return dir;
        }

        public File temp() {
            File dir = new File(MainApplication.context().getCacheDir(), "temp");
            dir.mkdirs();
            return dir;
        }
    }
}
