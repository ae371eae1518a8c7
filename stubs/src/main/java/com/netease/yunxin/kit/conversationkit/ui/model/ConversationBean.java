/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): one row of the conversation list. */
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

public class ConversationBean {
    public final ConversationInfo infoData;

    public ConversationBean(ConversationInfo infoData) {
        this.infoData = infoData;
    }
}
