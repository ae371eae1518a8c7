// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo), which no registry serves; vendor push is not
// rebuilt, and this build has no vivo push service to register with.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
