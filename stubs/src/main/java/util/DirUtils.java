// Stand-in for the 3D engine's file helper (util.DirUtils), which reads model and texture files through the
// package manager and the screen that is loading: the 3D engine is not rebuilt. It keeps both.
package util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class DirUtils {
    private static PackageManager packageManager;
    private static Activity activity;

    public static void setPackageManager(PackageManager packageManager) {
        DirUtils.packageManager = packageManager;
    }

    public static void setActivity(Activity activity) {
        DirUtils.activity = activity;
    }
}
