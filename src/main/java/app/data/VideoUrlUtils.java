package app.data;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.privoro.seaeyes.permission.Permission;

/**
 * Whether the app may download media to storage: it may once every storage permission is granted.
 */
public class VideoUrlUtils {

    public static boolean canDownload(Context context) {
        for (String permission : Permission.STORAGE) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
