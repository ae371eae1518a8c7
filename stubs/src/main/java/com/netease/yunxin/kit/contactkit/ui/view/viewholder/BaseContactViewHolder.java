/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the base of a contact-list row: the subclass inflates its view into the given group. */
package com.netease.yunxin.kit.contactkit.ui.view.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListViewAttrs;

public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder {
    public BaseContactViewHolder(ViewGroup itemView) {
        super(itemView);
        initViewBinding(LayoutInflater.from(itemView.getContext()), itemView);
    }

    public abstract void initViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void onBind(BaseContactBean data, int position, ContactListViewAttrs viewConfig);
}
