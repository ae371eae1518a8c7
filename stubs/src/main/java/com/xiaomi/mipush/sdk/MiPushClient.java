// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushClient), which no registry serves; vendor push is not
// rebuilt, and this build has no Xiaomi push service to register with.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
