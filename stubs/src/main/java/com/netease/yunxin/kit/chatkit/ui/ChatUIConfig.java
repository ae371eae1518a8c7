/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the settings a chat page is built with. */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IChatFactory chatFactory;
    public IChatViewCustom chatViewCustom;
}
