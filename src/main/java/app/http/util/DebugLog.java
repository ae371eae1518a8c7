package app.http.util;

import android.util.Log;

/**
 * <P> 调试日志工具 </>
 */
public class DebugLog {

    /** 是否开启调试日志打印，默认关闭 */
    public static boolean enabled = false;

    /**
     * Prints at error level under the tag OkHttp, and only while enabled is true.
     */
    public static void log(String msg) {
        if (enabled)
            Log.e("OkHttp", msg);
    }

    /**
     * Prints at debug level under the given tag, and only while enabled is true.
     */
    public static void print(String tag, String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

}
