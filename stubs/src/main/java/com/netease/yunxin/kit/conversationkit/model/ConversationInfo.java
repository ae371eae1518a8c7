/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): one conversation with the user it is with. */
package com.netease.yunxin.kit.conversationkit.model;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ConversationInfo {
    private final String contactId;
    private final NimUserInfo userInfo;
    private final String content;
    private final long time;

    public ConversationInfo(String contactId, NimUserInfo userInfo, String content, long time) {
        this.contactId = contactId;
        this.userInfo = userInfo;
        this.content = content;
        this.time = time;
    }
}
