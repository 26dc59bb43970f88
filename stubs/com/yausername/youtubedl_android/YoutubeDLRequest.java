/*
 * Stand-in for the yt-dlp Android library's request (see YoutubeDL): the program's options and
 * the URLs they apply to.
 */
package com.yausername.youtubedl_android;

import java.util.ArrayList;
import java.util.List;

public final class YoutubeDLRequest {

    private final List<String> urls;
    private final List<String> options = new ArrayList<>();

    public YoutubeDLRequest(String url) {
        this(List.of(url));
    }

    public YoutubeDLRequest(List<String> urls) {
        this.urls = urls;
    }

    public YoutubeDLRequest addOption(String option) {
        options.add(option);
        return this;
    }

    public YoutubeDLRequest addOption(String option, String argument) {
        options.add(option);
        options.add(argument);
        return this;
    }

    /** The program and its arguments, as they are run. */
    public List<String> buildCommand() {
        List<String> command = new ArrayList<>();
        command.add("yt-dlp");
        command.addAll(options);
        command.addAll(urls);
        return command;
    }
}
