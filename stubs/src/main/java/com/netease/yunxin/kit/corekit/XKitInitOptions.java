/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): options that a kit is set up with. */
package com.netease.yunxin.kit.corekit;

import android.content.Context;

public interface XKitInitOptions {
    XKitLogOptions logOption(Context context);
}
