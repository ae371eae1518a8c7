/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a contact list. */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class ContactListView extends androidx.recyclerview.widget.RecyclerView {
    public ContactListView(Context context) {
        super(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
