/*
 * Keeps one process-wide controller that shows a DivingDialog for either an activity or a fragment
 * and can hide it after a delay. Each getInstance call overwrites the static activity or fragment
 * and the usingFragment flag, so the latest call decides which context the next dialog uses, for
 * every holder of the instance. showDialogFor shows the dialog and schedules hideRunnable,
 * replacing any hide that is still pending.
 */
package app.analytics;

import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.ui.dialog2.DivingDialog;

import com.privoro.seaeyes.base.AppActivity;

public class LoadingDialogManager {
    /**
     * The no-argument Handler binds to the looper of the thread that first creates the instance,
     * and the delayed hide runs on that thread.
     */
    public Handler handler = new Handler();
    public DivingDialog dialog;
    public static AppActivity activity;
    public static Fragment fragment;
    public static LoadingDialogManager instance;
    public static boolean usingFragment = false;
    public static final String LOG_TAG = "w";

    public static LoadingDialogManager getInstanceWithActivity(AppActivity activity) {
        LoadingDialogManager.activity = activity;
        usingFragment = false;
        Log.i(LOG_TAG, "test0801---11 getInstance(AppActivity activity)");
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public static LoadingDialogManager getInstanceWithFragment(Fragment fragment) {
        LoadingDialogManager.fragment = fragment;
        usingFragment = true;
        Log.i(LOG_TAG, "test0801---22 getInstance(Fragment fragment)");
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public void showDialogFor(String message, boolean cancelable, int duration) {
        showDialog(message, cancelable);
        handler.removeCallbacks(hideRunnable);
        // duration is in milliseconds. Calling again removes the earlier hide first, so the
        // countdown restarts from the newest call.
        handler.postDelayed(hideRunnable, duration);
    }

    public void showDialog(String message, boolean cancelable) {
        // A new dialog is built only when none exists or the current one is not showing. A call
        // made while a dialog is visible keeps that dialog and its cancelable setting.
        if (dialog == null) {
            dialog = new DivingDialog(usingFragment ? fragment.getContext() : activity, cancelable);
            dialog.show();
            Log.i(LOG_TAG, "test0712---显示1");
        } else if (!dialog.isShowing()) {
            dialog = new DivingDialog(usingFragment ? fragment.getContext() : activity, cancelable);
            dialog.show();
            Log.i(LOG_TAG, "test0712---显示2");
        }
    }

    public void hideDialog() {
        Log.i(LOG_TAG, "test0712---隐藏");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideDialog();
        }
    };
}
