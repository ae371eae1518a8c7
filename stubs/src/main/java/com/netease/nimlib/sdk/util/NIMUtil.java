/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): process check (the app runs one process). */
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
