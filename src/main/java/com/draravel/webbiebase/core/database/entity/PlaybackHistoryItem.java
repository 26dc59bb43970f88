package com.draravel.webbiebase.core.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A media item the player played: where it was (primary and secondary URI, subtitle), how long it
 * is and where playback stopped. lastUpdated, the time of the last save, is the key.
 */
@Entity(tableName = "playback_history")
public class PlaybackHistoryItem {

    @PrimaryKey(autoGenerate = true)
    private long lastUpdated;
    private String title;
    private String uriPrimary;
    private String uriSecondary;
    private String uriSubtitle;
    private long resumeTime;
    private long duration;

    public PlaybackHistoryItem() {
    }

    /**
     * In the order PlaybackHistoryRepository.insert passes them: the duration, then the position
     * to resume from.
     */
    public PlaybackHistoryItem(long lastUpdated, String title, String uriPrimary, String uriSecondary,
                               String uriSubtitle, long duration, long resumeTime) {
        this.lastUpdated = lastUpdated;
        this.title = title;
        this.uriPrimary = uriPrimary;
        this.uriSecondary = uriSecondary;
        this.uriSubtitle = uriSubtitle;
        this.duration = duration;
        this.resumeTime = resumeTime;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUriPrimary() {
        return uriPrimary;
    }

    public void setUriPrimary(String uriPrimary) {
        this.uriPrimary = uriPrimary;
    }

    public String getUriSecondary() {
        return uriSecondary;
    }

    public void setUriSecondary(String uriSecondary) {
        this.uriSecondary = uriSecondary;
    }

    public String getUriSubtitle() {
        return uriSubtitle;
    }

    public void setUriSubtitle(String uriSubtitle) {
        this.uriSubtitle = uriSubtitle;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public void setResumeTime(long resumeTime) {
        this.resumeTime = resumeTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
