/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the system (verify) messages of the signed-in account, kept in memory; the unread count goes to NIMClient's observers. */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageProvider {
    private static final List<SystemMessageInfo> messages = new ArrayList<>();

    /** The server delivers a system message to this client. */
    public static void add(SystemMessageInfo info) {
        messages.add(0, info);
        NIMClient.setSystemUnread(unreadCount());
    }

    public static List<SystemMessageInfo> querySystemMessages() {
        return new ArrayList<>(messages);
    }

    public static void clearUnread() {
        for (SystemMessageInfo info : messages) {
            info.setUnread(false);
        }
        NIMClient.setSystemUnread(0);
    }

    private static int unreadCount() {
        int count = 0;
        for (SystemMessageInfo info : messages) {
            count += info.getUnread() ? 1 : 0;
        }
        return count;
    }
}
