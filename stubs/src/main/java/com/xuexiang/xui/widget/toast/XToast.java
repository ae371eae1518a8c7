// Stand-in for XUI (com.xuexiang.xui.widget.toast.XToast), which no registry serves: toasts of the four kinds,
// shown as Android toasts with the configured offset. Only the members that the app calls.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Toast;

public class XToast {
    public static class Config {
        private static final Config INSTANCE = new Config();
        private int yOffset;
        private Typeface typeface;
        private boolean allowQueue = true;
        private Toast last;

        public static Config get() {
            return INSTANCE;
        }

        public Config setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        /**
         * The typeface is only stored, and no toast made by make uses it. The library applies it
         * to the toast's text.
         */
        public Config setToastTypeFace(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }

    private static Toast make(Context context, CharSequence message, int duration) {
        Config config = Config.get();
        // without a queue a new toast replaces the one still showing
        if (!config.allowQueue && config.last != null) config.last.cancel();
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, config.yOffset);
        config.last = toast;
        return toast;
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast normal(Context context, int resId) {
        return make(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, int resId, int duration) {
        return make(context, context.getString(resId), duration);
    }

    /**
     * info, warning, success and error all give the same plain toast as normal here. The library
     * gives each kind its own colour and icon.
     */
    public static Toast info(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast info(Context context, int resId) {
        return normal(context, resId);
    }

    public static Toast info(Context context, int resId, int duration) {
        return normal(context, resId, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast success(Context context, int resId) {
        return normal(context, resId);
    }

    public static Toast success(Context context, int resId, int duration) {
        return normal(context, resId, duration);
    }

    public static Toast warning(Context context, int resId) {
        return normal(context, resId);
    }

    public static Toast warning(Context context, int resId, int duration) {
        return normal(context, resId, duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return normal(context, message);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return normal(context, message, duration);
    }

    public static Toast error(Context context, int resId) {
        return normal(context, resId);
    }

    public static Toast error(Context context, int resId, int duration) {
        return normal(context, resId, duration);
    }
}
