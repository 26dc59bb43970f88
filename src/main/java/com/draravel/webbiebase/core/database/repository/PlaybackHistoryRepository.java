/*
 * Keeps a bounded playback history through the DAO. insert runs on a single-thread executor in
 * three steps. It first removes earlier rows with the same primary URI, then calls deleteLastItem
 * until fewer than 500 rows remain, and finally adds a new row stamped with the current time.
 * deleteAllAsync and deleteByIdAsync use the same executor, so they stay ordered with inserts. The
 * other methods call the DAO on the caller's thread.
 */
package com.draravel.webbiebase.core.database.repository;

import androidx.lifecycle.LiveData;

import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlaybackHistoryRepository {
    private final PlaybackHistoryDao playbackHistoryDao;
    private final ExecutorService executorService;
    /**
     * insert deletes rows until the count is below this cap before adding one. For example, a
     * count of 500 drops to 499 and then returns to 500 after the insert.
     */
    private static final int MAX_ITEM_COUNT=500;
    
    public PlaybackHistoryRepository(final PlaybackHistoryDao playbackHistoryDao) {
        this.playbackHistoryDao=playbackHistoryDao;
        executorService= Executors.newSingleThreadExecutor();
    }
    
    public void deleteAllAsync() {
        executorService.execute(playbackHistoryDao::deleteAll);
    }
    
    public void deleteById(final long id) {
        playbackHistoryDao.deleteById(id);
    }
    public void deleteByIdAsync(final long id) {
        executorService.execute(()->deleteById(id));
    }
    
    public void deleteLastItem() {
        playbackHistoryDao.deleteLastItem();
    }
    
    public int getAllCount() {
        return playbackHistoryDao.getAllCount();
    }
    
    public LiveData<List<PlaybackHistoryItem>> getAllForResumptionLiveData() {
        return this.playbackHistoryDao.getAllForResumptionLiveData();
    }
    
    public LiveData<List<PlaybackHistoryItem>> getAllLiveData() {
        return this.playbackHistoryDao.getAllLiveData();
    }
    
    public List<PlaybackHistoryItem> getByPrimaryUri(String primaryUri) {
        return playbackHistoryDao.getByPrimaryUri(primaryUri);
    }
    
    public void insert(String name, String primaryUri, String secondaryUri, String subtitleUri, final long duration, final long position) {
        executorService.execute(()->{
            // Calls with a null or empty name, or a null primaryUri, are dropped without any
            // error.
            if(name != null && !name.isEmpty() && primaryUri != null) {
                List<PlaybackHistoryItem> existingItems = getByPrimaryUri(primaryUri);
                // LIKE also matches other URIs where the name holds _ or %, so only the same URI goes.
                for(PlaybackHistoryItem item : existingItems) {
                    // The comparison ignores case, and the row is deleted by its lastUpdated
                    // value, which serves as the row's id.
                    if (primaryUri.equalsIgnoreCase(item.getUriPrimary()))
                        playbackHistoryDao.deleteById(item.getLastUpdated());
                }
                
                while(getAllCount() >= MAX_ITEM_COUNT) {
                    deleteLastItem();
                }
                
                PlaybackHistoryItem item = new PlaybackHistoryItem(System.currentTimeMillis(), name, primaryUri, secondaryUri, subtitleUri, duration, position);
                playbackHistoryDao.insert(item);
            }
        });
    }
}
