/*
 * Wraps the download DAO and starts a WorkManager job that works through the download queue.
 * Delete, insertAll, update and updateDownloadPathById are queued on one single-thread executor,
 * so they run one at a time in the order they were submitted. Their results reach the caller
 * through a Runnable or a RepositoryCallback that runs on that executor thread. Methods that
 * return a List, a String or a DownloadItem call the DAO directly and block whatever thread calls
 * them. Result is a small success-or-failure holder shared by the callbacks and
 * startDownloadWorker.
 */
package com.draravel.webbiebase.core.database.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.core.database.dao.DownloadDao;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.services.WorkerDownload;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DownloadRepository {
    private static final Logger LOG=Logger.getLogger(DownloadRepository.class);
    private final DownloadDao downloadDao;
    private final ExecutorService executorService;
    /**
     * Fetched once in the constructor, so every observer shares this single LiveData instance fed
     * by the DAO.
     */
    public final LiveData<List<DownloadItem>> allDownloads;
    
    public DownloadRepository(DownloadDao downloadDao) {
        this.downloadDao = downloadDao;
        // One thread keeps queued writes ordered. For example, an insertAll followed by an update
        // of the same row always runs in that order.
        this.executorService = Executors.newSingleThreadExecutor();
        this.allDownloads = downloadDao.getAllDownloads();
    }
    
    /**
     * onComplete runs on the executor thread, and only after the delete succeeds. A failure is
     * only logged, so the caller gets no signal; an exception thrown from onComplete is caught and
     * logged the same way.
     */
    public void delete(final long id, final Runnable onComplete) {
        executorService.execute(() -> {
            try {
                downloadDao.delete(id);
                onComplete.run();
            } catch(Exception e) {
                LOG.error(e.getMessage());
            }
        });
    }
    
    public List<DownloadItem> getActiveDownloadsList() {
        return downloadDao.getActiveDownloadsList();
    }
    
    public LiveData<List<DownloadItem>> getAllQueuedDownloads() {
        return downloadDao.getAllQueuedDownloads();
    }
    
    public List<DownloadItem> getIncompleteDownloadsList() {
        return downloadDao.getIncompleteDownloadsList();
    }
    
    public String getStatus(final long downloadItemId) {
        return downloadDao.getStatus(downloadItemId);
    }
    
    /**
     * callback may be null. On success it receives the row ids the DAO returns, and on any
     * exception a failure Result holding that exception, in both cases on the executor thread.
     */
    public void insertAll(final List<DownloadItem> downloadItemList, final RepositoryCallback<List<Long>> callback) {
        executorService.execute(() -> {
            try {
                List<Long> downloadItemIds = downloadDao.insertAll(downloadItemList);
                if(callback != null) {
                    callback.onComplete(Result.success(downloadItemIds));
                }
            } catch(Exception e) {
                if(callback != null) {
                    callback.onComplete(Result.failure(e));
                }
            }
        });
    }
    
    @SuppressLint("RestrictedApi")
    public Result<String> startDownloadWorker(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // The value comes from the wifi-only preference. Despite the variable's name, true means
        // the work is restricted to unmetered networks.
        boolean useMeteredNetwork = ConfigurationManager.instance().getBoolean("webbie.prefs.network.use_wifi_only");
        
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        if(useMeteredNetwork) {
            constraintsBuilder.setRequiredNetworkType(NetworkType.UNMETERED);
        }
        
        OneTimeWorkRequest constraintedDownload = new OneTimeWorkRequest.Builder(WorkerDownload.class)
                                                          .addTag("WEBBIE_WORKER_YTDLP_DOWNLOAD")
                                                          .setConstraints(constraintsBuilder.build())
                                                          .setInitialDelay(0, TimeUnit.MILLISECONDS)
                                                          .build();
        // The unique name is the current time in milliseconds, so separate calls almost always get
        // separate names. REPLACE therefore only displaces work enqueued in the same millisecond,
        // and other calls queue their own worker.
        workManager.enqueueUniqueWork(String.valueOf(System.currentTimeMillis()), ExistingWorkPolicy.REPLACE, constraintedDownload);
        
        StringBuilder result = new StringBuilder();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkMetered = (cm != null) && cm.isActiveNetworkMetered();
        // Adds the notice only when wifi-only is on and the active network is metered, which is
        // the case where the work waits. Otherwise the data is an empty string; trim removes the
        // trailing newline. The returned Result is success on every path.
        if(useMeteredNetwork && isNetworkMetered) {
            result.append(context.getString(R.string.metered_network_download_start_info)).append("\n");
        }
        return Result.success(result.toString().trim());
    }
    
    
    public void update(final DownloadItem downloadItem) {
        executorService.execute(() -> {
            downloadDao.update(downloadItem);
        });
    }
    
    /**
     * Runs on the caller's thread. The update and the re-read by id are two separate DAO calls,
     * and the returned item is whatever the DAO holds after the update.
     */
    public DownloadItem updateAndFetch(DownloadItem downloadItem) {
        downloadDao.update(downloadItem);
        return downloadDao.getDownloadById(downloadItem.getId());
    }
    
    public void updateDownloadPathById(long downloadId, String downloadPath) {
        executorService.execute(() -> {
            downloadDao.updateDownloadPathById(downloadId, downloadPath);
        });
    }
    
    /**
     * Synchronous, unlike update, so it blocks the calling thread.
     */
    public void updateWithoutUpsert(DownloadItem downloadItem) {
        downloadDao.updateWithoutUpsert(downloadItem);
    }
    
    /**
     * error being null is what marks success, so success(null) still counts as a success, while
     * failure always leaves data null.
     */
    public static class Result<T> {
        private final T data;
        private final Exception error;
        
        private Result(T data, Exception error) {
            this.data = data;
            this.error = error;
        }
        
        public static <T> Result<T> failure(Exception error) {
            return new Result<>(null, error);
        }
        
        public static <T> Result<T> success(T data) {
            return new Result<>(data, null);
        }
        
        public T getData() {
            return data;
        }
        
        public Exception getError() {
            return error;
        }
        
        public boolean isSuccess() {
            return error == null;
        }
        
    }
    
    public interface RepositoryCallback<T> {
        void onComplete(Result<T> result);
    }
    
}
