/*
 * Dialog that explains a feature module and, when asked, installs it through ModuleInstallManager
 * while showing progress. newInstance stores the activity, confirmation launcher, success
 * callback, feature name and summary text. initComponents hides the progress area and minimize
 * button until download is tapped. The tap swaps the views and starts the install with success,
 * failure and progress callbacks. Close and minimize only dismiss the dialog; exit also cancels
 * the install.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ModuleInstallManager;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * Offers to install a feature module: what it does, then the download with its progress. The
 * download goes on when the dialog is minimized.
 */
public class ModuleDownloaderDialog extends AbstractDialog {

    /**
     * Told of the bytes of the module downloaded so far out of all.
     */
    public interface ProgressRunnable {
        void updateProgress(long bytesDownloaded, long totalBytes);
    }

    private AppCompatActivity activity;
    private ActivityResultLauncher<IntentSenderRequest> confirmationLauncher;
    private Runnable onSuccess;
    private String featureName;
    private int summaryId;

    public ModuleDownloaderDialog() {
        super(R.layout.dialog_download_module);
    }

    public static ModuleDownloaderDialog newInstance(AppCompatActivity activity,
                                                     ActivityResultLauncher<IntentSenderRequest> confirmationLauncher,
                                                     Runnable onSuccess, String featureName, int summaryId) {
        ModuleDownloaderDialog dialog = new ModuleDownloaderDialog();
        // These are plain fields rather than fragment arguments, so they are only set on a dialog
        // built through this method.
        dialog.activity = activity;
        dialog.confirmationLauncher = confirmationLauncher;
        dialog.onSuccess = onSuccess;
        dialog.featureName = featureName;
        dialog.summaryId = summaryId;
        return dialog;
    }

    @Override
    protected void initComponents(Dialog dialog, Bundle savedInstanceState) {
        TextView content = findView(dialog, R.id.dialog_download_module_content);
        content.setText(summaryId);
        View progressLayout = findView(dialog, R.id.dialog_download_module_progress_layout);
        ProgressBar progressBar = findView(dialog, R.id.dialog_download_module_progress_bar);
        TextView progressText = findView(dialog, R.id.dialog_download_module_progress_text);
        View download = findView(dialog, R.id.dialog_download_module_download);
        View minimize = findView(dialog, R.id.dialog_download_module_minimize);
        // Progress and minimize stay hidden until the install starts, and download hides itself
        // when tapped, so it cannot be tapped a second time.
        progressLayout.setVisibility(View.GONE);
        minimize.setVisibility(View.GONE);
        findView(dialog, R.id.dialog_download_module_close).setOnClickListener(v -> dismiss());
        findView(dialog, R.id.dialog_download_module_exit).setOnClickListener(v -> {
            ModuleInstallManager.instance(activity).cancelInstall();
            dismiss();
        });
        minimize.setOnClickListener(v -> dismiss());
        download.setOnClickListener(v -> {
            download.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            minimize.setVisibility(View.VISIBLE);
            ModuleInstallManager.instance(activity).installModule(activity, confirmationLauncher, featureName,
                    () -> {
                        UIUtils.showShortMessage(activity, R.string.install_successful);
                        onSuccess.run();
                        // The install outlives the dialog once it is minimized, so this callback
                        // may arrive after the fragment is detached; dismiss only runs while the
                        // fragment is still added.
                        if (isAdded()) {
                            dismiss();
                        }
                    },
                    () -> {
                        UIUtils.showShortMessage(activity, R.string.error_module_webdownloader);
                        if (isAdded()) {
                            dismiss();
                        }
                    },
                    (bytesDownloaded, totalBytes) -> {
                        // This is the whole percent of bytes done: for example, 30 MB of 120 MB
                        // gives 25. An unknown or zero total shows 0 instead of dividing by zero.
                        int percent = totalBytes > 0 ? (int) (bytesDownloaded * 100 / totalBytes) : 0;
                        progressBar.setProgress(percent);
                        progressText.setText(UIUtils.getBytesInHuman(bytesDownloaded) + " / " + UIUtils.getBytesInHuman(totalBytes));
                    });
        });
    }
}
