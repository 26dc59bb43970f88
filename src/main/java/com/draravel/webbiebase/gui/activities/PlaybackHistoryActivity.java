/*
 * Binds the playback history table to PlaybackHistoryAdapter through LiveData observed with this
 * activity as owner. Every change to the table, including the clear-all, redraws the list while
 * the screen is started. The clear button only calls the repository's async delete and does not
 * touch the adapter directly.
 */
package com.draravel.webbiebase.gui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.repository.PlaybackHistoryRepository;
import com.draravel.webbiebase.databinding.ActivityPlaybackHistoryBinding;
import com.draravel.webbiebase.gui.adapters.PlaybackHistoryAdapter;

/**
 * Everything played, newest first, and a way to clear the history.
 */
public class PlaybackHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlaybackHistoryBinding binding = ActivityPlaybackHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityPlaybackHistoryToolbar);
        PlaybackHistoryRepository repository = new PlaybackHistoryRepository(WebbieDatabase.getDatabase(this).playbackHistoryDao());
        PlaybackHistoryAdapter adapter = new PlaybackHistoryAdapter(this);
        binding.activityPlaybackHistoryList.setAdapter(adapter);
        // The observer passes each emitted list to setItems, so the list shown always follows the
        // table.
        repository.getAllLiveData().observe(this, adapter::setItems);
        binding.activityPlaybackHistoryClearAll.setOnClickListener(v -> repository.deleteAllAsync());
    }
}
