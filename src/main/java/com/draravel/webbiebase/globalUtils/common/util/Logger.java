/*
 * Gives each class its own logger, whose tag is fixed once from the class's simple name. Every
 * level method passes the tag, the message and any throwable straight to the matching
 * android.util.Log call.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import android.util.Log;

/**
 * Writes to the Android log under the simple name of the class that asked for it.
 */
public final class Logger {

    private final String tag;

    private Logger(Class<?> clazz) {
        this.tag = clazz.getSimpleName();
    }

    /**
     * Builds a new instance on each call; nothing is cached.
     */
    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void info(String message, Throwable e) {
        Log.i(tag, message, e);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
