/*
 * Builds and posts the app's Android notifications: a service status summary of active transfers,
 * per-download progress, download finished and failed alerts, achievement alerts and a copy
 * operation notice. On API 26 and higher the alert methods first ensure their channel exists
 * through createNotificationChannel, which also ensures the shared group. Each notification starts
 * from getBuilder and is posted through notify under a fixed or derived ID, so a later post with
 * the same ID replaces the earlier one. Private PendingIntent factories route taps and buttons to
 * MainActivity actions, a cancel broadcast receiver or WorkManager, while transfer figures are
 * read from the TransferManager singleton when each notification is built.
 */
package com.draravel.webbiebase.gui.services.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.transfers.Transfer;
import com.draravel.webbiebase.globalUtils.common.transfers.TransferState;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.helpers.CancelDownloadNotificationReceiver;
import com.draravel.webbiebase.gui.transfers.TransferManager;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Stateless holder of static helpers; apart from the logger it keeps no fields, so every call
 * rebuilds its notification from current TransferManager data.
 */
public class NotificationHelper {
    private static final Logger LOG = Logger.getLogger(NotificationHelper.class);

    /**
     * Creates the channel only if the manager does not already know channelId, so repeated calls
     * are cheap and leave an existing channel's name and importance untouched.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
            // If group creation or the lookup throws, the error is only logged;
            // notificationChannel stays null and a new channel is still created below.
            try {
                createNotificationChannelGroup(context, "Webbie Notification Group General", "General");
                notificationChannel = notificationManager.getNotificationChannel(channelId);
            } catch (Exception e) {
            LOG.error(e.getMessage());
            }
        if (notificationChannel != null)
            return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // Low and minimum importance channels get no sound, so progress-style channels post
        // silently.
        if (importance <=  NotificationManager.IMPORTANCE_LOW) {
            channel.setSound(null, null);
        }
        // Must match the group ID created at the top of the method, or the channel would reference
        // a group that was never registered.
        channel.setGroup("Webbie Notification Group General");
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Registers the shared group; it runs on every createNotificationChannel call, before the
     * existing-channel check.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannelGroup(Context context, String notificationGroupId, String notificationGroupName) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(notificationGroupId, notificationGroupName);
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    /**
     * Single place where builders are made, so every notification here is tied to a channel ID;
     * NotificationCompat ignores the channel below API 26.
     */
    public static NotificationCompat.Builder getBuilder(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Builds the Cancel button for a download's progress notification as a broadcast carrying the
     * item ID and a CANCELED status name.
     */
    private static PendingIntent createCancelDownloadIntent(Context context, long downloadId) {
        Intent retryIntent = new Intent(context, CancelDownloadNotificationReceiver.class);
        retryIntent.putExtra("itemID", downloadId);
        retryIntent.putExtra("status", TransferState.CANCELED.name());
        // The download ID, truncated to int, is the request code, so each download gets its own
        // PendingIntent and its own itemID extra; ID 7 gives request code 7.
        return PendingIntent.getBroadcast(context, (int)downloadId, retryIntent, PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Only one completion alert exists at a time (ID 112001), so request code 0 with
     * FLAG_UPDATE_CURRENT makes the shared PendingIntent carry the newest path.
     */
    private static PendingIntent createDownloadCompleteIntent(Context context, String downloadPath) {
        // SINGLE_TOP lets a MainActivity already on top receive the intent instead of stacking a
        // new instance.
        Intent notificationIntent = new Intent(context, MainActivity.class); notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("com.draravel.webbiebase.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION", true); notificationIntent.putExtra("com.draravel.webbiebase.EXTRA_DOWNLOAD_COMPLETE_PATH", downloadPath);
        return PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A random request code gives each retry button a separate PendingIntent, so one download's ID
     * and URL are not replaced by another's.
     */
    private static PendingIntent createRetryDownloadIntent(Context context, long downloadId, String url) {
        Intent retryIntent = new Intent(context, MainActivity.class);
        retryIntent.setAction("com.draravel.webbiebase.ACTION_RESTART_TRANSFER");
        retryIntent.putExtra("com.draravel.webbiebase.EXTRA_RETRY_DOWNLOAD_ID", downloadId);
        retryIntent.putExtra("com.draravel.webbiebase.EXTRA_RETRY_DOWNLOAD_URL", url);
        return PendingIntent.getActivity(context, new Random().nextInt(), retryIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fills an inbox style with two lines for each of the first three active downloads, a bold
     * name and a progress line, and sums up the rest; with five downloads three are shown and the
     * summary reads "+2 more".
     */
    private static NotificationCompat.InboxStyle createServiceNotificationBody(Context context) {
        NotificationCompat.InboxStyle notificationStyle = new NotificationCompat.InboxStyle();
        List<Transfer> transfers = TransferManager.instance().getActiveDownloadsList();
        int counter = 0;
        for (Transfer transfer: transfers) {
            if (counter == 3) {
                break;
            }
            String transferName = transfer.getDisplayName();
            SpannableString spannableStringTransferName = new SpannableString(transferName);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringTransferName.setSpan(styleSpan, 0, transferName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notificationStyle.addLine(spannableStringTransferName);
            String transferInfo = transfer.getProgress() + "% of " + UIUtils.getBytesInHuman(transfer.getSize()) + " complete";
            SpannableString spannableStringTransferProgress = new SpannableString(transferInfo);
            // Colors the first three characters, which for "42% of 10 MB complete" is "42%"; for
            // 100 it covers "100" and for 7 it covers "7% ".
            spannableStringTransferProgress.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)),0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notificationStyle.addLine(spannableStringTransferProgress);
            counter++;
        }
        // Four or more downloads produce "+N more"; otherwise the summary is set to an empty
        // string.
        if (transfers.size() > 3)
            notificationStyle.setSummaryText("+" + (transfers.size() - 3) + " more");
        else
            notificationStyle.setSummaryText("");
        return notificationStyle;
    }

    /**
     * Turns a worker's progress text into inbox lines, splitting it on the literal substrings "at"
     * and "ETA".
     */
    private static NotificationCompat.InboxStyle createDownloadWorkerNotificationBody(String buffStr) {
        NotificationCompat.InboxStyle notificationStyle = new NotificationCompat.InboxStyle();
        // Progress text with "at" and "ETA" is split into a progress line and an ETA line
        if (buffStr.contains("at") && buffStr.contains("ETA") ) {
            // For "45.2% of 10MiB at 1.2MiB/s ETA 00:08", parts[0] is "45.2% of 10MiB" and
            // parts[1] is " 1.2MiB/s ETA 00:08".
            String[] parts = buffStr.trim().split("at");
            String title = parts[0].trim();
            // A string ending in "at", such as "Downloading at", splits to one element, so only
            // the title line is shown.
            if (parts.length == 1) {
                notificationStyle.addLine(title);
                return notificationStyle;
            }
            // Continuing the example, this gives " 1.2MiB/s " and " 00:08", so the lines read
            // "45.2% of 10MiB at 1.2MiB/s" and "ETA 00:08".
            parts = parts[1].split("ETA");
            notificationStyle.addLine(title + " at " + parts[0].trim());
            notificationStyle.addLine("ETA " + parts[1].trim());
        } else {
            notificationStyle.addLine(buffStr);
        }
        return notificationStyle;
    }

    /**
     * Mirrors a launcher tap with MAIN and LAUNCHER, so the tap brings the app forward; request
     * code 0.
     */
    private static PendingIntent createShowWebbieIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A random request code per call yields a new PendingIntent each time this action is used.
     */
    private static PendingIntent createShowTransfersIntent(Context context) {
        Intent transfersIntent = new Intent(context, MainActivity.class);
        transfersIntent.setAction("com.draravel.webbiebase.ACTION_SHOW_TRANSFERS");
        return PendingIntent.getActivity(context, new Random().nextInt(), transfersIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent createShowAchievementsIntent(Context context) {
        Intent achievementsIntent = new Intent(context, MainActivity.class);
        achievementsIntent.setAction("com.draravel.webbiebase.ACTION_SHOW_ACHIEVEMENTS");
        return PendingIntent.getActivity(context, new Random().nextInt(), achievementsIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Opens MainActivity with the shutdown action; CLEAR_TOP and CLEAR_TASK ask that activities
     * above it or in its task be cleared first.
     */
    private static PendingIntent createShutdownIntent(Context context) {
        Intent shutdownIntent = new Intent(context, MainActivity.class);
        shutdownIntent.setAction("com.draravel.webbiebase.ACTION_REQUEST_SHUTDOWN");
        shutdownIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        return PendingIntent.getActivity(context, 1, shutdownIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * With a null title it yields a generic "downloading" notification with an indeterminate bar;
     * a title also sets the progress category and a tap target, but the indeterminate flag stays
     * true, so the bar never shows a level.
     */
    public static Notification createDownloadWorkerNotification(Context c, String title) {
        NotificationCompat.Builder builder = getBuilder(c, "Webbie Web Updates")
                .setContentTitle(c.getResources().getString(R.string.downloading))
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(c, R.color.primary))
                .setProgress(0, 0, true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setGroup("Webbie Notification Group General")
                .clearActions()
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if (title != null) {
            builder.setContentTitle(title)
                    .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setProgress(100, 0, true)
                    .setContentIntent(createShowWebbieIntent(c));
        }
        return builder.build();
    }

    /**
     * Removes a posted notification by ID, such as 112000, 112001 or 112002 used below.
     */
    public static void cancelNotification(Context c, int id) {
        NotificationManager mNotificationManager = (NotificationManager)c.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(id);
    }

    /**
     * Reads the LIGHT_SPEED achievement's progress and stores it plus one.
     */
    private static void incrementLightSpeedProgress() {
        AchievementsInfo achievementsInfo = AchievementsInfo.LIGHT_SPEED;
        AchievementsInfo.setProgress(achievementsInfo, achievementsInfo.getProgress()+1, true );
    }

    /**
     * The ID is the title's hashCode, so each distinct title gets its own notification and a
     * repeat of the same title replaces the earlier one.
     */
    public static void notifyAchievementUnlocked(Context c, String achievementTitle, String achievementBody) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(c, "Webbie Achievement Alerts", "Achievement Alerts", NotificationManager.IMPORTANCE_DEFAULT);
        }
        Notification notification = getBuilder(c, "Webbie Achievement Alerts")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(c, R.color.primary))
                .setContentIntent(createShowAchievementsIntent(c))
                .setContentTitle(achievementTitle)
                .setContentText(achievementBody.concat(" ").concat(c.getString(R.string.achievement_unlocked)))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).build();
        // Setting FLAG_AUTO_CANCEL after build has the same effect as setAutoCancel: a tap
        // dismisses the alert.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notify(c, notification, achievementTitle.hashCode());
    }

    /**
     * Posts under fixed ID 112001, so each finished download replaces the previous alert; a tap
     * opens MainActivity with the file's path.
     */
    public static void notifyDownloadComplete(Context c, String fileName, String downloadFilePath) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(c, "Webbie Download Alerts", "Download Alerts", NotificationManager.IMPORTANCE_HIGH);
        }
        Notification notification = getBuilder(c,"Webbie Download Alerts")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(c, R.color.primary))
                .setContentIntent(createDownloadCompleteIntent(c, downloadFilePath))
                .setContentTitle(c.getString(R.string.download_finished))
                .setContentText(fileName.concat(" ").concat(c.getString(R.string.is_complete)))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).build();

        // The count of downloads to review becomes the notification number, which launchers may
        // show as a badge.
        notification.number = TransferManager.instance().getDownloadsToReview();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notify(c, notification, 112001);
    }
    /**
     * Posts under ID 112002, the same ID as updateDownloadWorkerNotification, so a failure alert
     * and a progress notification replace each other.
     */
    public static void notifyDownloadErrored(Context c, long downloadId, String title, String text, String url) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(c, "Webbie Download Alerts", "Download Alerts", NotificationManager.IMPORTANCE_HIGH);
        }
        NotificationCompat.Builder errorNotification = getBuilder(c,"Webbie Download Alerts");

        // The failure string and the download title are joined with ": "; text becomes the body.
        errorNotification.setContentTitle(c.getString(R.string.error_download_failed) + ": " + title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setGroup("Webbie Notification Group General")
            .setContentIntent(createShowTransfersIntent(c))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .clearActions();
        // Adds a Retry button whose intent carries the download ID and URL back to MainActivity.
        errorNotification.addAction(0, c.getString(R.string.retry), createRetryDownloadIntent(c, downloadId, url));

        notify(c, errorNotification.build(), 112002);
    }

    /**
     * Rebuilds the ongoing status notification under ID 112000 from TransferManager's current
     * counts and bandwidth on each call.
     */
    public static void updateServiceStatusNotification(final Context c) {
        NotificationCompat.Builder mNotifyBuilder = getBuilder(c,"Webbie Torrent Updates");
        mNotifyBuilder.setSmallIcon(R.drawable.ic_stat_notification).setColor(ContextCompat.getColor(c, R.color.primary)).setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setContentIntent(createShowWebbieIntent(c))
                .setGroup("Webbie Notification Group General")
                .setOngoing(true)
                .addAction(R.drawable.icon_shutdown, c.getString(R.string.app_shutdown_dlg_title), createShutdownIntent(c))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // With no active downloads only the default text is shown and speeds and the body are
        // skipped.
        if (TransferManager.instance().getActiveDownloads() == 0) {
            mNotifyBuilder.setContentTitle(c.getString(R.string.notification_text_default)).setContentText(null);
            notify(c, mNotifyBuilder.build(), 112000);
            return;
        }

        long downloadRate = TransferManager.instance().getDownloadsBandwidth();
        // Downloading at 10 MiB/s or more counts towards the light speed achievement
        if (downloadRate >= (10 * 1024 * 1024))
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, NotificationHelper::incrementLightSpeedProgress);

        // The helper returns the number in [0] and the unit in [1]; they are joined with a space.
        String tempStr[] = UIUtils.getSpeedValueAndUnits(downloadRate);
        String downloadSpeed = tempStr[0].concat(" " + tempStr[1]);
        tempStr = UIUtils.getSpeedValueAndUnits(TransferManager.instance().getUploadsBandwidth());
        String uploadSpeed = tempStr[0].concat(" " + tempStr[1]);

        String contentText = c.getString(R.string.downloading);
        contentText = contentText.concat(" ");
        contentText = contentText.concat(String.valueOf(TransferManager.instance().getActiveDownloads())).concat(" " +c.getString(R.string.items));
        // The title reads "▼ <download speed>  ▲ <upload speed>" and the body lists up to three
        // downloads.
        mNotifyBuilder.setContentTitle(("▼ " + downloadSpeed.concat("  ▲ ").concat(uploadSpeed))).setContentText(contentText)
                .setStyle(createServiceNotificationBody(c));
        notify(c, mNotifyBuilder.build(), 112000);
    }

    /**
     * Shows one download's progress; a contentCount of 3 prepends "2 items left" and a newline
     * before the status text.
     */
    public static void updateDownloadWorkerNotification(Context c, long downloadId, String buffStr, float progress, int contentCount, String title) {
        StringBuilder contentTitle = new StringBuilder();
        if (contentCount > 1) {
            contentTitle.append(contentCount-1);
            contentTitle.append(" ");
            contentTitle.append(c.getResources().getString(R.string.items_left));
            contentTitle.append("\n");
        }
        // Strips every bracketed tag plus its following space, so "[download] 45.2% of 10MiB"
        // becomes "45.2% of 10MiB".
        contentTitle.append(buffStr.replaceAll("\\[.*?] ",""));
        try {
            NotificationCompat.Builder builder = getBuilder(c, "Webbie Web Updates");
            // Progress is truncated to int, 45.9 becoming 45; at exactly 0 or 100 the bar turns
            // indeterminate.
            builder.setProgress(100 , (int)progress, (progress == 0.0 || progress == 100.0)).setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setStyle(createDownloadWorkerNotificationBody(contentTitle.toString()))
                    .setGroup("Webbie Notification Group General")
                    .setContentIntent(createShowTransfersIntent(c))
                    .clearActions()
                    .setOngoing(true)
                    .addAction(0,c.getResources().getString(R.string.cancel), createCancelDownloadIntent(c, downloadId));
            notify(c, builder.build(), 112002);
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Posting with an ID that is already shown replaces that notification in place.
     */
    public static void notify(Context c, Notification notification, int id) {
        NotificationManager mNotificationManager = (NotificationManager)c.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, notification);
    }

    /**
     * Returns the idle status notification, with the same channel, text, tap target and shutdown
     * button as the idle branch of updateServiceStatusNotification, without posting it.
     */
    public static Notification createDefaultServiceNotification(Context c) {
        return getBuilder(c, "Webbie Torrent Updates")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(c, R.color.primary))
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setContentIntent(createShowWebbieIntent(c))
                .setContentTitle(c.getString(R.string.app_name))
                .setContentText(c.getString(R.string.notification_text_default))
                .setOngoing(true)
                .addAction(R.drawable.icon_shutdown, c.getString(R.string.app_shutdown_dlg_title), createShutdownIntent(c))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).build();
    }

    /**
     * isCompleted only switches the title text; the notification stays ongoing with an
     * indeterminate bar and a Cancel button.
     */
    public static Notification createCopyWorkerNotification(Context context, UUID cancelId, boolean isCompleted) {
        String downloadNotificationText = context.getResources().getString(R.string.copy_operation_in_progress);
        if (isCompleted)
            downloadNotificationText = context.getResources().getString(R.string.copy_operation_completed);

        // WorkManager's PendingIntent cancels the work whose ID is cancelId when Cancel is tapped.
        PendingIntent cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(cancelId);
        NotificationCompat.Builder notificationBuilder = getBuilder(context, "Webbie Move Operation")
                .setContentTitle(downloadNotificationText)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setProgress(0, 0, true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setGroup("Webbie Notification Group General")
                .addAction(R.drawable.icon_close, context.getString(R.string.cancel), cancelIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return notificationBuilder.build();
    }
}
