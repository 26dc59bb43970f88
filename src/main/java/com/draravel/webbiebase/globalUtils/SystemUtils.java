/*
 * Answers Android version checks and posts work to the main thread or to named background threads.
 * Each HandlerThreadName constant owns one HandlerThread, created and started the first time work
 * is posted to it and reused afterwards. Runnables posted to one name therefore run one at a time,
 * in the order they were posted. The main-thread handler is made when the class loads.
 */
package com.draravel.webbiebase.globalUtils;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Android version checks, and named background threads that work is posted to.
 */
public final class SystemUtils {

    /**
     * One background thread each, started on first use.
     */
    public enum HandlerThreadName {
        MISC, SERVICE, DOWNLOADER, CONFIG_MANAGER;

        private Handler handler;

        /**
         * Synchronized so that two first posts arriving at once cannot start two threads for the
         * same name.
         */
        private synchronized Handler handler() {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("SystemUtils-" + name());
                thread.start();
                // HandlerThread.getLooper waits until the new thread's looper is ready, so the
                // handler is usable as soon as it is returned.
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private SystemUtils() {
    }

    public static boolean hasAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasAndroid13OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static void postToHandler(HandlerThreadName name, Runnable runnable) {
        name.handler().post(runnable);
    }

    /**
     * The delay is counted from the moment of posting, and the work still queues behind whatever
     * that thread is running.
     */
    public static void postToHandlerDelayed(HandlerThreadName name, Runnable runnable, long delayMillis) {
        name.handler().postDelayed(runnable, delayMillis);
    }

    public static void postToUIThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    public static void postToUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }
}
