/*
 * Mirrors one entry of the subtitles search JSON so that JsonUtils can map it: field names follow
 * the JSON keys, and only the language, the movie name and each file's id and name are read.
 */
package com.draravel.webbiebase.globalUtils.common.search.opensubtitles;

import java.util.List;

public class OpenSubtitlesSearchPage {
    public static class OpenSubtitlesSearchFeatureDetails {
        String movie_name;
    }

    public static class OpenSubtitlesSearchUploader {

    }

    public static class OpenSubtitlesSearchRelatedLink {

    }

    public static class OpenSubtitlesSearchFile {
        String file_id;
        String file_name;
    }

    public static class OpenSubtitlesSearchAttributes {
        String language;
        OpenSubtitlesSearchFeatureDetails feature_details;
        List<OpenSubtitlesSearchFile> files;
    }

    OpenSubtitlesSearchAttributes attributes;
}
