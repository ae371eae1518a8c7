/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): observers of the system-message unread count. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;

public class SystemMessageObserver {
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        NIMClient.unreadObservers.remove(observer);
        if (register) {
            NIMClient.unreadObservers.add(observer);
        }
    }
}
