/*
 * Handles a broadcast carrying an itemID long extra by stopping the process with that id through
 * YTDLConnectionHelper and cancelling notification 112002 on a background thread. goAsync keeps
 * the broadcast alive until the worker calls finish. Every path calls finish, including the early
 * return when the id is missing.
 */
package com.draravel.webbiebase.gui.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draravel.webbiebase.core.YTDLConnectionHelper;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CancelDownloadNotificationReceiver extends BroadcastReceiver {
    private static final Logger LOG = Logger.getLogger(CancelDownloadNotificationReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        final PendingResult pendingResult = goAsync();

        long downloadID = intent.getLongExtra("itemID", 0);
        // A missing extra defaults to 0, so 0 means there is nothing to cancel and the pending
        // result is released at once.
        if(downloadID == 0) {
            pendingResult.finish();
            return;
        }

        final long _downloadID = downloadID;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                YTDLConnectionHelper.instance().destroyProcessById(String.valueOf(_downloadID));
                NotificationHelper.cancelNotification(context, 112002);
            } catch (Exception e) {
                // Failures are only logged, so the notification stays up if stopping the process
                // throws.
                LOG.error(e.getMessage());
            } finally {
                // Finishing in finally releases the broadcast even when destroyProcessById or the
                // cancel call fails.
                pendingResult.finish();
            }
        });
        // A new executor is made for each broadcast, and shutdown still lets the queued task run
        // before its thread ends.
        executor.shutdown();
    }
}
