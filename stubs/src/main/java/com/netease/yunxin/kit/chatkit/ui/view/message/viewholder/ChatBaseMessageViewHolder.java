/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the base of a chat row: it shows the sender and lets the subclass fill the container. */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

public abstract class ChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    /** The view of a revoked message; there is none here, as nothing is revoked. */
    public static class RevokedViewBinding {
        public TextView tvAction;
    }

    protected final ChatBaseMessageViewHolderBinding baseViewBinding;
    protected final ViewGroup parent;
    protected final int type;
    protected MessageProperties properties = new MessageProperties();
    protected RevokedViewBinding revokedViewBinding;

    public ChatBaseMessageViewHolder(ChatBaseMessageViewHolderBinding baseViewBinding, int type) {
        super(baseViewBinding.getRoot());
        this.baseViewBinding = baseViewBinding;
        this.parent = baseViewBinding.getRoot();
        this.type = type;
        addContainer();
    }

    public ViewGroup getContainer() {
        return baseViewBinding.messageContainer;
    }

    public abstract void addContainer();

    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        IMMessage message = data.getMessageData().getMessage();
        baseViewBinding.tvName.setText(message.getFromNick() != null ? message.getFromNick() : message.getFromAccount());
    }

    public void onMessageRevokeStatus(ChatMessageBean messageBean) {
    }
}
