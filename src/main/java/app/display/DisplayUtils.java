/*
 * Keeps screen-derived sizes in static fields and resolves storage paths for saved files.
 * initDisplayMetrics must run with a Context before any size field is read; until then every one
 * is 0. The path helpers build on getStorageRoot, creating directories as needed and falling back
 * to a less specific location when creation fails.
 */
package app.display;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.privoro.seaeyes.MyApplication;

import java.io.File;

/**
 * 屏幕获取工具类
 */

public class DisplayUtils {
    public static int screenWidth;
    public static int screenHeight;

    public static int previewWidth;
    public static int previewHeight;

    public static int videoWidth;

    public static int cameraWidth;

    public static int outputWidth;

    public static int frameHeight;

    /**
     * 显示模式
     */

    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;
    public static final int SCALE_FILL = 2;

    public static final int DESIGN_WIDTH = 540;
    public static final int DESIGN_HEIGHT = 960;

    public static final int THUMB_WIDTH = DESIGN_WIDTH;
    public static final int BANNER_WIDTH = DESIGN_WIDTH;
    public static final int BANNER_HEIGHT = DESIGN_HEIGHT;
    public static final int ICON_WIDTH = DESIGN_WIDTH;

    public static void initDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //默认情况下是适应屏幕的
        previewWidth = screenWidth;
        previewHeight = screenHeight;

        videoWidth = screenWidth;

        cameraWidth = screenWidth;

        outputWidth = screenWidth;
        // Integer division runs before the multiply, so the 16:9 height is rounded down in steps
        // of 9: a width of 1080 gives 1080/16 = 67, times 9 = 603, not 607.5.
        frameHeight = screenWidth / 16 * 9;
    }

    /**
     * SD卡根目录，无法创建时使用应用的外部文件目录
     * @return 根目录路径
     */
    public static String getStorageRoot(){
        // The root always ends with a separator, so callers can append names directly. If the
        // directory is missing and mkdirs fails, the app's external files directory plus "/" is
        // returned instead.
        String root  = Environment.getExternalStorageDirectory() + File.separator;
        File file  = new File(root);
        if (!file.exists()){
            if (file.mkdirs()){
                return root;
            }
            else {
                return MyApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + "/";
            }
        }
        return root;
    }

    /**
     * 获取相应文件目录
     * @param dir  文件目录
     * @param fileName  文件名称  目录无法创建时放在根目录下
     * @return 文件路径
     */
    public static String getFilePath(String dir, String fileName){
        // dir is appended as given, so it needs its own trailing separator for fileName to land
        // inside it; for example, "pics/" gives root + "pics/" + name. If the folder can't be
        // created, the file goes directly under the storage root.
        String path = getStorageRoot() + dir;
        File file = new File(path);
        if (!file.exists()){
            if (file.mkdirs())return path + fileName;
            else {
                return getStorageRoot() + fileName;
            }
        }
        return path + fileName;
    }
}
