/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): decides whether a message notifies. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    enum FilterPolicy { DEFAULT }

    FilterPolicy apply(IMMessage message);
}
