package app.analytics;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import m.f0.b.d;
import m.f0.b.h.v.b;

/**
 * <pre>
 *       desc  : utils about toast
 * </pre>
 */
public final class ToastUtils {

    /**
     * All members are static. The static block runs its one-time setup when the class first loads,
     * before any toast is shown.
     */
    public ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    static {
        // 初始化配置
        b.a.c()
            .a(200)
            .a(d.c())
            .a(false);
    }

    /**
     * Every show method must be called on the main thread. Error maps to b.c and warning to b.d,
     * so the letters do not follow the method order.
     */
    @MainThread
    public static void showDefault(@NonNull final CharSequence text) {
        b.a(d.a(), text).show();
    }

    @MainThread
    public static void showSuccess(@NonNull final CharSequence text) {
        b.b(d.a(), text).show();
    }

    @MainThread
    public static void showWarning(@NonNull final CharSequence text) {
        b.d(d.a(), text).show();
    }

    @MainThread
    public static void showError(@NonNull final CharSequence text) {
        b.c(d.a(), text).show();
    }

    @MainThread
    public static void showInfo(@NonNull final CharSequence text) {
        b.e(d.a(), text).show();
    }

    /**
     * getMessage() can be null; it is passed on as is.
     */
    @MainThread
    public static void showException(@NonNull Exception e) {
        b.a(d.a(), e.getMessage()).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int strId) {
        b.b(d.a(), strId).show();
    }

    @MainThread
    public static void showWarning(@StringRes int strId) {
        b.d(d.a(), strId).show();
    }

    @MainThread
    public static void showError(@StringRes int strId) {
        b.c(d.a(), strId).show();
    }

    @MainThread
    public static void showInfo(@StringRes int strId) {
        b.e(d.a(), strId).show();
    }

    @MainThread
    public static void showDefault(@StringRes int strId) {
        b.a(d.a(), strId).show();
    }


    /**
     * The duration is passed through unchecked.
     */
    @MainThread
    public static void showSuccess(@NonNull final CharSequence text, final int duration) {
        b.b(d.a(), text, duration).show();
    }

    @MainThread
    public static void showWarning(@NonNull final CharSequence text, final int duration) {
        b.d(d.a(), text, duration).show();
    }

    @MainThread
    public static void showError(@NonNull final CharSequence text, final int duration) {
        b.c(d.a(), text, duration).show();
    }

    @MainThread
    public static void showInfo(@NonNull final CharSequence text, final int duration) {
        b.e(d.a(), text, duration).show();
    }

    @MainThread
    public static void showDefault(@NonNull final CharSequence text, final int duration) {
        b.a(d.a(), text, duration).show();
    }

    @MainThread
    public static void showSuccess(@StringRes int strId, final int duration) {
        b.b(d.a(), strId, duration).show();
    }

    @MainThread
    public static void showWarning(@StringRes int strId, final int duration) {
        b.d(d.a(), strId, duration).show();
    }

    @MainThread
    public static void showError(@StringRes int strId, final int duration) {
        b.c(d.a(), strId, duration).show();
    }

    @MainThread
    public static void showInfo(@StringRes int strId, final int duration) {
        b.e(d.a(), strId, duration).show();
    }

    @MainThread
    public static void showDefault(@StringRes int strId, final int duration) {
        b.a(d.a(), strId, duration).show();
    }
}
