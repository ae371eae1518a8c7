// Stand-in for XUI (com.xuexiang.xui.XUI), which no registry serves: holds the application that the UI
// helpers use. Only the members that the app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class XUI {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        if (application == null) throw new IllegalStateException("XUI.init(application) was not called");
        return application;
    }

    /** The typeface for XUI's widgets: the system default, as no custom font is set. */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
