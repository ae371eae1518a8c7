/*
 * Shows one LoadingDialog at a time and dismisses it automatically after a timeout,
 * through a single process-wide instance. getInstanceForFragment or getInstanceForActivity stores
 * the host in static fields, and the most recent call decides which context builds the dialog.
 * showDialog reads its fallback text and destroyed check from that host's activity: in fragment
 * mode the activity the fragment is attached to. Each timed show cancels the earlier pending hide
 * and schedules a new one on the shared handler.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.ui.dialog.LoadingDialog;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;

import java.lang.ref.WeakReference;

import app.util.StringUtils2;

/**
 * 带超时时间的dialog
 *
 */

public class TimedDialogManager {

    public static final String TAG = "v";

    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the instance,
     * and hideRunnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The last dialog created; it is replaced only when it is no longer showing.
     */
    public LoadingDialog dialog;
    public static TimedDialogManager instance = null;

    /**
     * Chooses which static host supplies the dialog context. The latest getInstance call sets it.
     */
    public static boolean isFragment;
    public static Fragment fragment = null;
    public static AppActivity activity = null;
    private static WeakReference<Fragment> fragmentRef = null;
    private static WeakReference<AppActivity> activityRef = null;

    /**
     * One shared Runnable, so removeCallbacks can cancel the pending timeout before a new one is
     * posted.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // 隐藏 dialog
            Log.i(TAG, "test0712---超时隐藏");
            hideDialog();
        }
    };

    public static TimedDialogManager getInstanceForFragment(Fragment fragment) {
        TimedDialogManager.fragmentRef = new WeakReference<>(fragment);
        isFragment = true;
        Log.i(TAG, "test0801---22 getInstance(Fragment fragment)");

        // Creates the instance lazily on first use; later calls only update the static host
        // fields.
        if (instance == null) {
            synchronized (TimedDialogManager.class) {
                if (instance == null) {
                    instance = new TimedDialogManager();
                }
            }
        }
        return instance;
    }

    public static TimedDialogManager getInstanceForActivity(AppActivity activity) {
        TimedDialogManager.activityRef = new WeakReference<>(activity);
        isFragment = false;
        Log.i(TAG, "test0801---11 getInstance(AppActivity activity)");

        if (instance == null) {
            synchronized (TimedDialogManager.class) {
                if (instance == null) {
                    instance = new TimedDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so a late timeout is harmless.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            Log.i(TAG, "test0712---隐藏成功");
        }
    }

    /**
     * 显示对话框并设置隐藏时间
     * @param loadText 加载提示结果
     * @param outTime 超时时间
     */
    public void showDialogWithTimeout(String loadText, boolean isCyclic, int outTime) {
        // 显示 dialog
        showDialog(loadText, isCyclic);
        // 移除之前的 Runnable
        handler.removeCallbacks(hideRunnable);
        // 设置 outTime 毫秒后执行 hideRunnable
        handler.postDelayed(hideRunnable, outTime);

        // Every call restarts the timer. Two calls with 5000 ms made one second apart hide the
        // dialog 5 seconds after the second call, because the first pending hide was removed.
        Log.i(TAG, "test0712---outTime---来源---"+outTime);

    }

    /**
     * 加载文字显示
     *
     * @param loadText
     */
    public void showDialog(String loadText, boolean isCyclic) {
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        Activity activity = isFragment ? (fragment != null ? fragment.getActivity() : null)
                : (activityRef != null ? activityRef.get() : null);
        if (activity == null) return;
        // Empty text falls back to a string resource read from the activity host.
        if (StringUtils2.isEmpty(loadText)) {
            loadText = activity.getString(R.string.S0110);
        }

        // Returns silently when the activity is destroyed, so no dialog is shown, although
        // showDialogWithTimeout still schedules its hide.
        if (activity.isDestroyed()) return;
        if (dialog == null) {
            dialog = new LoadingDialog(isFragment ? fragment.getContext() : activity, loadText, isCyclic);
            dialog.show();
            Log.i(TAG, "test0712---显示1");
        } else {
            // While a dialog is already showing, a new call keeps it, and the new text and
            // isCyclic values are ignored.
            if (!dialog.isShowing()) {
                dialog = new LoadingDialog(isFragment ? fragment.getContext() : activity, loadText, isCyclic);
                dialog.show();
                Log.i(TAG, "test0712---显示2");
            }
        }
    }

}
