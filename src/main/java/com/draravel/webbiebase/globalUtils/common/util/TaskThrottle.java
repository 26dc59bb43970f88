package com.draravel.webbiebase.globalUtils.common.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets a named task run at most once in a given interval.
 */
public final class TaskThrottle {

    private static final Map<String, Long> LAST_SUBMISSIONS = new HashMap<>();

    private TaskThrottle() {
    }

    /**
     * True, and the time noted, when the task last ran at least minIntervalMillis ago (or never);
     * false otherwise.
     */
    public static synchronized boolean isReadyToSubmitTask(String taskName, int minIntervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_SUBMISSIONS.get(taskName);
        if (last != null && now - last < minIntervalMillis) {
            return false;
        }
        LAST_SUBMISSIONS.put(taskName, now);
        return true;
    }
}
