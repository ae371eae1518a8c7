/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a contact list, laid out by the tree's ContactListViewBinding. */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.netease.yunxin.kit.contactkit.ui.databinding.ContactListViewBinding;

public class ContactListView extends android.widget.FrameLayout {
    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ContactListViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
