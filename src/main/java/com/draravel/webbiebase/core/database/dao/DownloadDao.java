/*
 * Declares the Room queries over the downloads table: bulk insert and upsert, plain update,
 * status-filtered reads, and per-id lookup, path update, delete and status read.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import com.draravel.webbiebase.core.database.entity.DownloadItem;

import java.util.List;

@Dao
public interface DownloadDao {

    /**
     * On a key clash REPLACE deletes the old row and inserts the new one; the returned list holds
     * one row id per item, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<DownloadItem> downloadItems);

    @Upsert
    long update(DownloadItem downloadItem);

    /**
     * Unlike update, this only changes a row whose key already exists; no row is created when none
     * matches.
     */
    @Update
    void updateWithoutUpsert(DownloadItem downloadItem);

    /**
     * Status is sorted as text, so groups come out in spelling order, not in download progress
     * order.
     */
    @Query("SELECT * FROM downloads ORDER BY status")
    LiveData<List<DownloadItem>> getAllDownloads();

    /**
     * Queued rows are those waiting for the worker, oldest id first.
     */
    @Query("SELECT * FROM downloads WHERE status in ('QUEUED', 'WAITING') ORDER BY id LIMIT 10")
    LiveData<List<DownloadItem>> getAllQueuedDownloads();

    /**
     * Active means downloading now, oldest id first.
     */
    @Query("SELECT * FROM downloads WHERE status='DOWNLOADING' ORDER BY id")
    List<DownloadItem> getActiveDownloadsList();

    /**
     * With no ORDER BY, which ten rows come back when more are incomplete is not fixed by the
     * query.
     */
    @Query("SELECT * FROM downloads WHERE status in ('DOWNLOADING', 'QUEUED', 'WAITING') LIMIT 10")
    List<DownloadItem> getIncompleteDownloadsList();

    @Query("SELECT * FROM downloads WHERE id=:id LIMIT 1")
    DownloadItem getDownloadById(long id);

    @Query("Update downloads set downloadPath=:downloadPath where id=:downloadId")
    void updateDownloadPathById(long downloadId, String downloadPath);

    @Query("DELETE FROM downloads WHERE id=:id")
    void delete(long id);

    @Query("SELECT status FROM downloads WHERE id=:downloadId")
    String getStatus(long downloadId);

}
