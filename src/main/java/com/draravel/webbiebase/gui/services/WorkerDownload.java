/*
 * Runs queued downloads as a WorkManager job, with at most five running at once. startWork sets up
 * a foreground notification and the repository, then observes the queued-downloads LiveData on the
 * main thread. Each emission is handed to one background thread, which runs processQueuedItems.
 * Each round rebuilds the shared runningYTDLInstances list from the database's active downloads
 * and starts items for the free slots. Each item is downloaded into a cache directory, its files
 * are moved to the item's download folder, and its status and notifications are updated. onStopped
 * detaches the observer, interrupts both executors and destroys the process registered under every
 * listed id.
 */
package com.draravel.webbiebase.gui.services;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.YTDLConnectionHelper;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.repository.DownloadRepository;
import com.draravel.webbiebase.globalUtils.apache.io.FileUtils;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.StringUtils;
import com.draravel.webbiebase.gui.helpers.WorkerProgress;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;
import com.draravel.webbiebase.gui.utils.AddTransferUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class WorkerDownload extends ListenableWorker {
    /**
     * Ids of items treated as running. Each round rebuilds it, an id is added before its download
     * starts, and it is removed in a finally block. Multi-step reads and writes lock on the list
     * itself, so the separate steps of a check-then-add stay atomic.
     */
    public final static List<Long> runningYTDLInstances = Collections.synchronizedList(new ArrayList<>());
    private final Context context;
    /**
     * A single thread, so setup and every processing round run one after another and never
     * overlap. onStopped calls shutdownNow on it, which interrupts a round that is still running.
     */
    private final ExecutorService backgroundExecutor;
    /**
     * Runs the delayed re-sync task started for each download; it is interrupted in onStopped.
     */
    private final ExecutorService resyncExecutor = Executors.newCachedThreadPool();
    /**
     * LiveData's observeForever and removeObserver must run on the main thread, so every
     * registration and removal is posted through this handler.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final static Logger LOG = Logger.getLogger(AddTransferUtils.class);
    private DownloadRepository downloadRepo;
    /**
     * Both are assigned inside a task posted to the main thread from startWork, so they stay null
     * until that task runs; the null checks elsewhere cover that gap.
     */
    private Observer<List<DownloadItem>> queuedItemsObserver;
    private LiveData<List<DownloadItem>> queuedItemsLiveData;

    public WorkerDownload(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Where an item is downloaded before its files move to its download folder: under the cache,
     * named by the first 50 title characters, then "_" and the id, then sanitized. A title "Clip"
     * with id 42 gives "Clip_42". The id keeps items with equal titles apart.
     */
    public static File getTemporaryDirectory(DownloadItem downloadItem) {
        // A null title throws a NullPointerException here; substring keeps titles shorter than 50
        // characters whole.
        String title = downloadItem.getTitle();
        return new File(FileUtils.getCachePath(),
                StringUtils.sanitizePathString(title.substring(0, Math.min(50, title.length())) + "_" + downloadItem.getId()));
    }

    /**
     * Uses notification id 112002. Per-item progress notifications reuse this id to replace its
     * text, and the error and completion paths cancel it. Channels exist only from Android O, so
     * the channel is created only there.
     */
    @NonNull
    private ForegroundInfo getForegroundInformation() {
        final int id = 112002;
        final Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(context, "Webbie Web Updates", "Status Updates", 2);
        }
        notification = NotificationHelper.createDownloadWorkerNotification(context, null);

        // For Android Pie (P) and below, the third argument should typically be 0. The foreground service type
        // parameter was added in Android Q (10), so it's not valid for Pie and below.
        final int foregroundServiceType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC : 0;

        return new ForegroundInfo(id, notification, foregroundServiceType);
    }


    /**
     * Cancels the worker's ongoing notification before it posts an error notification keyed by the
     * item id. Callers post this to the main thread.
     */
    private void notifyErrorMessage(DownloadItem downloadItem, String errorMessage) {
        NotificationHelper.cancelNotification(context, 112002);
        // Show notification on the main thread
        NotificationHelper.notifyDownloadErrored(
                context,
                downloadItem.getId(),
                downloadItem.getTitle(),
                errorMessage,
                downloadItem.getUrl());
    }

    /**
     * Falls back to the URL when the title is null or empty, and passes the exception message on
     * as it is. Unlike notifyErrorMessage, it leaves notification 112002 in place.
     */
    private void notifyErrorException(DownloadItem downloadItem, Exception e) {
        String title = (downloadItem.getTitle() != null && !downloadItem.getTitle().isEmpty())
                ? downloadItem.getTitle()
                : downloadItem.getUrl();
        NotificationHelper.notifyDownloadErrored(
                context,
                downloadItem.getId(),
                title,
                e.getMessage(),
                downloadItem.getUrl());
    }

    /**
     * Checks the snapshot taken at the start of the round, not the live shared list.
     */
    private static boolean isNotRunning(List<Long> runningYTDLInstancesSnapshot, DownloadItem downloadItem) {
        return !runningYTDLInstancesSnapshot.contains(downloadItem.getId());
    }

    /**
     * The observer's target on the background thread; it forwards each emitted list unchanged.
     */
    private void queueProcessing(List<DownloadItem> queuedItems, CallbackToFutureAdapter.Completer<Result> completer) {
        processQueuedItems(queuedItems, completer);
    }

    /**
     * Only exceptions thrown while building or submitting the foreground info are caught and
     * logged, so setup continues without foreground status. The returned future is not checked.
     */
    private void setForegroundSafelyAsync() {
        try {
            setForegroundAsync(getForegroundInformation());
        } catch (Exception e) {
            LOG.error("Error setting foreground info", e);
        }
    }

    /**
     * One round for one emitted list. It resyncs the running ids, works out the free slots and
     * downloads the chosen items one by one. It completes the shared completer only when nothing
     * is left; otherwise it leaves it open, and the next emission starts another round.
     */
    private void processQueuedItems(List<DownloadItem> initialQueuedItems, CallbackToFutureAdapter.Completer<Result> completer) {
        try {
            // If the worker was stopped, it detaches the observer so no further rounds are queued,
            // then reports failure.
            if (isStopped()) {
                if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                    mainThreadHandler.post(() -> queuedItemsLiveData.removeObserver(queuedItemsObserver));
                }
                completer.set(Result.failure());
                return;
            }


            List<Long> ytdlInstancesSnapshot;
            // Clearing and refilling inside one lock means other threads see either the old list
            // or the fully rebuilt one. The copy gives the rest of the round a stable view.
            synchronized (runningYTDLInstances) {
                runningYTDLInstances.clear();
                List<DownloadItem> currentActiveDownloads = downloadRepo.getActiveDownloadsList();
                for (DownloadItem dbActiveItem : currentActiveDownloads) {
                    runningYTDLInstances.add(dbActiveItem.getId());
                }
                ytdlInstancesSnapshot = new ArrayList<>(runningYTDLInstances);
            }

            // Nothing is queued and nothing is active: the worker cancels its own work, succeeds
            // and stops observing.
            if (initialQueuedItems.isEmpty() && ytdlInstancesSnapshot.isEmpty()) {
                WorkManager.getInstance(context).cancelWorkById(getId());
                completer.set(Result.success());
                if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                    mainThreadHandler.post(() -> queuedItemsLiveData.removeObserver(queuedItemsObserver));
                }
                return;
            }

            int MAX_CONCURRENT_DOWNLOADS = 5;
            // Example: 3 active downloads leave 5 - 3 = 2 slots, and 5 or more active give 0 or
            // less.
            int slotsAvailable = MAX_CONCURRENT_DOWNLOADS - ytdlInstancesSnapshot.size();

            // All slots are taken, so it completes without starting anything and leaves the
            // observer registered.
            if (slotsAvailable <= 0 && !initialQueuedItems.isEmpty()) {
                completer.set(Result.success());
                return;
            }

            List<DownloadItem> filteredItems;
            if (slotsAvailable > 0) {
                // Skips items that are already running or no longer queued (the list may be an
                // older emission), then takes at most the free slots. For example, 4 queued items
                // and 2 slots start only the first 2 that are not running.
                filteredItems = initialQueuedItems.stream()
                        .filter(item -> isNotRunning(ytdlInstancesSnapshot, item))
                        .filter(item -> List.of("QUEUED", "WAITING").contains(downloadRepo.getStatus(item.getId())))
                        .limit(slotsAvailable)
                        .collect(Collectors.toList());
            } else {
                // Reached only when no slots are free and the emitted list is empty, because the
                // branch above returned for a non-empty list.
                filteredItems = Collections.emptyList();
            }


            // Every queued item is either running already or no longer QUEUED or WAITING in the
            // database.
            if (filteredItems.isEmpty() && !initialQueuedItems.isEmpty()) {
                completer.set(Result.success());
                return;
            } else if (filteredItems.isEmpty() && initialQueuedItems.isEmpty() && ytdlInstancesSnapshot.isEmpty()) {
                WorkManager.getInstance(context).cancelWorkById(getId());
                completer.set(Result.success());
                if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                    mainThreadHandler.post(() -> queuedItemsLiveData.removeObserver(queuedItemsObserver));
                }
                return;
            }
            // ---- End Prechecks ----

            for (DownloadItem downloadItem : filteredItems) {
                // When the worker stops, the items still left in this round are not started.
                if (isStopped()) break;

                // The list may have changed since the snapshot, so the item is checked again and
                // claimed under the lock before anything starts.
                synchronized (runningYTDLInstances) {
                    if (runningYTDLInstances.contains(downloadItem.getId())) {
                        continue;
                    }
                    runningYTDLInstances.add(downloadItem.getId());
                }

                String notificationFileName = downloadItem.getTitle();
                if (notificationFileName == null || notificationFileName.isEmpty()) {
                    notificationFileName = downloadItem.getUrl();
                }

                Notification notification = NotificationHelper.createDownloadWorkerNotification(context, notificationFileName);
                // Reuses id 112002, so the worker's foreground notification now shows this item's
                // name.
                NotificationHelper.notify(context, notification, 112002);

                try {
                    // If building the request throws, the outer catch marks the item ERROR before
                    // anything is written to disk.
                    Object requestObj = YTDLConnectionHelper.instance().buildYoutubeDLRequest(context, downloadItem);
                    // This changes only the object in memory; the update further down writes it to
                    // the database.
                    downloadItem.setStatus(TransferState.DOWNLOADING.name());

                    // Re-sync the item after a short delay while it is still downloading
                    resyncExecutor.execute(() -> {
                        try {
                            // After 1.5 seconds it writes the fetched row back only if the
                            // database still says DOWNLOADING. This keeps a FINISHED, CANCELED or
                            // ERROR state set in the meantime from being overwritten.
                            Thread.sleep(1500);
                            DownloadItem latestItemState = downloadRepo.updateAndFetch(downloadItem);
                            if (latestItemState != null) {
                                String currentDbStatus = downloadRepo.getStatus(latestItemState.getId());
                                if (TransferState.DOWNLOADING.name().equals(currentDbStatus)) {
                                    downloadRepo.updateWithoutUpsert(latestItemState);
                                }
                            }
                        } catch (InterruptedException e) {
                            // The interrupt comes from shutdownNow in onStopped and ends the task
                            // without writing anything.
                            Thread.currentThread().interrupt(); // Preserve interrupted status
                        } catch (Exception e) {
                            LOG.error("Error updating item after delay", e);
                        }
                    });

                    // A null title throws here, and the outer catch marks the item ERROR.
                    File directory = getTemporaryDirectory(downloadItem);
                    // Clears leftovers from an earlier attempt with the same title and id, then
                    // recreates the directory empty.
                    FileUtils.deleteDirectory(directory);
                    directory.mkdirs();

                    Object finalRequestObj = requestObj;
                    // The command string is used only for the debug log below.
                    String commandString = YTDLConnectionHelper.instance().parseYTDLRequestString(finalRequestObj);
                    String logMessage = "\n\nDownloading:\nTitle: " + downloadItem.getTitle() +
                            "\nURL: " + downloadItem.getUrl() +
                            "\nType: " + downloadItem.getType() +
                            "\nCommand:\n" + commandString + " \n\n";
                    LOG.debug(logMessage);

                    downloadRepo.update(downloadItem);

                    EventBus eventBus = EventBus.getDefault();
                    try {
                        // Ends any process already registered under this item's id, then runs the
                        // request. The code moves the files as soon as execute returns.
                        YTDLConnectionHelper.instance().destroyProcessById(String.valueOf(downloadItem.getId()));
                        YTDLConnectionHelper.instance().execute(context, finalRequestObj, downloadItem);

                        String downloadFolderPath = downloadItem.getDownloadFolder();
                        try {
                            String updatingMessage = "Moving files to " + downloadFolderPath;
                            eventBus.post(new WorkerProgress(downloadItem.getId(), 100, updatingMessage));
                            // With createDestDir false, the target folder must already exist. An
                            // IOException falls back to a backup folder that is created. For
                            // example, folder /x with id 42 uses /x/backup_42.
                            FileUtils.moveDirectoryToDirectory(directory, new File(downloadFolderPath), false);
                        } catch (IOException ioException) {
                            String backupLocation = downloadFolderPath + "/backup_" + downloadItem.getId();
                            String updatingMessage = "Moving files to backup location " + backupLocation;
                            eventBus.post(new WorkerProgress(downloadItem.getId(), 100, updatingMessage));
                            // If this move also fails, the exception reaches the catch below and
                            // the item is marked ERROR.
                            FileUtils.moveDirectoryToDirectory(directory, new File(backupLocation), true);
                        } catch (Exception e) {
                            LOG.error("Error moving file", e);
                            throw e;
                        }

                        String scanningMessage = "Scanning Files";
                        eventBus.post(new WorkerProgress(downloadItem.getId(), 100, scanningMessage));
                        // The FINISHED status and completion notification are posted to the main
                        // thread, so the finally block may free the slot before this runs.
                        mainThreadHandler.post(() -> {
                            downloadItem.setStatus(TransferState.FINISHED.name());
                            downloadRepo.update(downloadItem);
                            NotificationHelper.cancelNotification(context, 112002);
                            // Then show the completion notification
                            NotificationHelper.notifyDownloadComplete(context,
                                    downloadItem.getTitle(), downloadItem.getDownloadPath());
                        });

                    } catch (Exception e) {
                        // After a stop it returns without changing the status. The finally block
                        // still frees the slot, but the remaining items and the completion checks
                        // at the end are skipped.
                        if (!isStopped()) {
                            String errorMessage = (e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : context.getString(R.string.general_error);
                            // A message containing "CANCELED" counts as a cancel. The item is
                            // marked CANCELED and the temporary directory is kept. The return ends
                            // the whole round, not just this item.
                            if (errorMessage.contains("CANCELED")) {
                                eventBus.post(new WorkerProgress(downloadItem.getId(), 0, TransferState.CANCELED.name()));
                                downloadItem.setStatus(TransferState.CANCELED.name());
                                downloadRepo.update(downloadItem);
                                return;
                            } else {
                                LOG.error(errorMessage);
                                // For any other error it notifies, deletes the temporary
                                // directory, reports "ERROR: " plus the message and marks the item
                                // ERROR. The loop then moves on to the next item.
                                mainThreadHandler.post(() -> notifyErrorMessage(downloadItem, errorMessage));
                                FileUtils.deleteDirectory(directory);
                                eventBus.post(new WorkerProgress(downloadItem.getId(), 0, "ERROR: " + errorMessage));
                                downloadItem.setStatus(TransferState.ERROR.name());
                                downloadRepo.update(downloadItem);
                            }
                        } else {
                            return;
                        }
                    } finally {
                        // Runs on every exit from the inner try, including the returns above, so a
                        // slot is never held after its download ends.
                        synchronized (runningYTDLInstances) {
                            runningYTDLInstances.remove(downloadItem.getId());
                        }
                    }
                } catch (Exception e) {
                    // Catches failures outside the inner try and anything rethrown from its catch.
                    // It frees the slot itself because the inner finally does not cover the steps
                    // before that try.
                    LOG.error("Error processing download item: " + downloadItem.getId(), e);
                    downloadItem.setStatus(TransferState.ERROR.name());
                    downloadRepo.update(downloadItem);
                    synchronized(runningYTDLInstances) {
                        runningYTDLInstances.remove(downloadItem.getId());
                    }
                    mainThreadHandler.post(() -> notifyErrorException(downloadItem, e));
                }
            }

            // If the current LiveData value has no queued items and nothing is running, the round
            // completes the work and detaches the observer. Otherwise the future stays open for
            // the next emission.
            List<DownloadItem> currentLiveQueued = queuedItemsLiveData.getValue();
            boolean moreLiveItems = (currentLiveQueued != null && !currentLiveQueued.isEmpty());

            boolean runningInstancesEmpty;
            synchronized (runningYTDLInstances) {
                runningInstancesEmpty = runningYTDLInstances.isEmpty();
            }

            if (!moreLiveItems && runningInstancesEmpty) {
                completer.set(Result.success());
                if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                    mainThreadHandler.post(() -> queuedItemsLiveData.removeObserver(queuedItemsObserver));
                }
            } else if (filteredItems.isEmpty() && !initialQueuedItems.isEmpty() && runningInstancesEmpty) {
                completer.set(Result.success());
            }

        } catch (Exception e) {
            LOG.error("Error in processQueuedItems", e);
            completer.set(Result.failure());
            if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                mainThreadHandler.post(() -> queuedItemsLiveData.removeObserver(queuedItemsObserver));
            }
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        LOG.debug("Worker stopped.");
        // The null check is repeated inside the posted task because it runs later on the main
        // thread.
        if (queuedItemsLiveData != null && queuedItemsObserver != null) {
            mainThreadHandler.post(() -> {
                if (queuedItemsLiveData != null && queuedItemsObserver != null) {
                    queuedItemsLiveData.removeObserver(queuedItemsObserver);
                }
            });
        }
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.shutdownNow(); // Interrupt running tasks
        }
        resyncExecutor.shutdownNow();
        // The ids are copied first so the loop can destroy each process while the list is cleared
        // afterwards. A failure for one id is logged and does not stop the others.
        synchronized (runningYTDLInstances) {
            List<Long> instances = new ArrayList<>(runningYTDLInstances); // Copy for iteration
            for (Long hashCode : instances) {
                try {
                    YTDLConnectionHelper.instance().destroyProcessById(String.valueOf(hashCode));
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                }
            }
            runningYTDLInstances.clear();
        }
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // Setup runs on the background thread, and the observer is registered on the main thread.
        // Every emission, including the current value delivered on registration, queues a round on
        // the background thread, and all rounds share this completer. The returned string only
        // labels the future for debugging.
        return CallbackToFutureAdapter.getFuture(completer -> {
            backgroundExecutor.execute(() -> {
                try {
                    if (isStopped()) {
                        completer.set(Result.failure());
                        return;
                    }
                    // Set up foreground notification
                    setForegroundSafelyAsync();

                    // Initialize repository
                    WebbieDatabase database = WebbieDatabase.getDatabase(context);
                    // Assigned before the main-thread post, so the observer's rounds always find
                    // the repository set.
                    downloadRepo = new DownloadRepository(database.downloadDao());

                    // Set up LiveData observer
                    mainThreadHandler.post(() -> {
                        queuedItemsLiveData = downloadRepo.getAllQueuedDownloads();
                        queuedItemsObserver = items -> backgroundExecutor.execute(() -> queueProcessing(items, completer));
                        queuedItemsLiveData.observeForever(queuedItemsObserver);
                    });
                } catch (Exception e) {
                    LOG.error("Error in doWork initial setup", e);
                    completer.set(Result.failure());
                }
            });
            return "DownloadWorker.startWork";
        });
    }

}
