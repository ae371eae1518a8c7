/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the base of a conversation row. */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class YunxinCustomBaseViewHolder<T> extends RecyclerView.ViewHolder {
    public YunxinCustomBaseViewHolder(View itemView) {
        super(itemView);
    }
}
