/*
 * Holds a title, a size, an HTTP download URL and a torrent string.
 */
package com.draravel.webbiebase.gui.helpers;

public class Slide {
    public String httpDownloadURL;
    public String title;
    public long size;
    public String torrent;
}
