/*
 * Runs the observer on a main-thread Handler and posts itself again after each call, holding the
 * observer weakly so that a collected observer ends the loop. start first removes any pending run,
 * so a restart never leaves two chains. unsubscribe clears the flag and removes the pending post.
 */
package com.draravel.webbiebase.gui.views;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A TimerObserver's place in TimerService: it calls the observer every interval until
 * unsubscribed, or until the observer is collected.
 */
public final class TimerSubscription implements Runnable {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private WeakReference<TimerObserver> observer;
    private long intervalMillis;
    private boolean subscribed;

    void start(TimerObserver observer, long intervalMillis) {
        HANDLER.removeCallbacks(this);
        this.observer = new WeakReference<>(observer);
        this.intervalMillis = intervalMillis;
        this.subscribed = true;
        HANDLER.postDelayed(this, intervalMillis);
    }

    @Override
    public void run() {
        TimerObserver target = observer.get();
        if (!subscribed || target == null) {
            subscribed = false;
            return;
        }
        target.onTime();
        // onTime may have unsubscribed, so the flag is checked again before the next post.
        if (subscribed) {
            HANDLER.postDelayed(this, intervalMillis);
        }
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void unsubscribe() {
        subscribed = false;
        HANDLER.removeCallbacks(this);
    }
}
