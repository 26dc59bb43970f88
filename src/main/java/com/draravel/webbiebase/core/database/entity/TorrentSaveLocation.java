/*
 * Room entity for torrent_save_location_table, holding one row per torrent keyed by its info hash.
 * Each row records the torrent's name and size, a destination given as both a URI and a path, a
 * numeric state, and a free-text info field. Besides the full constructor, two copy constructors
 * build a new row from an existing one with a new state. One of them also replaces the info text
 * and the other keeps it, so a state change becomes a new object with the same key and
 * destination.
 */
package com.draravel.webbiebase.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "torrent_save_location_table")
public class TorrentSaveLocation {
    @NonNull
    @ColumnInfo
    String name;
    @ColumnInfo
    double size;
    @NonNull
    @ColumnInfo(name = "move_uri")
    String moveUri;
    @NonNull
    @ColumnInfo(name = "move_path")
    String movePath;
    @ColumnInfo(name = "current_state")
    int currentState;
    @ColumnInfo
    String info;
    
    public TorrentSaveLocation(@NonNull String infoHash, @NonNull String name, double size, @NonNull String moveUri, @NonNull String movePath, int currentState, String info) {
        this.infoHash = infoHash;
        this.name = name;
        this.size = size;
        this.moveUri = moveUri;
        this.movePath = movePath;
        this.currentState = currentState;
        this.info = info;
    }
    
    /**
     * Copies the key, name, size and both destination fields from alreadyExisting. State and info
     * come from the arguments, so passing null info clears the stored text.
     */
    public TorrentSaveLocation(TorrentSaveLocation alreadyExisting, int currentState, String info) {
        this.infoHash = alreadyExisting.getInfoHash();
        this.name = alreadyExisting.getName();
        this.size = alreadyExisting.getSize();
        this.moveUri = alreadyExisting.getMoveUri();
        this.movePath = alreadyExisting.getMovePath();
        this.currentState = currentState;
        this.info = info;
    }
    
    /**
     * Like the three-argument copy, but keeps the existing info text, for changes that only touch
     * the state.
     */
    public TorrentSaveLocation(TorrentSaveLocation alreadyExisting, int currentState) {
        this.infoHash = alreadyExisting.getInfoHash();
        this.name = alreadyExisting.getName();
        this.size = alreadyExisting.getSize();
        this.moveUri = alreadyExisting.getMoveUri();
        this.movePath = alreadyExisting.getMovePath();
        this.currentState = currentState;
        this.info = alreadyExisting.getInfo();
    }
    
    public int getCurrentState() {
        return currentState;
    }
    
    public String getInfo() {
        return info;
    }
    
    @NonNull
    public String getMovePath() {
        return movePath;
    }
    
    @NonNull
    public String getMoveUri() {
        return moveUri;
    }
    
    @NonNull
    public String getName() {
        return name;
    }
    
    public double getSize() {
        return size;
    }
    
    /**
     * This is the primary key, stored in the info_hash column. It is declared after the getters
     * but mapped like the other fields, and every constructor sets it.
     */
    @NonNull
    @ColumnInfo(name = "info_hash")
    @PrimaryKey
    String infoHash;
    
    
    @NonNull
    public String getInfoHash() {
        return infoHash;
    }
}
