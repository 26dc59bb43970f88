/*
 * Runs a file or folder copy as a WorkManager job. startWorker packs the source path, destination
 * tree URI and type into the input data and enqueues a one-time request under a shared tag. doWork
 * unpacks them and hands the copy to UriUtils.copyInto, passing isStopped as the stop check.
 * stopWorker cancels every job with that tag.
 */
package com.draravel.webbiebase.gui.services;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;
import com.draravel.webbiebase.gui.utils.UriUtils;

import java.io.File;
import java.util.UUID;

/**
 * Copies a transfer's file or folder into a folder the user picked, in the background with its
 * notification (which can cancel it).
 */
public class WorkerTransferCopy extends Worker {

    private static final Logger LOG = Logger.getLogger(WorkerTransferCopy.class);
    private static final String TAG = "WEBBIE_WORKER_TRANSFER_COPY";
    private static final String SOURCE = "WORKER_PARAM_SOURCE";
    private static final String DESTINATION = "WORKER_PARAM_DESTINATION";
    private static final String TYPE = "WORKER_PARAM_TYPE";
    private static final int NOTIFICATION_ID = 112003;

    public WorkerTransferCopy(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    /**
     * Returns the request id, which is also the id doWork gives the notification through getId().
     */
    public static UUID startWorker(Context context, String source, String destination, String type) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WorkerTransferCopy.class)
                .addTag(TAG)
                .setInputData(new Data.Builder().putString(SOURCE, source).putString(DESTINATION, destination).putString(TYPE, type).build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
        return request.getId();
    }

    /**
     * Cancels all copy jobs together, not just one, since every request carries TAG.
     */
    public static void stopWorker(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        try {
            // Promotes the job to a foreground one with the copy notification; from Android Q on
            // it gives the data-sync service type, and before that 0.
            setForegroundAsync(new ForegroundInfo(NOTIFICATION_ID, NotificationHelper.createCopyWorkerNotification(context, getId(), false),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC : 0));
        } catch (RuntimeException e) {
            // If the promotion throws, the copy still goes ahead, only without its notification.
            LOG.error("The copy runs without its notification: " + e.getMessage());
        }
        File source = new File(getInputData().getString(SOURCE));
        DocumentFile folder = UriUtils.tree(context, Uri.parse(getInputData().getString(DESTINATION)));
        // Fails without copying when the destination tree cannot be opened, the source does not
        // exist, or the job is already cancelled.
        if (folder == null || !source.exists() || isStopped()) {
            return Result.failure();
        }
        // Succeeds only when copyInto returns true; a cancel during the copy reaches it through
        // isStopped.
        return UriUtils.copyInto(context, source, folder, this::isStopped) ? Result.success() : Result.failure();
    }
}
