/*
 * Exposes torrent save locations to the UI through a repository built from the Application. The
 * full list is fetched once in the constructor, so every getAllTorrentSaveLocations call returns
 * the same LiveData. Each info-hash lookup asks the repository again. Deletes and inserts are
 * passed through and run on the repository's background thread.
 */
package com.draravel.webbiebase.core.database.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;
import com.draravel.webbiebase.core.database.repository.TorrentSaveLocationRepository;

import java.util.List;

public class TorrentSaveLocationViewModel extends AndroidViewModel {
    private final TorrentSaveLocationRepository repository;
    private final LiveData<List<TorrentSaveLocation>> locations;

    public TorrentSaveLocationViewModel(final Application application) {
        super(application);
        repository = new TorrentSaveLocationRepository(application);
        locations = repository.getAllTorrents();
    }

    public LiveData<List<TorrentSaveLocation>> getAllTorrentSaveLocations() {
        return locations;
    }

    public LiveData<List<TorrentSaveLocation>> getTorrentsByInfoHashLiveData(final String string) {
        return repository.getTorrentByInfoHashLiveData(string);
    }

    public void deleteByInfoHash(final String string) {
        repository.deleteByInfoHash(string);
    }

    public void insert(final TorrentSaveLocation location) { repository.insert(location); }
}
