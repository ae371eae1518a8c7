/*
 * Holds app-wide storage and screen helpers. The path builders create directories on demand and
 * fall back to a simpler location when creation fails. The static size fields stay 0 until
 * initScreenSize copies them from the display metrics, so any read before that call sees 0.
 */
package util;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.privoro.seaeyes.MyApplication;

import java.io.File;

public class ScreenUtil {

    /**
     * Returns the external storage root with a trailing separator. If the root is missing and
     * cannot be created, it falls back to the app's own external files directory.
     */
    public static String getRootPath() {
        String sdFileRoot = Environment.getExternalStorageDirectory() + File.separator;
        File fSDFileRoot = new File(sdFileRoot);
        if (!fSDFileRoot.exists()) {
            if (!fSDFileRoot.mkdirs()) {
                return MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/";
            }
        }
        return sdFileRoot;
    }

    /**
     * fileName is appended directly after folderName, so any separator must already be part of
     * folderName. If the folder cannot be created, the file is placed in the root instead.
     */
    public static String getFilePath(String folderName, String fileName) {
        String dirPath = getRootPath() + folderName;
        File saveDir = new File(dirPath);
        if (!saveDir.exists()) {
            if (!saveDir.mkdirs()) {
                return getRootPath() + fileName;
            }
        }
        return dirPath + fileName;
    }

    /**
     * Like the other non-final size fields, this is written only by initScreenSize.
     */
    public static int screenWidth = 0;

    public static int screenHeight = 0;

    public static final int MODE_NONE = 0;

    public static final int MODE_FIT = 1;

    public static final int MODE_FILL = 2;

    public static int contentWidth = 0;

    public static int contentHeight = 0;

    public static int bannerWidth = 0;

    public static int iconWidth = 0;

    public static int cardWidth = 0;

    public static int videoHeight = 0;

    public static final int DESIGN_WIDTH = 540;

    public static final int DESIGN_HEIGHT = 960;

    public static final int ITEM_WIDTH = 540;

    public static final int ITEM_SIZE = 540;

    public static final int ITEM_HEIGHT = 960;

    public static final int THUMB_WIDTH = 540;

    public static void initScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // initialize other static field
        contentWidth = screenWidth;
        contentHeight = screenHeight;
        bannerWidth = screenWidth;
        iconWidth = screenWidth;
        cardWidth = screenWidth;
        // Divides before multiplying, so the fraction is dropped first: a width of 1080 gives 1080
        // / 16 = 67, then 67 × 9 = 603.
        videoHeight = screenWidth / 16 * 9;
    }

}
