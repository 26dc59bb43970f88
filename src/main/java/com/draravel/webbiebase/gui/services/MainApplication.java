package com.draravel.webbiebase.gui.services;

import android.app.Application;
import android.content.Context;

import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.core.AppLifecycleObserver;
import com.draravel.webbiebase.core.ConfigurationManager;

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
        lifecycleObserver = new AppLifecycleObserver();
        lifecycleObserver.requestStartEngineServices();
    }
}
