/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the list of a chat's messages. */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

public class ChatMessageListView extends androidx.recyclerview.widget.RecyclerView {
    public ChatMessageListView(Context context) {
        super(context);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
