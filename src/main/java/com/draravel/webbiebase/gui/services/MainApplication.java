package com.draravel.webbiebase.gui.services;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;
import android.content.Context;

import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.AppLifecycleObserver;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.gui.dialogs.ThemeDialog;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;

/**
 * The Application: keeps the application context for the classes that have none, creates the
 * app's singletons at start, and asks for the engine to start once the app is in the foreground.
 */
public class MainApplication extends Application {

    private static Context context;

    private AppLifecycleObserver lifecycleObserver;

    public static Context context() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ConfigurationManager.create(context);
        AchievementsInfo.loadAllAchievements();
        ThemeDialog.apply(ConfigurationManager.instance().getString(ThemeDialog.THEME));
        // Every channel NotificationHelper posts to; those it does not create itself among them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(context, "Webbie Torrent Updates", "Torrent Updates", NotificationManager.IMPORTANCE_LOW);
            NotificationHelper.createNotificationChannel(context, "Webbie Move Operation", "Move Operations", NotificationManager.IMPORTANCE_LOW);
            NotificationHelper.createNotificationChannel(context, "Webbie Web Updates", "Status Updates", NotificationManager.IMPORTANCE_LOW);
            NotificationHelper.createNotificationChannel(context, "Webbie Achievement Alerts", "Achievement Alerts", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationHelper.createNotificationChannel(context, "Webbie Download Alerts", "Download Alerts", NotificationManager.IMPORTANCE_HIGH);
        }
        lifecycleObserver = new AppLifecycleObserver();
        lifecycleObserver.requestStartEngineServices();
    }
}
