/*
 * Static entry points that show a dialog or a toast from a string resource or a message, building
 * and showing it in the same call on the main thread. A static block configures the toast helpers
 * once, when the class loads, before any method runs. The dialog methods switch on displayMode: 0
 * builds com.mumu.dialog.c_2.a_2 with a number passed to d, 1 uses an ne.b call, and any other
 * value shows nothing. The toast methods ignore displayMode.
 */
package com.privoro.seaeyes.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.privoro.seaeyes.MyApplication;

/**
 * <pre>
 *     desc  : 弹窗工具类
 * </pre>
 */
public final class ToastUtils2 {

    /**
     * The public constructor always throws, so the class is used only through its static members.
     */
    public ToastUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 显示模式
     */
    public static int displayMode = 0;

    static {
        // 全局配置
        ne.b.b_2.k().n(200).s(com.xuexiang.xui.b.f()).j(false);
    }

    @MainThread
    public static void showDialogRes(@StringRes int resId) {
        // In mode 0 the resource is resolved to text through the application context before the
        // dialog is built; mode 1 passes the id through unchanged.
        if (displayMode == 0) {
            new com.mumu.dialog.c_2.a_2(MyApplication.getContext()).c(MyApplication.getContext().getString(resId)).d(2).a().show();
        }else if (displayMode==1){
            ne.b.j(com.xuexiang.xui.b.d(), resId).show();
        }
    }

    @MainThread
    public static void showToastRes(@StringRes int resId, int duration) {
        // duration is passed through untouched; nothing here checks its range.
        ne.b.k(com.xuexiang.xui.b.d(), resId, duration).show();
    }

    @MainThread
    public static void showDialogMessage(@NonNull CharSequence message) {
        if (displayMode == 0) {
            // The dialog methods differ only in the number passed to d: 2 here and in
            // showDialogRes, 1 for warnings, 0 for info and 3 for success.
            new com.mumu.dialog.c_2.a_2(MyApplication.getContext()).b(message).d(2).a().show();
        }else if (displayMode== 1) {
            ne.b.m(com.xuexiang.xui.b.d(), message).show();
        }
    }

    @MainThread
    public static void showToastMessage(@NonNull CharSequence message, int duration) {
        ne.b.n(com.xuexiang.xui.b.d(), message, duration).show();
    }

    @MainThread
    public static void showExceptionToast(@NonNull Exception e) {
        // Shows e.getMessage(), which is null for exceptions created without a message.
        ne.b.m(com.xuexiang.xui.b.d(), e.getMessage()).show();
    }

    @MainThread
    public static void showToastResLong(@StringRes int resId) {
        ne.b.p(com.xuexiang.xui.b.d(), resId).show();
    }

    @MainThread
    public static void showToastResDuration(@StringRes int resId, int duration) {
        ne.b.q(com.xuexiang.xui.b.d(), resId, duration).show();
    }

    @MainThread
    public static void showToastMessageShort(@NonNull CharSequence message) {
        ne.b.s(com.xuexiang.xui.b.d(), message).show();
    }

    @MainThread
    public static void showToastMessageDuration(@NonNull CharSequence message, int duration) {
        ne.b.t(com.xuexiang.xui.b.d(), message, duration).show();
    }

    @MainThread
    public static void showToastResInfo(@StringRes int resId) {
        ne.b.F(com.xuexiang.xui.b.d(), resId).show();
    }

    @MainThread
    public static void showToastResInfoDuration(@StringRes int resId, int duration) {
        ne.b.G(com.xuexiang.xui.b.d(), resId, duration).show();
    }

    @MainThread
    public static void showWarningDialog(@NonNull CharSequence message) {
        // Mode 1 uses a different ne.b call from the info, success and plain message dialogs; mode
        // 0 differs from them only in passing 1 to d.
        if (displayMode == 0) {
            new com.mumu.dialog.c_2.a_2(MyApplication.getContext()).b(message).d(1).a().show();
        }else if (displayMode== 1) {
            ne.b.I(com.xuexiang.xui.b.d(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageWarning(@NonNull CharSequence message, int duration) {
        ne.b.J(com.xuexiang.xui.b.d(), message, duration).show();
    }

    @MainThread
    public static void showToastResSuccess(@StringRes int resId) {
        ne.b.v(com.xuexiang.xui.b.d(), resId).show();
    }

    @MainThread
    public static void showToastResSuccessDuration(@StringRes int resId, int duration) {
        ne.b.w(com.xuexiang.xui.b.d(), resId, duration).show();
    }

    @MainThread
    public static void showInfoDialog(@NonNull CharSequence message) {
        if (displayMode == 0) {
            new com.mumu.dialog.c_2.a_2(MyApplication.getContext()).b(message).d(0).a().show();
        }else if (displayMode== 1) {
            ne.b.A(com.xuexiang.xui.b.d(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageInfo(@NonNull CharSequence message, int duration) {
        ne.b.B(com.xuexiang.xui.b.d(), message, duration).show();
    }

    @MainThread
    public static void showToastResError(@StringRes int resId) {
        ne.b.L(com.xuexiang.xui.b.d(), resId).show();
    }

    @MainThread
    public static void showToastResErrorDuration(@StringRes int resId, int duration) {
        ne.b.M(com.xuexiang.xui.b.d(), resId, duration).show();
    }

    @MainThread
    public static void showSuccessDialog(@NonNull CharSequence message) {
        if (displayMode == 0) {
            new com.mumu.dialog.c_2.a_2(MyApplication.getContext()).b(message).d(3).a().show();
        }else if (displayMode== 1) {
            ne.b.O(com.xuexiang.xui.b.d(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageSuccess(@NonNull CharSequence message, int duration) {
        ne.b.P(com.xuexiang.xui.b.d(), message, duration).show();
    }
}
