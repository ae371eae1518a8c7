/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): an IM message as the chat kit holds it. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class IMMessageInfo {
    private final IMMessage message;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
