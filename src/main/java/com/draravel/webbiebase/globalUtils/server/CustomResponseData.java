/*
 * Resolves a location URI into a file name, byte size, MIME type and open input stream for the web
 * server to send. Content-scheme URIs go through the document and content-resolver APIs. Every
 * other scheme is treated as a filesystem path.
 */
package com.draravel.webbiebase.globalUtils.server;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.draravel.webbiebase.gui.utils.UIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class CustomResponseData {
    public String filename;
    public long fileSize;
    public String mimeType;
    /**
     * Left open for the caller; the server passes it to the response.
     */
    public InputStream inputStream;

    public static CustomResponseData parseLocationUri(Context context, Uri locationUri) {
        CustomResponseData responseData = new CustomResponseData();

        try {
            if (ContentResolver.SCHEME_CONTENT.equals(locationUri.getScheme())) {
                DocumentFile file = DocumentFile.fromSingleUri(context, locationUri);
                responseData.fileSize = file.length();
                responseData.filename = file.getName();
                responseData.mimeType = context.getContentResolver().getType(locationUri);
                responseData.inputStream = context.getContentResolver().openInputStream(locationUri);
            } else {
                // Only the path part is used, so the scheme and any query are dropped.
                String uri = locationUri.getPath();
                File localFile = new File(uri);
                responseData.fileSize = localFile.length();
                responseData.filename = localFile.getName();
                responseData.mimeType = UIUtils.getMimeType(uri);
                responseData.inputStream = new FileInputStream(localFile);
            }

            return responseData;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
