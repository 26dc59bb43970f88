/*
 * Models one row of the downloads table, with one private field per column that Room reads and
 * writes through the getters and setters. Room builds rows with the no-argument constructor. App
 * code uses the annotated constructor, which fills every field except downloadPath and wraps the
 * single audio and video preference objects in lists. The format and both preference lists are
 * stored in TEXT columns.
 */
package com.draravel.webbiebase.core.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A web download queued for yt-dlp: the page, the chosen format, where it goes and its state
 * (a TransferState name).
 */
@Entity(tableName = "downloads")
public class DownloadItem {

    /**
     * The column is AUTOINCREMENT, so ids given by the database keep rising and deleted ids are
     * not reused.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String url;
    private String title;
    private String author;
    private String thumb;
    private String duration;
    private String type;
    /**
     * Stored in the TEXT column format, so Room needs a type converter for this type.
     */
    private Format format;
    private String container;
    private String downloadFolder;
    private String downloadPath;
    private String website;
    private String downloadSize;
    private List<AudioPreferences> audioPreferences;
    private List<VideoPreferences> videoPreferences;
    /**
     * Stored as INTEGER NOT NULL, 1 for true and 0 for false; saveToGallery is stored the same
     * way.
     */
    private boolean saveThumb;
    private String status;
    private boolean saveToGallery;

    /**
     * Used by Room to build rows read from the table; every field keeps its zero value until the
     * setters run.
     */
    public DownloadItem() {
    }

    /**
     * A new download with one set of audio and video preferences; the download path is set once
     * yt-dlp has written the file. An id of 0 lets the database give the row its id.
     */
    @Ignore
    public DownloadItem(long id, String url, String title, String author, String thumb, String duration,
                        String type, Format format, String container, String downloadFolder, String website,
                        String downloadSize, AudioPreferences audioPreferences, VideoPreferences videoPreferences,
                        boolean saveThumb, String status, boolean saveToGallery) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.author = author;
        this.thumb = thumb;
        this.duration = duration;
        this.type = type;
        this.format = format;
        this.container = container;
        // downloadPath is not set here and stays null.
        this.downloadFolder = downloadFolder;
        this.website = website;
        this.downloadSize = downloadSize;
        // singletonList is immutable, so it is copied into an ArrayList that can be added to
        // later. A null argument gives a one-element list holding null, not an empty list.
        this.audioPreferences = new ArrayList<>(Collections.singletonList(audioPreferences));
        this.videoPreferences = new ArrayList<>(Collections.singletonList(videoPreferences));
        this.saveThumb = saveThumb;
        this.status = status;
        this.saveToGallery = saveToGallery;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Format getFormat() {
        return format;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getDownloadFolder() {
        return downloadFolder;
    }

    public void setDownloadFolder(String downloadFolder) {
        this.downloadFolder = downloadFolder;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }

    public List<AudioPreferences> getAudioPreferences() {
        // Returns the stored list itself, so changes to it change this item.
        return audioPreferences;
    }

    public void setAudioPreferences(List<AudioPreferences> audioPreferences) {
        // Keeps the list passed in without copying it.
        this.audioPreferences = audioPreferences;
    }

    public List<VideoPreferences> getVideoPreferences() {
        return videoPreferences;
    }

    public void setVideoPreferences(List<VideoPreferences> videoPreferences) {
        this.videoPreferences = videoPreferences;
    }

    public boolean isSaveThumb() {
        return saveThumb;
    }

    public void setSaveThumb(boolean saveThumb) {
        this.saveThumb = saveThumb;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Any string is accepted; nothing here checks it against a set of states.
        this.status = status;
    }

    public boolean isSaveToGallery() {
        return saveToGallery;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
    }
}
