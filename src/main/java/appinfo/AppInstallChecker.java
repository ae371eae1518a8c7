/*
 * The app's own version name, how two version names compare, and whether another app (by
 * package name) is installed.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.privoro.seaeyes.MyApplication;

public class AppInstallChecker {

    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted version names part by part, e.g. "1.10.0" is above "1.9.2"; a missing or
     * empty part counts as 0.
     */
    public static int compareVersionNames(String first, String second) {
        String[] a = first.split("\\."), b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
