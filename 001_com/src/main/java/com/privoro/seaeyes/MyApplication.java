package com.privoro.seaeyes;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the process-wide context that the screens, preferences and requests
 * read through getContext(), instance and appContext.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
