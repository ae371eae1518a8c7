/*
 * Static permission helpers: a check for Android 6.0 (M) or later, and a filter that returns which
 * of the given permissions the activity does not hold right now.
 */
package com.privoro.seaeyes.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

class PermissionUtils {
    public PermissionUtils() {
    }

    public static boolean isUpAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 返回多个权限中被拒绝的权限
     */
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermission = new ArrayList<>();
        // A null array gives an empty list; otherwise input order and duplicates are kept in the
        // result.
        if (permissions == null) return deniedPermission;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permission);
            }
        }
        return deniedPermission;
    }
}
