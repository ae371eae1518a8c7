package cache;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.privoro.seaeyes.MyApplication;

/**
 * Clears the image disk cache that the video screens fill with thumbnails. It reads and deletes
 * files, so it must run off the main thread.
 */
public class CacheUtils {

    public static boolean clearCache() {
        try {
            Glide.get(MyApplication.getContext()).clearDiskCache();
            return true;
        } catch (RuntimeException e) {
            Log.w("CacheUtils", "clearCache", e);
            return false;
        }
    }
}
