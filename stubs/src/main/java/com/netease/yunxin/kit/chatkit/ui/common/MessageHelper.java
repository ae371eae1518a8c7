/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): shows a message's text (no emoji set here) and tells whether a revoked message may be edited. */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.Context;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class MessageHelper {
    public static void identifyExpression(Context context, TextView textView, IMMessage message) {
        textView.setText(message.getContent());
    }

    /** Nothing is revoked in this stand-in, so there is never a revoked text to edit. */
    public static boolean revokeMsgIsEdit(ChatMessageBean messageBean) {
        return false;
    }
}
