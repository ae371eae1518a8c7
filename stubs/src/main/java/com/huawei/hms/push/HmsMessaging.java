// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessaging), which no registry serves; vendor push is not
// rebuilt. With no Huawei push service in this build, push is never on, so turning it off succeeds at once.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public Task<Void> turnOffPush() {
        return new Task<>(true);
    }
}
