package com.draravel.webbiebase.core;

/**
 * A file on the device as the menus and the local server see it.
 */
public class FileDescriptor {

    public long id;
    public byte fileType;
    public String filePath;
    public String title;
    public String mime;
    public long fileSize;
    public long albumId;
}
