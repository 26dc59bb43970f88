/*
 * Wraps one downloadable subtitle file as a subtitle instance. The constructor keeps only the
 * link, the file name and the remaining count, and the getters hand them back, with the file name
 * also serving as display name, filename and additional info. Language, size, details URL and
 * streamability are fixed values, and the selected flag is the only state that changes after
 * construction.
 */
package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;

public class OpenSubtitlesDownloadInstance extends AbstractSearchResult implements SubtitleInstance {

    private final String link;
    private final String file_name;
    private final int remaining;

    private boolean isSelected;

    public OpenSubtitlesDownloadInstance(String link, String file_name, int selectedIndex, int remaining, String format, String quality, String codec) {
        this.link = link;
        this.file_name = file_name;
        this.remaining = remaining;

        // Each instance starts unselected, and setSelected is the only way to change that.
        isSelected = false;
    }

    @Override
    public String getAdditionalInfo() {
        return file_name;
    }

    @Override
    public String getDetailsUrl() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return file_name;
    }

    @Override
    public String getDownloadUrl() {
        return link;
    }

    @Override
    public String getFilename() {
        return file_name;
    }

    @Override
    public String getLanguage() {
        return "";
    }

    public int getRemaining() {
        return remaining;
    }

    @Override
    public double getSize() {
        return 0;
    }

    @Override
    public String getSource() {
        // The source is the engine's URL with an https prefix, whereas OpenSubtitlesImdbResult
        // reports the engine name.
        return "https://" + SearchEngineInfo.OPENSUBTITLES.getUrl();
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isStreamable() {
        return false;
    }

    @Override
    public void setSelected(boolean value) {
        isSelected = value;
    }
}
