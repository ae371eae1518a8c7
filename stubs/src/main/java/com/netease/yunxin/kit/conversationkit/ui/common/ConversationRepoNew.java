/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): turns recent contacts into conversations with the user info that NIMClient holds. */
package com.netease.yunxin.kit.conversationkit.ui.common;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationRepoNew {
    public static List<ConversationInfo> fillSessionInfo(List<RecentContact> list) {
        List<ConversationInfo> result = new ArrayList<>();
        if (list != null) {
            for (RecentContact contact : list) {
                result.add(new ConversationInfo(contact.getContactId(), NIMClient.users.get(contact.getContactId()), contact.getContent(), contact.getTime()));
            }
        }
        return result;
    }
}
