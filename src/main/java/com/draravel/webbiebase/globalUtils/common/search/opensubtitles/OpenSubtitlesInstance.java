/*
 * Represents one subtitle file found by the OpenSubtitles search. It keeps the display name,
 * source URL, language code and file id that the performer supplies. The name also serves as the
 * filename, and the code, converted to a language name, serves as both language and additional
 * info. Every instance returns the same download endpoint, so only getFileId differs from file to
 * file.
 */
package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.common.search.AbstractSearchResult;
import com.draravel.webbiebase.globalUtils.common.search.SubtitleInstance;
import com.draravel.webbiebase.globalUtils.common.util.MediaFileUtils;

public class OpenSubtitlesInstance extends AbstractSearchResult implements SubtitleInstance {
    private final String displayName;
    private final String sourceUrl;
    private final String language;
    private final String fileId;

    /**
     * Not set in the constructor, so it starts false by Java's field default until setSelected
     * changes it.
     */
    private boolean isSelected;

    public OpenSubtitlesInstance(String displayName, String sourceUrl, String language, String fileId) {
        this.displayName = displayName;
        this.sourceUrl = sourceUrl;
        this.language = language;
        this.fileId = fileId;
    }

    @Override
    public String getAdditionalInfo() {
        return MediaFileUtils.getLanguageFromCode(language);
    }

    @Override
    public String getDetailsUrl() {
        // Returns whatever sourceUrl the constructor received; the performer passes the engine
        // name here.
        return sourceUrl;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getDownloadUrl() {
        return "https://" + SearchEngineInfo.OPENSUBTITLES.getUrl() + "/api/v1/download";
    }

    public String getFileId() {
        return fileId;
    }

    @Override
    public String getFilename() {
        return displayName;
    }

    @Override
    public String getLanguage() {
        return MediaFileUtils.getLanguageFromCode(language);
    }

    @Override
    public double getSize() {
        return 0;
    }

    @Override
    public String getSource() {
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
