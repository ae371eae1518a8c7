/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the contact page's body. */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class ContactLayout extends android.widget.LinearLayout {
    public ContactLayout(Context context) {
        super(context);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
