// Stand-in for OPPO HeyTap push (com.heytap.msp.push.HeytapPushManager), which no registry serves; vendor push is
// not rebuilt: this build runs on no OPPO push service, so push is not supported and nothing registers.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onError(-1, "OPPO push is not available");
    }
}
