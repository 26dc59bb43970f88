/*
 * Stand-in for the yt-dlp Android library's failure (see YoutubeDL): the program could not run or
 * ended with an error, whose text is the message.
 */
package com.yausername.youtubedl_android;

public class YoutubeDLException extends Exception {
    public YoutubeDLException(String message) {
        super(message);
    }
}
