/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): how the chat list draws messages; -1 means unset. */
package com.netease.yunxin.kit.chatkit.ui.view.message;

public class MessageProperties {
    private final float messageTextSize = -1;
    private final int messageTextColor = -1;

    public float getMessageTextSize() {
        return messageTextSize;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }
}
