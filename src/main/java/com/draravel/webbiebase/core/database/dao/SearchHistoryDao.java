/*
 * Declares Room access to search_history: plain inserts, a case-insensitive exact lookup of one
 * query, trimming of the lowest id, deletes, a count and a newest-first live list.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.draravel.webbiebase.core.database.entity.SearchHistoryItem;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * No conflict strategy is set, so an insert that breaks a constraint fails with an exception
     * instead of being skipped.
     */
    @Insert
    void insert(SearchHistoryItem searchHistoryItem);

    @Query("SELECT * from search_history WHERE query COLLATE NOCASE = (:query) LIMIT 1")
    SearchHistoryItem getByKeyword(String query);

    @Query("DELETE FROM search_history")
    void deleteAll();

    @Query("DELETE FROM search_history where id = (SELECT id from search_history ORDER BY id ASC LIMIT 1)")
    void deleteLastItem();

    @Query("DELETE FROM search_history where id = :id")
    void deleteById(long id);

    @Query("SELECT count(*) from search_history")
    int getAllCount();

    @Query("SELECT * from search_history ORDER BY id DESC")
    LiveData<List<SearchHistoryItem>> getAllLiveData();

}
