package app.util;

import android.util.Log;

/**
 * Debug logging used across the app. The first argument names the tag: a String is used as it is,
 * a Class gives its simple name and any other object (an activity, a service) its class's simple
 * name.
 */
public class LogUtil {

    /** Turns all output off when false. */
    public static boolean enabled = true;

    public static String tagOf(Object tag) {
        if (tag == null) {
            return "LogUtil";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    public static void log(Object tag, String msg) {
        if (enabled) Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void debug(Object tag, String msg) {
        if (enabled) Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void v(Object tag, String msg) {
        if (enabled) Log.v(tagOf(tag), String.valueOf(msg));
    }

    public static void i(Object tag, String msg) {
        if (enabled) Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void info(Object tag, String msg) {
        if (enabled) Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void error(Object tag, String msg) {
        if (enabled) Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void logWithContext(Object context, String msg) {
        log(context, msg);
    }

    /** Kept in the log at warning level, so that it shows even where debug output is filtered. */
    public static void writeLog(Object context, String msg) {
        if (enabled) Log.w(tagOf(context), String.valueOf(msg));
    }
}
