/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the input bar of a chat. */
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;

public class MessageBottomLayout extends android.widget.EditText {
    public MessageBottomLayout(Context context) {
        super(context);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
