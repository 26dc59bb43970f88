/*
 * Stand-in for the Play Store side of feature delivery (see SplitInstallManagerFactory). The
 * modules' code ships in this build; the store's part, which modules count as installed, is kept
 * here in the app's preferences. An install reports its download in steps, then INSTALLED.
 */
package com.google.android.play.core.splitinstall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalSplitInstallManager implements SplitInstallManager {

    private static final String INSTALLED = "installed";
    private static final long MODULE_SIZE = 4 * 1024 * 1024;
    private static final long STEP_MS = 200;
    private static int lastSessionId;
    private final SharedPreferences store;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Integer> cancelled = Collections.synchronizedSet(new HashSet<>());

    LocalSplitInstallManager(Context context) {
        store = context.getSharedPreferences("split_install_store", Context.MODE_PRIVATE);
    }

    @Override
    public Set<String> getInstalledModules() {
        return new HashSet<>(store.getStringSet(INSTALLED, Collections.emptySet()));
    }

    @Override
    public Task<Integer> startInstall(SplitInstallRequest request) {
        // No store is asked. DOWNLOADING is posted at 200, 400 and 600 ms with 0, 2 MiB and 4 MiB
        // of a fixed 4 MiB, then INSTALLED at 800 ms, with none of the PENDING, DOWNLOADED or
        // INSTALLING updates Play can send.
        int sessionId = ++lastSessionId;
        List<String> modules = request.getModuleNames();
        long[] downloaded = {0, MODULE_SIZE / 2, MODULE_SIZE};
        for (int step = 0; step < downloaded.length; step++) {
            long bytes = downloaded[step];
            handler.postDelayed(() -> report(sessionId, SplitInstallSessionStatus.DOWNLOADING, bytes, modules), STEP_MS * (step + 1));
        }
        handler.postDelayed(() -> {
            if (cancelled.remove(sessionId)) {
                return;
            }
            Set<String> installed = getInstalledModules();
            installed.addAll(modules);
            store.edit().putStringSet(INSTALLED, installed).apply();
            report(sessionId, SplitInstallSessionStatus.INSTALLED, MODULE_SIZE, modules);
        }, STEP_MS * (downloaded.length + 1));
        return Tasks.forResult(sessionId);
    }

    private void report(int sessionId, int status, long bytes, List<String> modules) {
        if (status == SplitInstallSessionStatus.DOWNLOADING && cancelled.contains(sessionId)) {
            return;
        }
        SplitInstallSessionState state = SplitInstallSessionState.create(sessionId, status, 0, bytes, MODULE_SIZE,
                modules, new ArrayList<>());
        for (SplitInstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }

    @Override
    public Task<Void> cancelInstall(int sessionId) {
        // Only silences later DOWNLOADING updates and skips the install if it has not run yet, and
        // unlike Play, no CANCELING or CANCELED state reaches listeners.
        cancelled.add(sessionId);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> deferredUninstall(List<String> moduleNames) {
        // Takes effect at once in the stored set, whereas Play removes deferred modules later, at
        // a time of its own.
        Set<String> installed = getInstalledModules();
        installed.removeAll(moduleNames);
        store.edit().putStringSet(INSTALLED, installed).apply();
        return Tasks.forResult(null);
    }

    @Override
    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void zza(SplitInstallStateUpdatedListener listener) {
        registerListener(listener);
    }

    @Override
    public void zzb(SplitInstallStateUpdatedListener listener) {
        unregisterListener(listener);
    }

    @Override
    public Task<List<SplitInstallSessionState>> getSessionStates() {
        // Always empty, even while an install runs, unlike Play's list of active sessions.
        return Tasks.forResult(new ArrayList<>());
    }

    /** The store never asks for a confirmation. */
    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, ActivityResultLauncher<IntentSenderRequest> launcher) {
        return false;
    }

    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, Activity activity, int requestCode) {
        return false;
    }

    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState state, IntentSenderForResultStarter starter, int requestCode) {
        return false;
    }

    // Not asked of the store by this app.

    @Override
    public Task<Void> deferredInstall(List<String> moduleNames) {
        return Tasks.forException(new UnsupportedOperationException());
    }

    @Override
    public Task<Void> deferredLanguageInstall(List<Locale> languages) {
        return Tasks.forException(new UnsupportedOperationException());
    }

    @Override
    public Task<Void> deferredLanguageUninstall(List<Locale> languages) {
        return Tasks.forException(new UnsupportedOperationException());
    }

    @Override
    public Task<SplitInstallSessionState> getSessionState(int sessionId) {
        return Tasks.forException(new UnsupportedOperationException());
    }

    @Override
    public Set<String> getInstalledLanguages() {
        return new HashSet<>();
    }
}
