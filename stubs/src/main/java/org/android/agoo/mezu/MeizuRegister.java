// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu), which no registry serves; vendor push is not
// rebuilt, and this build has no Meizu push service to register with.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
