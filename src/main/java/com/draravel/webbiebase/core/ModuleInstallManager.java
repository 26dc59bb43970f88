/*
 * Installs, tracks and defers removal of Play Feature Delivery modules through one shared
 * SplitInstallManager. installModule registers a listener for the request, starts the install and
 * stores the returned session id in currSessionId. Each state update goes to onStateUpdate, which
 * turns it into the caller's progress, success or failure callback, or opens a confirmation dialog
 * through the launcher stored by the latest installModule call. When a module reaches INSTALLED,
 * and when uninstallModule runs, saveModuleInstallationStatus copies the web downloader module's
 * state into a configuration flag. cancelInstall and the id checks use only the session id stored
 * last, so a newer install replaces the one being tracked.
 */
package com.draravel.webbiebase.core;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.dialogs.ModuleDownloaderDialog;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ModuleInstallManager {

    /**
     * Built from the context given to the constructor and used for every install, query, cancel
     * and uninstall call here.
     */
    private final SplitInstallManager splitInstallManager;
    final static private Logger LOG = Logger.getLogger(ModuleInstallManager.class);
    /**
     * Id of the session started last: it holds 0 until a startInstall succeeds, and each later
     * successful start overwrites it.
     */
    private final AtomicInteger currSessionId = new AtomicInteger();
    /**
     * Replaced by each installModule call; while it is null, a session that needs user
     * confirmation gets no dialog.
     */
    private ActivityResultLauncher<IntentSenderRequest> downloadConfirmationLauncher;

    private static ModuleInstallManager instance;

    /**
     * Public, so callers can also build instances apart from the shared one returned by
     * instance(Context).
     */
    public ModuleInstallManager(Context appContext) {
        splitInstallManager = SplitInstallManagerFactory.create(appContext);
    }

    /**
     * Called after a failed start. For each session still downloading it calls cancelInstall with
     * the id of the downloading state.
     */
    private void checkForActiveDownloads() {
        splitInstallManager
                .getSessionStates()
                .addOnCompleteListener(
                        task -> {
                            // If the session query itself fails, nothing is cancelled and no error
                            // is reported.
                            if (task.isSuccessful()) {
                                for (SplitInstallSessionState state : task.getResult()) {
                                    // Only DOWNLOADING sessions are cancelled; sessions in any
                                    // other state are left running.
                                    if (state.status() == SplitInstallSessionStatus.DOWNLOADING) {
                                        // Cancel the original request
                                        splitInstallManager.cancelInstall(state.sessionId());
                                    }
                                }
                            }
                        });
    }

    /**
     * Creates the shared manager on the first call; later calls return that same object and ignore
     * their context argument, so only the first caller's context reaches
     * SplitInstallManagerFactory.create.
     */
    public static ModuleInstallManager instance(Context context) {
        if (instance == null) {
            instance = new ModuleInstallManager(context);
        }
        return instance;
    }

    /**
     * FAILED is handled before the session id check and returns at once.
     * REQUIRES_USER_CONFIRMATION opens the dialog and then falls through to the checks below,
     * where its status matches no case and so triggers no callback.
     */
    private void onStateUpdate(
            SplitInstallSessionState state,
            Runnable onSuccess,
            Runnable onFailure,
            ModuleDownloaderDialog.ProgressRunnable onProgressUpdate) {
        if (state.status() == SplitInstallSessionStatus.FAILED) {
            LOG.error("Feature install failed. Error code: " + state.errorCode());
            onFailure.run();
            return;
        } else if (state.status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION) {
            if (downloadConfirmationLauncher == null) return;
            splitInstallManager.startConfirmationDialogForResult(
                    state, downloadConfirmationLauncher);
        }

        if (state.sessionId() != currSessionId.get()) {
            // This should never happen
            return;
        }

        // DOWNLOADED also reports progress, so the caller gets the final counts, for example 5000
        // of 5000 bytes, before INSTALLED arrives. Statuses that match no case below produce no
        // callback.
        switch (state.status()) {
            case SplitInstallSessionStatus.DOWNLOADED:
            case SplitInstallSessionStatus.DOWNLOADING:
                long totalBytesToDownload = state.totalBytesToDownload();
                long bytesDownloaded = state.bytesDownloaded();
                onProgressUpdate.updateProgress(bytesDownloaded, totalBytesToDownload);
                break;
            case SplitInstallSessionStatus.INSTALLED:
                // The flag is written before onSuccess, so the callback already sees the updated
                // configuration.
                saveModuleInstallationStatus(state.moduleNames(), true);
                onSuccess.run();
                break;
        }
    }

    /**
     * Only the web downloader feature has a flag, and other module names are skipped. The flag
     * stores the negation: installing writes false and uninstalling writes true.
     */
    private void saveModuleInstallationStatus(List<String> moduleNames, boolean isInstalled) {
        for (String m : moduleNames) {
            if (m.equals(FeatureModuleInfo.WEB_DOWNLOAD.getFeatureName()))
                ConfigurationManager.instance()
                        .setBoolean("webbie.core.webdownloader.module.uninstall.issued", !isInstalled);
        }
    }

    /**
     * Cancels the session whose id was stored last; before any successful start that id is 0.
     */
    public void cancelInstall() {
        splitInstallManager.cancelInstall(currSessionId.get());
    }

    public Set<String> getInstalledModules() {
        return splitInstallManager.getInstalledModules();
    }

    /**
     * Registers the listener and then starts the install; the session id is stored only when
     * startInstall succeeds. The listener is unregistered when the start fails or the session
     * reaches INSTALLED, FAILED or CANCELED.
     */
    public void installModule(
            AppCompatActivity activity,
            ActivityResultLauncher<IntentSenderRequest> downloadConfirmationLauncher,
            String featureName,
            Runnable onSuccess,
            Runnable onFailure,
            ModuleDownloaderDialog.ProgressRunnable onProgressUpdate) {
        // Stored in the field so that onStateUpdate can reach it when a session needs user
        // confirmation; the next call replaces it for every session.
        this.downloadConfirmationLauncher = downloadConfirmationLauncher;
        SplitInstallRequest splitInstallRequest =
                SplitInstallRequest.newBuilder().addModule(featureName).build();

        SplitInstallStateUpdatedListener listener =
                new SplitInstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(SplitInstallSessionState state) {
                        if (state.sessionId() != currSessionId.get()) {
                            // This should never happen
                            return;
                        }
                        ModuleInstallManager.this.onStateUpdate(
                                state, onSuccess, onFailure, onProgressUpdate);
                        int status = state.status();
                        if (status == SplitInstallSessionStatus.INSTALLED
                                || status == SplitInstallSessionStatus.FAILED
                                || status == SplitInstallSessionStatus.CANCELED) {
                            splitInstallManager.unregisterListener(this);
                        }
                    }
                };

        splitInstallManager.registerListener(listener);

        splitInstallManager
                .startInstall(splitInstallRequest)
                .addOnSuccessListener(currSessionId::set)
                .addOnFailureListener(
                        e -> {
                            LOG.error(e.getMessage());
                            // Only SplitInstallException carries an error code; any other failure
                            // is logged and goes straight to onFailure.
                            if (e instanceof SplitInstallException) {
                                int errorCode = ((SplitInstallException) e).getErrorCode();
                                switch (errorCode) {
                                    case SplitInstallErrorCode.NETWORK_ERROR:
                                        UIUtils.showShortMessage(activity, R.string.network_error);
                                        break;
                                    // Cancels any session that is still downloading, but this
                                    // attempt still ends in onFailure below.
                                    case -1:
                                        // Possible large files confirmation
                                        checkForActiveDownloads();
                                        break;
                                }
                            }
                            onFailure.run();
                            splitInstallManager.unregisterListener(listener);
                        });
    }

    /**
     * True only if the name is in the set that SplitInstallManager reports at the moment of the
     * call.
     */
    public boolean isModuleInstalled(String moduleName) {
        Set<String> installed = getInstalledModules();
        return installed.contains(moduleName);
    }

    public void uninstallModule(String featureName) {
        // Save module installation status because it won't happen immediately if the module is in use
        saveModuleInstallationStatus(List.of(featureName), false);

        // Mark the module for uninstallation
        splitInstallManager.deferredUninstall(Collections.singletonList(featureName));
    }
}
