/*
 * Keeps a history of search keywords of at most five rows, using the search-history DAO. Reads and
 * single deletes call the DAO on the caller's thread. deleteAll and insert are queued on one
 * background thread, so those two run one at a time in call order. Each insert trims the keyword,
 * removes any earlier row with the same keyword and prunes the table below five rows before
 * storing the new row.
 */
package com.draravel.webbiebase.core.database.repository;

import androidx.lifecycle.LiveData;

import com.draravel.webbiebase.core.database.dao.SearchHistoryDao;
import com.draravel.webbiebase.core.database.entity.SearchHistoryItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchHistoryRepository {
    private final SearchHistoryDao searchHistoryDao;
    /**
     * Single-thread executor, so the tasks queued here never overlap each other.
     */
    private final ExecutorService executorService;

    public SearchHistoryRepository(SearchHistoryDao searchHistoryDao) {
        this.searchHistoryDao = searchHistoryDao;
        executorService = Executors.newSingleThreadExecutor();
    }

    public LiveData<List<SearchHistoryItem>> getAllLiveData() {
        return searchHistoryDao.getAllLiveData();
    }

    public SearchHistoryItem getByKeyword(String keyword) {
        return searchHistoryDao.getByKeyword(keyword);
    }

    public void deleteAll() {
        executorService.execute(searchHistoryDao::deleteAll);
    }

    public void deleteById(long id) {
        searchHistoryDao.deleteById(id);
    }

    public void deleteLastItem() {
        searchHistoryDao.deleteLastItem();
    }

    public int getAllCount() {
        return searchHistoryDao.getAllCount();
    }

    public void insert(String keyword) {
        executorService.execute(() -> saveSearch(keyword));
    }

    private void saveSearch(String search) {
        // The length check uses the untrimmed string. " ab" has length 3, so it passes and is
        // stored as "ab", while "ab" alone is skipped. Null or blank input stores nothing.
        if (search != null && !search.trim().isEmpty() && search.length() >= 3) {
            SearchHistoryItem existing = getByKeyword(search.trim());
            if (existing != null) {
                deleteById(existing.getId());
            }
            // We'll keep a maximum of five elements in the database
            while (getAllCount() >= 5) { deleteLastItem(); }
            searchHistoryDao.insert(new SearchHistoryItem(System.currentTimeMillis(), search.trim()));
        }
    }
}
