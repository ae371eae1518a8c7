/*
 * Stores strings, flags and ints in one private SharedPreferences file, always reached through the
 * application context, so every activity or service sees the same file. Each put opens an editor,
 * sets one key and applies it; each get returns the given default when the key is absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store: strings, flags and numbers kept in one SharedPreferences file that
 * outlives the process.
 */
public class PrefsStore {

    public static final String PREFS_NAME = "app_prefs";

    /**
     * A key stored as one type and read as another throws ClassCastException from the
     * SharedPreferences getters.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() makes the value readable from memory at once and writes it to disk in the
        // background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
