// Stand-in for Huawei HMS (com.huawei.hms.support.common.ActivityMgr), which no registry serves; vendor push is
// not rebuilt: keeps the application that HMS would track activities of.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
