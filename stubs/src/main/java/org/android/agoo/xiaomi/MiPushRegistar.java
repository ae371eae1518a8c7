// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi), which no registry serves; vendor push is
// not rebuilt, and this build has no Xiaomi push service to register with.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
