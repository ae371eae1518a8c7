/*
 * Stand-in for XUI's entry class (com.xuexiang.xui.XUI, not served): keeps the application context
 * that XToast and the app's toast helpers use, and the typeface their toasts are drawn with.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public final class XUI {

    private static Context context;

    private XUI() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
