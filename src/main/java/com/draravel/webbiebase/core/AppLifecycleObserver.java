/*
 * Starts the Engine services only while the process is in the foreground, holding a request made
 * from the background until the process lifecycle reports onStart or onResume.
 * requestStartEngineServices sets a pending flag. startEngineServicesIfAppropriate checks
 * foreground state and engine status, then posts the start to the SERVICE handler thread. The
 * pending flag clears once a start command is issued or the engine is already running or starting.
 * onStop clears the cached foreground flag, and cleanup detaches the observer.
 */
package com.draravel.webbiebase.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.main.Engine;

public class AppLifecycleObserver implements DefaultLifecycleObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static final Logger LOG = Logger.getLogger(AppLifecycleObserver.class);

    /**
     * servicesPreviouslyRequested is the pending-start flag; it stays true after a failed start so
     * the next onStart or onResume retries.
     */
    private boolean servicesPreviouslyRequested = false;
    /**
     * isAppConsideredInForeground is set on onStart, which comes before RESUMED, so a start may go
     * ahead while the direct check in isProcessCurrentlyInForeground would still say no.
     */
    private boolean isAppConsideredInForeground = false;

    public AppLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Seeds the flag from the current process state instead of waiting for the first callback.
        this.isAppConsideredInForeground = isProcessCurrentlyInForeground();
    }

    public void requestStartEngineServices() {
        LOG.info("[APP OBSERVER] Request received to start engine services.");
        this.servicesPreviouslyRequested = true;
        startEngineServicesIfAppropriate();
    }

    private void startEngineServicesIfAppropriate() {
        if (!this.servicesPreviouslyRequested) {
            LOG.info("[APP OBSERVER] Start not attempted: Services were not previously requested.");
            return;
        }
        // Either the cached flag or a live check is enough; if both are false, the start waits for
        // a later onStart or onResume.
        if (this.isAppConsideredInForeground || isProcessCurrentlyInForeground()) {
            if (!Engine.instance().isStarted() && !Engine.instance().isStarting()) {
                LOG.info("[APP OBSERVER] Attempting to start Engine services now.");
                SystemUtils.postToHandler(SystemUtils.HandlerThreadName.SERVICE, () -> {
                    try {
                        Engine.instance().startServices();
                        LOG.info("[APP OBSERVER] Engine services start command issued successfully.");
                        servicesPreviouslyRequested = false;
                    } catch (Exception e) {
                        LOG.info("[APP OBSERVER] Error attempting to start Engine services", e);
                    }
                });
            } else {
                LOG.info("[APP OBSERVER] EngineService is already running. No action needed.");
                servicesPreviouslyRequested = false;
            }
        } else {
            LOG.info("[APP OBSERVER] Start postponed: App not in foreground based on lifecycle state and direct check.");
        }
    }

    /**
     * Only RESUMED counts as foreground here; STARTED alone returns false.
     */
    public boolean isProcessCurrentlyInForeground() {
        androidx.lifecycle.Lifecycle.State currentState = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        boolean isForeground = currentState.isAtLeast(Lifecycle.State.RESUMED);
        LOG.info("[APP OBSERVER] isProcessCurrentlyInForeground check: Current state is " + currentState + ", Is foreground: " + isForeground);
        return isForeground;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        LOG.info("[APP OBSERVER] ON_PAUSE received. App is losing focus.");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        LOG.info("[APP OBSERVER] ON_RESUME received. App is definitely in foreground and active.");
        isAppConsideredInForeground = true;
        if (servicesPreviouslyRequested) {
            startEngineServicesIfAppropriate();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        isAppConsideredInForeground = true;
        if (servicesPreviouslyRequested) {
            LOG.info("[APP OBSERVER] Services were pending start. Attempting to start now as app is in foreground.");
            startEngineServicesIfAppropriate();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        LOG.info("[APP OBSERVER] ON_STOP received. App is considered to be in background.");
        this.isAppConsideredInForeground = false;
    }

    /**
     * After this no lifecycle callback reaches the observer and both flags are reset, so an
     * earlier pending request is forgotten.
     */
    public void cleanup() {
        LOG.info("[APP OBSERVER] Cleaning up AppLifecycleObserver.");
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
        this.servicesPreviouslyRequested = false;
        this.isAppConsideredInForeground = false;
    }
}
