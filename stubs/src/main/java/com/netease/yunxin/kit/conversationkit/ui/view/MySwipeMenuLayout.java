/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a row whose menu is swiped open (it shows the row only). */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MySwipeMenuLayout extends FrameLayout {
    public MySwipeMenuLayout(Context context) {
        super(context);
    }

    public MySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
