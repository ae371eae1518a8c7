/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kit's log, written to android.util.Log. */
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String module, String tag, String msg) {
        Log.d(module + "/" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
