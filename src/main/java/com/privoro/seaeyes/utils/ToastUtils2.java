/*
 * Static entry points that show a dialog or a toast from a string resource or a message, building
 * and showing it in the same call on the main thread. A static block configures the toast helpers
 * once, when the class loads, before any method runs. The dialog methods switch on displayMode: 0
 * builds com.mumu.dialog.MessageBox.Builder with a number passed to setKind, 1 uses an XToast call, and any other
 * value shows nothing. The toast methods ignore displayMode.
 */
package com.privoro.seaeyes.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import android.widget.Toast;

import com.privoro.seaeyes.MyApplication;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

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
        XToast.Config.get().setYOffset(200).setToastTypeFace(XUI.getDefaultTypeface()).allowQueue(false);
    }

    @MainThread
    public static void showDialogRes(@StringRes int resId) {
        // In mode 0 the resource is resolved to text through the application context before the
        // dialog is built; mode 1 passes the id through unchanged.
        if (displayMode == 0) {
            new com.mumu.dialog.MessageBox.Builder(MyApplication.getContext()).setMessageText(MyApplication.getContext().getString(resId)).setKind(2).create().show();
        }else if (displayMode==1){
            XToast.normal(XUI.getContext(), resId).show();
        }
    }

    @MainThread
    public static void showToastRes(@StringRes int resId, int duration) {
        // duration is passed through untouched; nothing here checks its range.
        XToast.normal(XUI.getContext(), resId, duration).show();
    }

    @MainThread
    public static void showDialogMessage(@NonNull CharSequence message) {
        if (displayMode == 0) {
            // The dialog methods differ only in the number passed to setKind: 2 here and in
            // showDialogRes, 1 for warnings, 0 for info and 3 for success.
            new com.mumu.dialog.MessageBox.Builder(MyApplication.getContext()).setMessage(message).setKind(2).create().show();
        }else if (displayMode== 1) {
            XToast.normal(XUI.getContext(), message).show();
        }
    }

    @MainThread
    public static void showToastMessage(@NonNull CharSequence message, int duration) {
        XToast.normal(XUI.getContext(), message, duration).show();
    }

    @MainThread
    public static void showExceptionToast(@NonNull Exception e) {
        // Shows e.getMessage(), which is null for exceptions created without a message.
        XToast.normal(XUI.getContext(), e.getMessage()).show();
    }

    @MainThread
    public static void showToastResLong(@StringRes int resId) {
        XToast.normal(XUI.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    @MainThread
    public static void showToastResDuration(@StringRes int resId, int duration) {
        XToast.normal(XUI.getContext(), resId, duration).show();
    }

    @MainThread
    public static void showToastMessageShort(@NonNull CharSequence message) {
        XToast.normal(XUI.getContext(), message).show();
    }

    @MainThread
    public static void showToastMessageDuration(@NonNull CharSequence message, int duration) {
        XToast.normal(XUI.getContext(), message, duration).show();
    }

    @MainThread
    public static void showToastResInfo(@StringRes int resId) {
        XToast.info(XUI.getContext(), resId).show();
    }

    @MainThread
    public static void showToastResInfoDuration(@StringRes int resId, int duration) {
        XToast.info(XUI.getContext(), resId, duration).show();
    }

    @MainThread
    public static void showWarningDialog(@NonNull CharSequence message) {
        // Mode 1 uses a different XToast call from the info, success and plain message dialogs; mode
        // 0 differs from them only in passing 1 to setKind.
        if (displayMode == 0) {
            new com.mumu.dialog.MessageBox.Builder(MyApplication.getContext()).setMessage(message).setKind(1).create().show();
        }else if (displayMode== 1) {
            XToast.warning(XUI.getContext(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageWarning(@NonNull CharSequence message, int duration) {
        XToast.warning(XUI.getContext(), message, duration).show();
    }

    @MainThread
    public static void showToastResSuccess(@StringRes int resId) {
        XToast.success(XUI.getContext(), resId).show();
    }

    @MainThread
    public static void showToastResSuccessDuration(@StringRes int resId, int duration) {
        XToast.success(XUI.getContext(), resId, duration).show();
    }

    @MainThread
    public static void showInfoDialog(@NonNull CharSequence message) {
        if (displayMode == 0) {
            new com.mumu.dialog.MessageBox.Builder(MyApplication.getContext()).setMessage(message).setKind(0).create().show();
        }else if (displayMode== 1) {
            XToast.info(XUI.getContext(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageInfo(@NonNull CharSequence message, int duration) {
        XToast.info(XUI.getContext(), message, duration).show();
    }

    @MainThread
    public static void showToastResError(@StringRes int resId) {
        XToast.error(XUI.getContext(), resId).show();
    }

    @MainThread
    public static void showToastResErrorDuration(@StringRes int resId, int duration) {
        XToast.error(XUI.getContext(), resId, duration).show();
    }

    @MainThread
    public static void showSuccessDialog(@NonNull CharSequence message) {
        if (displayMode == 0) {
            new com.mumu.dialog.MessageBox.Builder(MyApplication.getContext()).setMessage(message).setKind(3).create().show();
        }else if (displayMode== 1) {
            XToast.success(XUI.getContext(), message).show();
        }
    }

    @MainThread
    public static void showToastMessageSuccess(@NonNull CharSequence message, int duration) {
        XToast.success(XUI.getContext(), message, duration).show();
    }
}
