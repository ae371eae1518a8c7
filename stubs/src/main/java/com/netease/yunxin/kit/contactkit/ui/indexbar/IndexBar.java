/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the letter index beside a contact list. */
package com.netease.yunxin.kit.contactkit.ui.indexbar;

import android.content.Context;
import android.util.AttributeSet;

public class IndexBar extends android.view.View {
    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
