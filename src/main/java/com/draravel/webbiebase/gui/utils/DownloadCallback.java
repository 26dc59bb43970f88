package com.draravel.webbiebase.gui.utils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.gui.activities.AddTransferActivity;

/*
 * A Class to execute actions after the download items are inserted into the repository
 * This class houses a Repository Callback and 1 ActivityResultCallback
 */
public final class DownloadCallback implements DownloadRepository.RepositoryCallback, ActivityResultCallback {

    /**
     * The type of owner depends on which callback runs: a DownloadRepository for onComplete, a
     * DangerousPermissionsChecker for onActivityResult. onComplete also requires hostActivity to
     * be an AddTransferActivity.
     */
    public final Object owner;
    public final AppCompatActivity hostActivity;

    public DownloadCallback(Object owner, AppCompatActivity hostActivity) {
        this.owner = owner;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onActivityResult(Object it) {
        ((DangerousPermissionsChecker) owner).onStorageAccessResult(hostActivity, (ActivityResult) it);
    }

    @Override
    public void onComplete(DownloadRepository.Result result) {
        DownloadRepository repository = (DownloadRepository) owner;
        AddTransferActivity activity = (AddTransferActivity) hostActivity;
        DownloadRepository.Result<String> downloadWorkerResult = repository.startDownloadWorker(activity);
        if (!downloadWorkerResult.isSuccess()) {
            UIUtils.showShortMessage(activity, downloadWorkerResult.getError() != null ? downloadWorkerResult.getError().getMessage() : activity.getString(R.string.general_error));
            return;
        }
        // The notice that the download waits for Wi-Fi, when it does.
        if (!downloadWorkerResult.getData().isEmpty()) {
            UIUtils.showLongMessage(activity, downloadWorkerResult.getData());
        }
        AddTransferUtils.logTransferStarted(activity, activity.getSearchResult());
        activity.finishActivity(true);
    }
}
