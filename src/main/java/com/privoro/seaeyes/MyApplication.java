package com.privoro.seaeyes;

import android.app.Application;
import android.content.Context;

import com.privoro.seaeyes.utils.SdkInitUtils;

import inflater.JPTabBarViewInflater;
import inflater.LabelsViewInflater;
import inflater.ProgressLinearInflater;
import inflater.SmartRefreshInflater;
import inflater.SpXEditTextInflater;
import skin.SkinManager;

/**
 * The app's Application: keeps the process-wide context that the screens, preferences and requests
 * read through getContext(), instance and appContext, registers the skin-aware view inflaters, and
 * runs the set-up that needs no privacy consent (the saved server environment, screen size, OkHttp,
 * image pipeline, local database); the other SDKs start from MainActivity once the user agrees.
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
        SkinManager.init(this)
                .addInflater(new JPTabBarViewInflater())
                .addInflater(new LabelsViewInflater())
                .addInflater(new ProgressLinearInflater())
                .addInflater(new SmartRefreshInflater())
                .addInflater(new SpXEditTextInflater());
        SdkInitUtils.getInstance(this).initSdks();
    }
}
