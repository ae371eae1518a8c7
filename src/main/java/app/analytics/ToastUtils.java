/*
 * Wraps XToast so that a toast of a given style takes one static call, always shown with the
 * context from XUI.getContext(). A static initializer configures XToast once, when the class is
 * first used: a y offset of 200, XUI's default typeface, and queueing turned off. That shared
 * configuration shapes every toast shown here. Each of the five styles has overloads for text or a
 * string resource id, each with or without an explicit duration.
 */
package app.analytics;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * <pre>
 *       desc  : utils about toast
 * </pre>
 */
public final class ToastUtils {

    /**
     * Calling the constructor always throws, so the class is used only through its static methods.
     */
    public ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    static {
        // 初始化配置
        XToast.Config.get()
            .setYOffset(200)
            .setToastTypeFace(XUI.getDefaultTypeface())
            .allowQueue(false);
    }

    /**
     * Every show method must be called on the main thread. Each maps to the XToast kind of
     * the same name; the default is XToast.normal.
     */
    @MainThread
    public static void showDefault(@NonNull final CharSequence text) {
        XToast.normal(XUI.getContext(), text).show();
    }

    @MainThread
    public static void showSuccess(@NonNull final CharSequence text) {
        XToast.success(XUI.getContext(), text).show();
    }

    @MainThread
    public static void showWarning(@NonNull final CharSequence text) {
        XToast.warning(XUI.getContext(), text).show();
    }

    @MainThread
    public static void showError(@NonNull final CharSequence text) {
        XToast.error(XUI.getContext(), text).show();
    }

    @MainThread
    public static void showInfo(@NonNull final CharSequence text) {
        XToast.info(XUI.getContext(), text).show();
    }

    @MainThread
    public static void showException(@NonNull Exception e) {
        // Shows only the exception's message, as a normal toast; neither the exception type nor
        // its stack trace appears.
        XToast.normal(XUI.getContext(), e.getMessage()).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int strId) {
        XToast.success(XUI.getContext(), strId).show();
    }

    @MainThread
    public static void showWarning(@StringRes int strId) {
        XToast.warning(XUI.getContext(), strId).show();
    }

    @MainThread
    public static void showError(@StringRes int strId) {
        XToast.error(XUI.getContext(), strId).show();
    }

    @MainThread
    public static void showInfo(@StringRes int strId) {
        XToast.info(XUI.getContext(), strId).show();
    }

    @MainThread
    public static void showDefault(@StringRes int strId) {
        XToast.normal(XUI.getContext(), strId).show();
    }


    @MainThread
    public static void showSuccess(@NonNull final CharSequence text, final int duration) {
        XToast.success(XUI.getContext(), text, duration).show();
    }

    @MainThread
    public static void showWarning(@NonNull final CharSequence text, final int duration) {
        XToast.warning(XUI.getContext(), text, duration).show();
    }

    @MainThread
    public static void showError(@NonNull final CharSequence text, final int duration) {
        XToast.error(XUI.getContext(), text, duration).show();
    }

    @MainThread
    public static void showInfo(@NonNull final CharSequence text, final int duration) {
        XToast.info(XUI.getContext(), text, duration).show();
    }

    @MainThread
    public static void showDefault(@NonNull final CharSequence text, final int duration) {
        XToast.normal(XUI.getContext(), text, duration).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int strId, final int duration) {
        XToast.success(XUI.getContext(), strId, duration).show();
    }

    @MainThread
    public static void showWarning(@StringRes int strId, final int duration) {
        XToast.warning(XUI.getContext(), strId, duration).show();
    }

    @MainThread
    public static void showError(@StringRes int strId, final int duration) {
        XToast.error(XUI.getContext(), strId, duration).show();
    }

    @MainThread
    public static void showInfo(@StringRes int strId, final int duration) {
        XToast.info(XUI.getContext(), strId, duration).show();
    }

    @MainThread
    public static void showDefault(@StringRes int strId, final int duration) {
        XToast.normal(XUI.getContext(), strId, duration).show();
    }
}
