// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei), which no registry serves; vendor push is
// not rebuilt, and this build has no Huawei push service to register with.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
