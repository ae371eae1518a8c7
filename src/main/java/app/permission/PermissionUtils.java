/*
 * Runtime-permission helpers: an API-level test (23 and above use runtime grants) and a filter
 * that returns the permissions the Activity does not currently hold, in input order.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Null input yields an empty list, which request() reads as everything granted. Duplicate
     * names in the input appear twice in the result if not granted.
     */
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        if (permissions == null) return deniedPermissions;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}
