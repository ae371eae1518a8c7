/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): holds the product or order card that the next one-to-one chat sends when it opens. */
package com.netease.yunxin.kit.chatkit.ui.page;

import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

public class ChatP2PActivity extends BaseActivity {
    private static ChatCustomMessageBean chatCustomMessageBean;

    public void setChatCustomMessageBean(ChatCustomMessageBean bean) {
        chatCustomMessageBean = bean;
    }

    /** The pending card, which is then cleared so that it goes out once. */
    public static ChatCustomMessageBean takeChatCustomMessageBean() {
        ChatCustomMessageBean bean = chatCustomMessageBean;
        chatCustomMessageBean = null;
        return bean;
    }
}
