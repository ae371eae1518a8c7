// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo), which no registry serves; vendor push is not
// rebuilt, and this build has no OPPO push service to register with.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
