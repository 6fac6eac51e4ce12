/*
 * The static field is null until onCreate runs, which the system does before any activity of the
 * app is created.
 */
package com.ss.clean.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest. It keeps the application context for the ad
 * classes, which read it through getContext().
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
