/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): the unread count of system (verify) messages. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;

public class SystemMessageService {
    public int querySystemMessageUnreadCountBlock() {
        return NIMClient.systemUnread;
    }
}
