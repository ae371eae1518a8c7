/*
 * Contract for building conversation list rows: an implementation turns a ConversationInfo into a
 * ConversationBean, reports an integer view type for that bean, and creates the view holder
 * matching that type.
 */
package com.netease.yunxin.kit.conversationkit.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.view.YunxinCustomBaseViewHolder;

public interface IConversationFactory {
    YunxinCustomBaseViewHolder<ConversationBean> createViewHolder(@NonNull ViewGroup parent, int viewType);

    int getItemViewType(ConversationBean data);

    ConversationBean CreateBean(ConversationInfo conversationInfo);
}
