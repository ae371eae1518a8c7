/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the contact page's body, laid out by the tree's ContactViewLayoutBinding. */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.netease.yunxin.kit.contactkit.ui.databinding.ContactViewLayoutBinding;

public class ContactLayout extends android.widget.LinearLayout {
    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ContactViewLayoutBinding.inflate(LayoutInflater.from(context), this);
    }
}
