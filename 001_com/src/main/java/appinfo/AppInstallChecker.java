/*
 * The app's own version name, and whether another app (by package name) is installed.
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

    public static boolean isAppInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
