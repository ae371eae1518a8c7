/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a contact-list row that holds one system (verify) message. */
package com.netease.yunxin.kit.contactkit.ui.model;

import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo;

public class ContactVerifyInfoBean extends BaseContactBean {
    public final SystemMessageInfo data;

    public ContactVerifyInfoBean(SystemMessageInfo data) {
        this.data = data;
    }

    public int getUnreadCount() {
        return data.getUnread() ? 1 : 0;
    }
}
