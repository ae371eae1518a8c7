/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): the SDK's init options. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MixPushConfig mixPushConfig;
    public boolean disableAwake;
}
