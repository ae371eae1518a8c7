package com.privoro.seaeyes.utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the device runs, for StatusBarUtils: 1 MIUI, 2 Flyme, 3 any other
 * Android ROM. The MIUI version is read from the system property ro.miui.ui.version.name ("V9"...).
 */
public class RomUtils {

    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    public static final int ROM_OTHER = 3;

    public static int getRomType() {
        if (!getSystemProperty("ro.miui.ui.version.name").isEmpty()) {
            return ROM_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return ROM_FLYME;
        }
        return ROM_OTHER;
    }

    /**
     * MIUI 9 and later use the platform's light status bar flag as well as their own extra flags.
     */
    public static boolean isMiuiWithNativeDarkMode() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        try {
            return version.startsWith("V") && Integer.parseInt(version.substring(1)) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
