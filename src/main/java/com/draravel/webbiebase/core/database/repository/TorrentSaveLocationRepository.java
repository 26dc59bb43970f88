/*
 * Reads and writes torrent save locations through the DAO of the app's WebbieDatabase instance.
 * Queries return straight from the DAO: the LiveData ones are for observing, and
 * getTorrentsByInfoHash runs on the caller's thread. Delete, insert and update go to one
 * background thread, which runs them one by one in call order. Their effect shows up only after
 * the queued task has run, not when the method returns.
 */
package com.draravel.webbiebase.core.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TorrentSaveLocationRepository {
    private final TorrentSaveLocationDao locationDao;
    private final ExecutorService executorService;

    public TorrentSaveLocationRepository(Application application) {
        locationDao = WebbieDatabase.getDatabase(application).torrentSaveLocationDao();
        executorService = Executors.newSingleThreadExecutor();
    }

    public LiveData<List<TorrentSaveLocation>> getAllTorrents() {
        return locationDao.getAllTorrents();
    }

    public LiveData<List<TorrentSaveLocation>> getTorrentByInfoHashLiveData(String string) {
        return locationDao.getTorrentByInfoHashLiveData(string);
    }

    public TorrentSaveLocation getTorrentsByInfoHash(String string) {
        return locationDao.getTorrentByInfoHash(string);
    }

    public void deleteByInfoHash(String string) {
        executorService.execute(() -> removeByInfoHash(string));
    }

    private void removeByInfoHash(String string) {
        locationDao.deleteByInfoHash(string);
    }

    public void insert(TorrentSaveLocation location) {
        executorService.execute(() -> locationDao.insert(location));
    }

    public void update(TorrentSaveLocation location) {
        executorService.execute(() -> locationDao.update(location));
    }
}
