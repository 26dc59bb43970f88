package com.draravel.webbiebase.gui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.draravel.webbiebase.globalUtils.common.platform.Platforms;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * Files through the storage access framework: document files for the download folder and for
 * folders the user picked, their sizes, and copies between them and plain files.
 */
public final class UriUtils {

    private static final Logger LOG = Logger.getLogger(UriUtils.class);

    private UriUtils() {
    }

    /**
     * The URI the app's FileProvider shares the file under.
     */
    public static Uri getUriFromFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            LOG.error("File outside the shared folders: " + file, e);
            return null;
        }
    }

    /**
     * The document of an existing file or folder; null when there is none.
     */
    public static DocumentFile getDocumentFileFromFile(Context context, File file, boolean create) {
        if (!file.exists() && create) {
            file.getParentFile().mkdirs();
        }
        return file.exists() || create ? DocumentFile.fromFile(file) : null;
    }

    public static DocumentFile getDownloadsDirectoryDocumentFile(Context context) {
        return DocumentFile.fromFile(Platforms.data());
    }

    /**
     * The document of a file or folder in the download folder; null when it does not exist.
     */
    public static DocumentFile getDownloadsDirectoryDocumentFile(Context context, File file) {
        return getDocumentFileFromFile(context, file, false);
    }

    public static long sizeOf(DocumentFile file) {
        return file.isDirectory() ? sizeOfDirectory(file) : file.length();
    }

    public static long sizeOfDirectory(DocumentFile directory) {
        long size = 0;
        for (DocumentFile child : directory.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * The folder a URI names: a folder the user picked (a tree URI), or a plain folder (file URI).
     */
    public static DocumentFile tree(Context context, Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? DocumentFile.fromFile(new File(uri.getPath())) : DocumentFile.fromTreeUri(context, uri);
    }

    /**
     * Copies a file or a folder with all its content into a picked folder; it stops, with false,
     * once stopped says so.
     */
    public static boolean copyInto(Context context, File source, DocumentFile folder, BooleanSupplier stopped) {
        if (source.isDirectory()) {
            DocumentFile copy = folder.createDirectory(source.getName());
            File[] children = source.listFiles();
            if (copy == null || children == null) {
                return false;
            }
            for (File child : children) {
                if (!copyInto(context, child, copy, stopped)) {
                    return false;
                }
            }
            return true;
        }
        // A plain folder names the file itself; a picked folder's provider keeps the name's extension.
        DocumentFile target = ContentResolver.SCHEME_FILE.equals(folder.getUri().getScheme())
                ? DocumentFile.fromFile(new File(folder.getUri().getPath(), source.getName()))
                : folder.createFile(MimeDetector.getMimeType(FilenameUtils.getExtension(source.getName())), source.getName());
        return copy(context, source, target, false, stopped);
    }

    /**
     * True when the folder the user picked (a tree URI) already holds an entry of that name.
     */
    public static boolean checkIfFolderExists(Context context, Uri treeUri, String name) {
        DocumentFile tree = tree(context, treeUri);
        return tree != null && tree.findFile(name) != null;
    }

    public static boolean deleteFileOrFolder(Context context, Uri treeUri, String name) {
        DocumentFile tree = tree(context, treeUri);
        DocumentFile entry = tree != null ? tree.findFile(name) : null;
        return entry != null && entry.delete();
    }

    /**
     * Copies a document to a plain file.
     */
    public static boolean copy(Context context, DocumentFile source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(source.getUri());
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            pipe(in, out, () -> false);
        }
        return true;
    }

    /**
     * Copies a folder document with all its content into a plain folder.
     */
    public static boolean copyFolder(Context context, DocumentFile source, File target) throws IOException {
        if (!target.exists() && !target.mkdirs()) {
            return false;
        }
        for (DocumentFile child : source.listFiles()) {
            File childTarget = new File(target, child.getName());
            boolean copied = child.isDirectory() ? copyFolder(context, child, childTarget) : copy(context, child, childTarget);
            if (!copied) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies a plain file into a document; with deleteSource the file is removed afterwards.
     */
    public static boolean copy(Context context, File source, DocumentFile target, boolean deleteSource) {
        return copy(context, source, target, deleteSource, () -> false);
    }

    private static boolean copy(Context context, File source, DocumentFile target, boolean deleteSource, BooleanSupplier stopped) {
        if (target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(target.getUri())) {
            if (out == null || !pipe(in, out, stopped)) {
                return false;
            }
        } catch (IOException e) {
            LOG.error("Error copying " + source + " to " + target.getUri(), e);
            return false;
        }
        if (deleteSource && !source.delete()) {
            LOG.warn("Could not delete " + source);
        }
        return true;
    }

    private static boolean pipe(InputStream in, OutputStream out, BooleanSupplier stopped) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (stopped.getAsBoolean()) {
                return false;
            }
            out.write(buffer, 0, n);
        }
        return true;
    }
}
