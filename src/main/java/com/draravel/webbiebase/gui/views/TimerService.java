package com.draravel.webbiebase.gui.views;

/**
 * Calls observers back on the main thread every so many seconds.
 */
public final class TimerService {

    private TimerService() {
    }

    public static TimerSubscription subscribe(TimerObserver observer, int intervalSeconds) {
        TimerSubscription subscription = new TimerSubscription();
        subscription.start(observer, intervalSeconds * 1000L);
        return subscription;
    }

    /**
     * Starts an existing subscription again, for this observer and interval.
     */
    public static void reSubscribe(TimerObserver observer, TimerSubscription subscription, int intervalSeconds) {
        subscription.start(observer, intervalSeconds * 1000L);
    }
}
