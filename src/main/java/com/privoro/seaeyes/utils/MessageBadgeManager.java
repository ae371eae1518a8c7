/*
 * Checks whether notifications and background pop-up windows are allowed for this app, with
 * separate checks for three device manufacturers. When access is missing, it opens settings or
 * shows reminder dialogs. Every check reads the static appContext, which getInstance overwrites on
 * each call, so getInstance must run first with a context that is still valid.
 * requestBackgroundPopupPermission also expects that context to be a MainActivity. Permission
 * state comes from NotificationManagerCompat, Settings.canDrawOverlays, reflective
 * AppOpsManager.checkOpNoThrow calls and vendor content-provider queries.
 */
package com.privoro.seaeyes.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.custom.OpenNotificationReminderDialog;
import com.privoro.seaeyes.guide.GuideHomeDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 通知与后台弹出界面权限检测
 */
public class MessageBadgeManager {
    public String tag = MessageBadgeManager.class.getSimpleName();

    public static MessageBadgeManager instance = null;
    /**
     * Static and replaced by every getInstance call; all instance methods read it, not a
     * per-instance context.
     */
    public static Context appContext;
    public DismissCallback callback;


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取单例对象
     *
     * @param context context上下文
     */
    public static MessageBadgeManager getInstance(Context context) {
        // Overwritten even when the instance already exists, so the latest caller's context is
        // used from then on.
        appContext = context;
        if (instance == null) {
            synchronized (MessageBadgeManager.class) {
                if (instance == null) {
                    instance = new MessageBadgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Case-insensitive, so a Build.MANUFACTURER of "OPPO" matches "oppo".
     */
    public final boolean isManufacturer(String manufacturer) {
        return manufacturer.equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /**
     * 判断是否开启通知
     */
    public boolean isNotificationEnabled() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(appContext);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Reads the currentstate column from this package's row in a vendor content provider.
     * isBackgroundPopupAllowed treats 0 as allowed. It returns 1 when the provider, row or column
     * is missing or the query throws, because Throwable is caught.
     */
    public int getVivoBackgroundState() {
        String pkg = appContext.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(uri, null, "pkgname = ?", new String[]{pkg}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("currentstate"));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return 1;
    }

    /**
     * Only one manufacturer branch can match, since each compares for equality. Any other device
     * reports true without checking.
     */
    public boolean isBackgroundPopupAllowed() {
        if (isXiaomi()) { // 小米机型
            return canShowBackgroundPopup();
        } else if (isVivo()) { // vivo机型
            return getVivoBackgroundState() == 0;
        } else if (isOppo()) { // oppo机型
            return canDrawOverlay();
        }
        return true;
    }

    /**
     * vivo 锁屏显示权限是否开启
     */
    public boolean getVivoLockScreenState() {
        // Same vendor provider lookup, but for the lock-screen action row. It returns true only
        // when currentstate is 0, and false by default.
        String pkg = appContext.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        Cursor cursor = null;
        int currentstate = 1;
        try {
            cursor = appContext.getContentResolver().query(uri, null, "pkgname = ?", new String[]{pkg}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return currentstate == 0;
    }

    /**
     * Calls the hidden checkOpNoThrow by reflection with op code 10020, this app's uid and its
     * package. Any reflection failure, such as the method being absent, returns false.
     */
    public boolean canRunInBackground() {
        AppOpsManager appOps = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = appOps.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int status = (Integer) method.invoke(appOps, 10020,
                    android.os.Process.myUid(), appContext.getPackageName());
            return (status == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isOppo() {
        return isManufacturer("oppo");
    }

    /**
     * Below API 23 there is no runtime overlay permission to check, so it reports true.
     */
    public boolean canDrawOverlay() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= android.os.Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(appContext);
        }
        return true;
    }


    public final boolean isVivo() {
        return isManufacturer("vivo");
    }

    public final boolean isXiaomi() {
        return isManufacturer("xiaomi");
    }

    /**
     * 判断小米机型 是否开启后台弹出界面
     *
     * @return 未开启一直提示
     */
    public boolean canShowBackgroundPopup() {
        // Uses the same reflective call with op code 10021. On failure it logs "not support" and
        // returns false, so isBackgroundPopupAllowed then reports not allowed.
        AppOpsManager ops = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> opsClass = ops.getClass();
            Method canShowBgPopup = opsClass.getMethod("checkOpNoThrow",
                    int.class, int.class, String.class);
            int mode = (int) canShowBgPopup.invoke(ops, 10021,
                    android.os.Process.myUid(), appContext.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(tag, "not support");
            return false;
        }
    }

    /**
     * 打开应用设置
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        // NEW_TASK is required because appContext may not be an Activity, and starting an activity
        // from a non-activity context needs it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", appContext.getPackageName(), null));

        appContext.startActivity(intent);
    }

    /**
     * 未开启通知弹窗提醒
     *
     * @param activity
     * @param callback
     */
    public void showNotificationReminder(FragmentActivity activity, DismissCallback callback) {
        this.callback = callback;
        activity = new WeakReference<>(activity).get();
        // Choosing to open runs openAppSettings first. The callback then runs whichever button
        // closed the dialog.
        OpenNotificationReminderDialog dialog = new OpenNotificationReminderDialog((reminderDialog, isOpen) -> {
            if (isOpen) openAppSettings();
            if (callback != null) callback.dismiss();
        });
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * 关闭权限开启弹框调用
     *
     * @param callback
     */
    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    /**
     * 申请后台弹窗权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestBackgroundPopupPermission() {
        DialogBean dialogBean = new DialogBean();
        dialogBean
                .setTitleText(appContext.getResources().getString(R.string.ennabel_bg_popup_permission))
                .setContentText(appContext.getResources().getString(R.string.bg_popup_permission_describe))
                .setNegativeText(appContext.getString(R.string.S0042))
                .setPositiveText(appContext.getString(R.string.S0101));

        // On confirm, the overlay settings screen opens only if the permission is still missing.
        // Whatever the choice, the context is then cast to MainActivity to show its home guide until it was seen, and
        // that cast throws ClassCastException for any other context.
        AppUtil.showCustomDialog(appContext, dialogBean, (dialog, isOk) -> {
            if (isOk) {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!Settings.canDrawOverlays(appContext)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    appContext.startActivity(intent);
                }
            }

            MainActivity mainActivity = (MainActivity) appContext;
            if (null != mainActivity && !UserPrefs.getInstance(appContext).isRemindStatus("guide_home")) {
                GuideHomeDialog guide = new GuideHomeDialog();
                guide.setCancelable(false);
                guide.show(mainActivity.getSupportFragmentManager(), "");
            }
        });

    }

    /**
     * Refreshes the unread-message badge: the screens that show it (MainActivity's message tab,
     * MineFragment, MyMessageActivity) reload on UpdateMessageListEvent.
     */
    public void update() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.privoro.seaeyes.event.UpdateMessageListEvent());
    }

    /**
     * 唤醒屏幕
     */
    public void wakeScreen() {
        // Acts only when the screen is off. Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen
        // on, and the lock is then released at once rather than held for the timeout.
        PowerManager mPowerManager = (PowerManager) appContext.getSystemService(appContext.POWER_SERVICE);
        //如果屏幕已超时，就把它调回屏幕
        if (!mPowerManager.isScreenOn()) {
            PowerManager.WakeLock wl = mPowerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);
            wl.release();
        }
    }


    /**
     * Passed to showNotificationReminder and called once the reminder dialog closes, whichever
     * button was chosen.
     */
    public interface DismissCallback {
        void dismiss();
    }
}
