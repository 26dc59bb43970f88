package com.draravel.webbiebase.gui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.transfers.UIBittorrentDownload;
import com.draravel.webbiebase.gui.activities.PlayerActivity;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferItem;
import com.draravel.webbiebase.globalUtils.common.bittorrent.BTDownloadItem;
import com.draravel.webbiebase.globalUtils.FilenameUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.MimeDetector;
import com.draravel.webbiebase.gui.services.MainApplication;

import java.io.File;
import java.util.Locale;

/**
 * Messages, sizes and speeds in human units, dp, the clipboard, and opening files and folders with
 * other apps.
 */
public final class UIUtils {

    private static final Logger LOG = Logger.getLogger(UIUtils.class);

    private static final String[] BYTE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private static final int[] FILE_ICON_COLORS = {
            R.color.onPrimaryContainer, R.color.onSecondaryContainer,
            R.color.onTertiaryContainer, R.color.onQuaternaryContainer};

    private static final int[] FILE_ICON_BACKGROUND_COLORS = {
            R.color.primaryFixedDim, R.color.secondaryFixedDim,
            R.color.tertiaryFixedDim, R.color.quaternaryFixedDim};

    private UIUtils() {
    }

    public static void showShortMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortMessage(Context context, int messageId) {
        showShortMessage(context, context.getString(messageId));
    }

    public static void showShortMessage(View view, int messageId) {
        showShortMessage(view.getContext(), messageId);
    }

    public static void showLongMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongMessage(Context context, int messageId) {
        showLongMessage(context, context.getString(messageId));
    }

    /**
     * A size in the largest unit of 1024 that keeps the number at 1 or more: "512 B", "1.5 KB",
     * "3.0 GB". Negative sizes count as 0.
     */
    public static String getBytesInHuman(double bytes) {
        String[] valueAndUnit = inUnits(bytes);
        return valueAndUnit[0] + " " + valueAndUnit[1];
    }

    public static String getBytesInHuman(long bytes) {
        return getBytesInHuman((double) bytes);
    }

    /**
     * A transfer rate in bytes a second as {value, unit}: {"1.5", "MB/s"}.
     */
    public static String[] getSpeedValueAndUnits(long bytesPerSecond) {
        String[] valueAndUnit = inUnits(bytesPerSecond);
        return new String[] {valueAndUnit[0], valueAndUnit[1] + "/s"};
    }

    private static String[] inUnits(double bytes) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < BYTE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[] {number, BYTE_UNITS[unit]};
    }

    public static float pxFromDp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The colour resource of the file icon in list row position; it repeats every four rows.
     */
    public static int getFileIconColor(int position) {
        return FILE_ICON_COLORS[Math.abs(position) % FILE_ICON_COLORS.length];
    }

    public static int getFileIconBackgroundColor(int position) {
        return FILE_ICON_BACKGROUND_COLORS[Math.abs(position) % FILE_ICON_BACKGROUND_COLORS.length];
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        showShortMessage(context, R.string.copied_to_clipboard);
    }

    /**
     * The text of the clipboard's first item, or null when it holds none.
     */
    public static String getFirstClipboardItemText() {
        Context context = MainApplication.context();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text != null ? text.toString() : null;
    }

    public static String getMimeType(String path) {
        return MimeDetector.getMimeType(FilenameUtils.getExtension(path));
    }

    /**
     * The address of the app's page in the store it was installed from.
     */
    /**
     * Artwork for media that has none of its own: one of the app's media pictures, at random.
     */
    public static Uri getRandomMediaUri() {
        int[] artwork = {R.drawable.icon_bold_music, R.drawable.icon_bold_video, R.drawable.icon_bold_playlist};
        int chosen = artwork[new java.util.Random().nextInt(artwork.length)];
        Resources resources = MainApplication.context().getResources();
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(chosen))
                .appendPath(resources.getResourceTypeName(chosen))
                .appendPath(resources.getResourceEntryName(chosen))
                .build();
    }

    /**
     * Plays a torrent's file: from disk when it is complete, otherwise streamed while it
     * downloads. subtitle, when given, is shown with it.
     */
    public static void startPlayerActivity(Context context, TransferItem item, UIBittorrentDownload download, String subtitle) {
        Intent intent = new Intent(context, PlayerActivity.class)
                .putExtra(PlayerActivity.EXTRA_CONTENT_TITLE, item.getDisplayName());
        if (item.isComplete()) {
            intent.putExtra(PlayerActivity.EXTRA_URI, Uri.fromFile(item.getFile()).toString());
        } else {
            intent.putExtra(PlayerActivity.EXTRA_TORRENT_SOURCE, download.magnetUri())
                    .putExtra(PlayerActivity.EXTRA_FILE_INDEX, item instanceof BTDownloadItem ? ((BTDownloadItem) item).getIndex() : 0);
        }
        if (subtitle != null) {
            intent.putExtra(PlayerActivity.EXTRA_SUBTITLE_LINK, subtitle);
        }
        context.startActivity(intent);
    }

    public static String getStoreURI() {
        return "http://play.google.com/store/apps/details?id=" + MainApplication.context().getPackageName();
    }

    /**
     * The content URI the app's FileProvider gives the file, which other apps may read, or with
     * useFileProvider false its plain file URI.
     */
    public static Uri getFileUri(Context context, String filePath, boolean useFileProvider) {
        File file = new File(filePath);
        return useFileProvider ? UriUtils.getUriFromFile(context, file) : Uri.fromFile(file);
    }

    public static void openFile(Context context, File file) {
        openFile(context, file.getAbsolutePath(), getMimeType(file.getAbsolutePath()));
    }

    public static void openFile(Context context, String filePath, String mime) {
        openFile(context, filePath, mime, true);
    }

    /**
     * Asks another app to show the file. With no app for the type, says so.
     */
    public static void openFile(Context context, String filePath, String mime, boolean useFileProvider) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(getFileUri(context, filePath, useFileProvider), mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public static void openFolder(Context context, File folder) {
        startActivity(context, getFolderOpenIntent(context, folder.getAbsolutePath())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * An intent that shows the folder in a file manager.
     */
    public static Intent getFolderOpenIntent(Context context, String folderPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, folderPath, true), DocumentsContract.Document.MIME_TYPE_DIR)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Opens the system picker for a subtitle file, starting in initial's folder when given.
     */
    public static void startSubtitlePicker(Activity activity, ActivityResultLauncher<Intent> launcher, Intent initial) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        if (initial != null && initial.getData() != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initial.getData());
        }
        launcher.launch(intent);
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.error("No app to open " + intent.getData(), e);
            showShortMessage(context, R.string.no_app_to_open);
        }
    }
}
