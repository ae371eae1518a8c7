/*
 * Stand-in for XUI's toast (com.xuexiang.xui.widget.toast.XToast, not served): a toast whose box
 * colour tells its kind (normal grey, info blue, success green, warning orange, error red).
 */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class XToast {

    public static final int NORMAL = 0xFF616161;
    public static final int INFO = 0xFF1E88E5;
    public static final int SUCCESS = 0xFF388E3C;
    public static final int WARNING = 0xFFF57C00;
    public static final int ERROR = 0xFFD32F2F;

    private XToast() {
    }

    /** Settings shared by every toast. */
    public static final class Config {
        private static final Config instance = new Config();
        public int yOffset = 0;
        public Typeface typeface = Typeface.DEFAULT;
        public boolean allowQueue = true;

        public static Config get() {
            return instance;
        }

        public Config setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public Config setToastTypeFace(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }

    private static Toast last;

    public static Toast custom(Context context, CharSequence message, int color, int duration) {
        if (!Config.get().allowQueue && last != null) {
            last.cancel();
        }
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Config.get().typeface);
        view.setPadding(40, 24, 40, 24);
        view.setBackgroundColor(color);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        if (Config.get().yOffset > 0) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Config.get().yOffset);
        }
        last = toast;
        return toast;
    }

    public static Toast normal(Context context, int message) {
        return normal(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, int message, int duration) {
        return normal(context, context.getString(message), duration);
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, NORMAL, duration);
    }

    public static Toast info(Context context, int message) {
        return info(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, int message, int duration) {
        return info(context, context.getString(message), duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, INFO, duration);
    }

    public static Toast success(Context context, int message) {
        return success(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, int message, int duration) {
        return success(context, context.getString(message), duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, SUCCESS, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, WARNING, duration);
    }

    public static Toast error(Context context, int message) {
        return error(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, int message, int duration) {
        return error(context, context.getString(message), duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, ERROR, duration);
    }
}
