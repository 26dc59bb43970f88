package com.draravel.webbiebase.gui.views;

/**
 * Called on the main thread at the interval it subscribed to TimerService with.
 */
public interface TimerObserver {
    void onTime();
}
