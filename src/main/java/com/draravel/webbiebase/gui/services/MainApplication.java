package com.draravel.webbiebase.gui.services;

import android.app.Application;
import android.content.Context;

import com.draravel.webbiebase.core.ConfigurationManager;

/**
 * The Application: keeps the application context for the classes that have none, and creates the
 * app's singletons at start.
 */
public class MainApplication extends Application {

    private static Context context;

    public static Context context() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ConfigurationManager.create(context);
    }
}
