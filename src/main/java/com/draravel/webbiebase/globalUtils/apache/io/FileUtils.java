/*
 * Measures, deletes and moves files and folders, walking folder trees recursively. A move first
 * tries an atomic rename; if that fails it copies the whole tree to the target and then deletes
 * the source. deleteQuietly wraps deleteDirectory and File.delete so that failures come back as
 * false rather than as exceptions.
 */
package com.draravel.webbiebase.globalUtils.apache.io;

import com.draravel.webbiebase.gui.services.MainApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File and folder operations: sizes, deletes and moves.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The folder web downloads are made in before they are moved to their save folder.
     */
    public static String getCachePath() {
        // Needs the application context to be available through MainApplication.
        return MainApplication.context().getCacheDir().getAbsolutePath();
    }

    public static long sizeOf(File file) {
        // A folder's size is the sum of its files' lengths, found by recursing through
        // sizeOfDirectory.
        return file.isDirectory() ? sizeOfDirectory(file) : file.length();
    }

    public static long sizeOfDirectory(File directory) {
        long size = 0;
        // listFiles returns null for an unreadable folder or a plain file, and such an entry
        // counts as 0 bytes.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static void deleteDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a folder that is not empty. The
        // first failure stops the walk, and whatever was deleted before it stays deleted.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else if (!child.delete()) {
                    throw new IOException("Unable to delete " + child);
                }
            }
        }
        if (!directory.delete()) {
            throw new IOException("Unable to delete " + directory);
        }
    }

    /**
     * Deletes a file or a folder with its content; never throws.
     */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.isDirectory()) {
                deleteDirectory(file);
                return true;
            }
            // For a plain file, or a path that does not exist, this is File.delete's result: false
            // when nothing was there.
            return file.delete();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static void moveFileToDirectory(File file, File directory, boolean createDirectory) throws IOException {
        move(file, directory, createDirectory);
    }

    public static void moveDirectoryToDirectory(File source, File directory, boolean createDirectory) throws IOException {
        move(source, directory, createDirectory);
    }

    /**
     * Both public moves go through here, and the source keeps its name inside the folder: moving
     * /cache/a.mp4 to /Movies gives /Movies/a.mp4.
     */
    private static void move(File source, File directory, boolean createDirectory) throws IOException {
        if (!directory.exists()) {
            // Throws when the folder is missing and createDirectory is false, or when mkdirs
            // cannot make it.
            if (!createDirectory || !directory.mkdirs()) {
                throw new IOException("Destination folder does not exist: " + directory);
            }
        }
        File target = new File(directory, source.getName());
        // An existing target is refused, so nothing there is ever overwritten.
        if (target.exists()) {
            throw new IOException("Destination already exists: " + target);
        }
        try {
            // ATOMIC_MOVE throws an IOException when the rename cannot be done in one step, for
            // example across file systems; the catch then falls back to copy and delete.
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            copy(source, target);
            // If the source cannot be deleted, the copy stays at the target, so both exist when
            // this throws.
            if (!deleteQuietly(source)) {
                throw new IOException("Unable to delete " + source + " after copy to " + target);
            }
        }
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            // mkdirs fails when the target folder already exists, which aborts the copy.
            if (!target.mkdirs()) {
                throw new IOException("Unable to create " + target);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
        } else {
            // Without REPLACE_EXISTING, Files.copy throws if the target file exists.
            Files.copy(source.toPath(), target.toPath());
        }
    }
}
