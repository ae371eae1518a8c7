/*
 * Answers permission questions for the app and opens the system screens that grant them, using a
 * Context stored in a static field by getInstance. Each getInstance call replaces that context for
 * every user of the singleton, so checks and dialogs use whichever context was passed last.
 * isBackgroundStartAllowed chooses a check by Build.MANUFACTURER: a reflective app-ops query, a
 * query against a manufacturer permission content provider, or the overlay permission, and reports
 * true for any other device. The two dialog methods show a prompt through
 * AppUtil.showCustomDialog, may launch a settings screen, and then show GuideHomeDialog until the
 * guide_home flag is set.
 */
package app.analytics;

import com.privoro.seaeyes.utils.UserPrefs;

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

import cn.dalvevel.core.R;

import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.guide.GuideHomeDialog;
import com.privoro.seaeyes.utils.AppUtil;

import java.lang.reflect.Method;

/**
 * 权限工具类
 *
 */
public class PermissionHelper {
    public String tag = PermissionHelper.class.getSimpleName();
    public static PermissionHelper instance;

    public static Context context;

    public static PermissionHelper getInstance(Context context) {
        PermissionHelper.context = context;
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }


    private boolean isXiaomi() {
        // Compares case-sensitively against an exact lowercase string, so a manufacturer value
        // with different casing does not match.
        return "xiaomi".equals(Build.MANUFACTURER);
    }

    private boolean isVivo() {
        return "vivo".equals(Build.MANUFACTURER);
    }

    public int getVivoBgStartState() {
        // Defaults to 1, which isBackgroundStartAllowed treats as not allowed. Only a row for this
        // package whose currentstate column reads 0 counts as allowed. A missing provider, a
        // missing row, a missing column (getColumnIndex gives -1 and getInt then throws) or any
        // other Throwable leaves 1.
        int currentStatue = 1;
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentIndex = cursor.getColumnIndex("currentstate");
                    currentStatue = cursor.getInt(currentIndex);
                }
                cursor.close();
            }
        } catch (Throwable e) {
            currentStatue = 1;
            e.printStackTrace();
        }
        return currentStatue;
    }


    private boolean isOppo() {
        return "oppo".equals(Build.MANUFACTURER);
    }

    /**
     * 查询后台弹出页面权限
     */
    public boolean isBackgroundStartAllowed() {
        // Each matched manufacturer uses a different check, and any unmatched device returns true
        // without checking anything.
        if (isXiaomi()) {
            return isOp10021Allowed();
        } else if (isVivo()) {
            return getVivoBgStartState() == 0;
        } else if (isOppo()) {
            return canDrawOverlays();
        }
        return true;
    }

    /**
     * 锁屏显示权限 仅vivo
     */
    public boolean isLockScreenActionAllowed() {
        // Follows the same provider query pattern as getVivoBgStartState but against a different
        // path. Because the default stays 1, a device without this provider reports false.
        int currentstate = 1;
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};

        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentIndex = cursor.getColumnIndex("currentstate");
                    currentstate = cursor.getInt(currentIndex);
                }
                cursor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentstate == 0;
    }

    /**
     * 通过反射调用 checkOpNoThrow 查询 op 10020
     */
    public boolean isOp10020Allowed() {
        // Below API 19 the op is reported as allowed without a check. From API 19 on,
        // checkOpNoThrow is looked up by reflection because its int-op overload is not in the
        // public SDK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                // Only MODE_ALLOWED counts as true. Any reflection failure, such as the method
                // being absent, is caught below and reported as false.
                int result = (Integer) method.invoke(ops, 10020, android.os.Process.myUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 悬浮窗权限
     */
    public boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.canDrawOverlays exists from API 23. Earlier versions have no runtime
            // overlay check, so true is returned.
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public boolean isOp10021Allowed() {
        // Has no API-level guard, unlike isOp10020Allowed, and only logs a failure. Any exception
        // ends in false.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (Integer) method.invoke(ops, 10021, android.os.Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(tag, "not support");
        }
        return false;
    }

    /**
     * 通知权限
     */
    public void showPushPermissionDialog() {
        // Titles and button labels are read from the static context when this runs, so getInstance
        // must have been called with a usable context first.
        DialogBean dialogBean = new DialogBean()
                .setTitleText(PermissionHelper.this.getContext().getResources().getString(com.privoro.seaeyes.R.string.ennabel_push_permission))
                .setContentText(PermissionHelper.this.getContext().getResources().getString(com.privoro.seaeyes.R.string.push_permissin_describe))
                .setNegativeText(PermissionHelper.this.getContext().getString(com.ugiant.R.string.S0042))
                .setPositiveText(PermissionHelper.this.getContext().getString(R.string.S0101));

        AppUtil.showCustomDialog(PermissionHelper.this.getContext(), dialogBean, (dialog, which) -> {
            // When which is true, a settings screen is launched with FLAG_ACTIVITY_NEW_TASK, which
            // startActivity needs when the stored context is not an activity. Either way, the
            // guide check below still runs.
            if (which) {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 on, the standard app-details action with a package: Uri is used. The
                // other branch targets the settings app's activity by class name for older
                // releases.
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", PermissionHelper.getContext().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", PermissionHelper.getContext().getPackageName());
                }
                PermissionHelper.getContext().startActivity(localIntent);
            }
            UserPrefs configManager = UserPrefs.getInstance(PermissionHelper.getContext());
            // The guide dialog keeps appearing until the "guide_home" flag is set in
            // UserPrefs.
            if (!configManager.isRemindStatus("guide_home")) {
                // This step needs the stored context to be a MainActivity. A null context returns
                // early, and any other type fails the cast.
                MainActivity mainActivity = (MainActivity) PermissionHelper.getContext();
                if (mainActivity == null) {
                    return;
                }
                GuideHomeDialog mDialogFragment = new GuideHomeDialog();
                // setCancelable(false) stops back presses and outside touches from dismissing the
                // guide.
                mDialogFragment.setCancelable(false);
                mDialogFragment.show(mainActivity.getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Settings.canDrawOverlays and ACTION_MANAGE_OVERLAY_PERMISSION need API 23, so callers must
     * check the version before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showBgPopupPermissionDialog() {
        DialogBean dialogBean = new DialogBean()
                .setTitleText(PermissionHelper.this.getContext().getResources().getString(com.privoro.seaeyes.R.string.ennabel_bg_popup_permission))
                .setContentText(PermissionHelper.this.getContext().getResources().getString(com.privoro.seaeyes.R.string.bg_popup_permission_describe))
                .setNegativeText(PermissionHelper.this.getContext().getString(com.ugiant.R.string.S0042))
                .setPositiveText(PermissionHelper.this.getContext().getString(R.string.S0101));

        AppUtil.showCustomDialog(PermissionHelper.this.getContext(), dialogBean, (dialog, which) -> {
            if (which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The overlay settings screen is launched only if the permission is still missing
                // when the choice is made.
                if (!Settings.canDrawOverlays(PermissionHelper.getContext())) {
                    Intent intentPermission = new Intent();
                    intentPermission.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    PermissionHelper.getContext().startActivity(intentPermission);
                }
            }
            UserPrefs configManager = UserPrefs.getInstance(PermissionHelper.getContext());
            // Runs the same guide step as showPushPermissionDialog, whichever choice was made.
            if (!configManager.isRemindStatus("guide_home")) {
                MainActivity mainActivity = (MainActivity) PermissionHelper.getContext();
                if (mainActivity == null) {
                    return;
                }
                GuideHomeDialog mDialogFragment = new GuideHomeDialog();
                mDialogFragment.setCancelable(false);
                mDialogFragment.show(mainActivity.getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * 通知权限检测
     */
    public boolean isNotificationEnabled() {
        // Reports the app-wide notification switch through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 亮屏
     */
    public void wakeUpScreen() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Acts only when the screen is off. isScreenOn is the older PowerManager call for the
        // interactive state.
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. 10 * 60 * 1000L
            // is 600000 ms, the longest the lock could be held, but the release on the next line
            // ends it right after the wake-up.
            wl.acquire(10 * 60 * 1000L);// 点亮屏幕
            wl.release();
        }
    }
}
