/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): message view types of the chat list. */
package com.netease.yunxin.kit.chatkit.ui;

public class ChatMessageType {
    public static final int CUSTOM_MESSAGE_VIEW_TYPE = 100;
}
