package com.draravel.webbiebase.globalUtils.common.transfers;

/**
 * Where a transfer stands. Torrents, HTTP, subtitle and web downloads share these states.
 */
public enum TransferState {
    WAITING,
    CHECKING,
    DOWNLOADING_METADATA,
    DOWNLOADING,
    FINISHING,
    FINISHED,
    SEEDING,
    PAUSED,
    STOPPED,
    CANCELED,
    ERROR,
    ERROR_MOVING_INCOMPLETE,
    SCANNING,
    UNCOMPRESSING,
    COMPLETE;

    /**
     * Actively getting data: checking, fetching metadata or downloading.
     */
    public static boolean isDownloading(TransferState state) {
        return state == CHECKING || state == DOWNLOADING_METADATA || state == DOWNLOADING;
    }

    public static boolean isPaused(TransferState state) {
        return state == PAUSED || state == STOPPED;
    }

    public static boolean isSeeding(TransferState state) {
        return state == SEEDING;
    }

    /**
     * All the data is there: finished, seeding or complete.
     */
    public static boolean isCompleted(TransferState state) {
        return state == FINISHED || state == SEEDING || state == COMPLETE;
    }

    public static boolean isErrored(TransferState state) {
        return state == ERROR || state == ERROR_MOVING_INCOMPLETE;
    }
}
