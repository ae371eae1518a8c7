/*
 * A chat page over the IM stand-in: it lists the messages of one session, with custom (card)
 * messages drawn by the chat kit's ChatCustomMessageViewHolder, and sends the typed text. New
 * messages of the session, sent or received, are appended as NIMClient reports them. The session
 * id comes in the "chat_account_id" argument.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageViewHolder;
import com.privoro.seaeyes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only getSessionTitle. onCreateView must run before sendText, send or any
 * observer event, because those use the input, adapter, messageList and sessionId that it sets.
 */
public abstract class YunxinCustomChatBaseFragment extends Fragment {
    public ChatUIConfig chatConfig;
    public String sessionId;
    /**
     * Backing list that the adapter reads and the observer appends to. It holds the session
     * history first, then messages in the order they were reported.
     */
    public final List<IMMessage> messages = new ArrayList<>();
    public MessageAdapter adapter;
    public RecyclerView messageList;
    public EditText input;

    /**
     * Registered at the end of onCreateView and removed in onDestroyView, so adapter and
     * messageList are set while it sits in NIMClient's list. A match is appended at the last
     * index: with 5 messages listed, the new one goes to position 5, and the list scrolls there.
     */
    public final Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (inSession(message)) {
                messages.add(message);
                adapter.notifyItemInserted(messages.size() - 1);
                messageList.scrollToPosition(messages.size() - 1);
            }
        }
    };

    public void setChatConfig(ChatUIConfig config) {
        this.chatConfig = config;
    }

    /** The title of the page for this session. */
    public abstract String getSessionTitle(String sessionId);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yunxin_custom_chat, container, false);
        // Without arguments sessionId is null. TextUtils.equals treats two nulls as equal, so
        // inSession then accepts messages whose compared id is also null.
        sessionId = getArguments() == null ? null : getArguments().getString("chat_account_id");
        ((TextView) root.findViewById(R.id.chat_title)).setText(getSessionTitle(sessionId));
        messageList = root.findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        input = root.findViewById(R.id.chat_input);
        root.findViewById(R.id.chat_send).setOnClickListener(v -> sendText());
        // History is added before the observer is registered, and no notify call is needed because
        // the adapter has not been laid out yet.
        messages.addAll(NIMClient.history(sessionId));
        NIMClient.messageObservers.add(messageObserver);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Removed before the views go away, so later events never reach a destroyed RecyclerView.
        NIMClient.messageObservers.remove(messageObserver);
        super.onDestroyView();
    }

    /** Sends the typed text; empty input sends nothing. */
    public void sendText() {
        // Trimming makes whitespace-only input count as empty.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        input.setText("");
        // sendText never adds to messages itself. The row appears only when the observer reports
        // the outgoing message, whose session id equals sessionId.
        send(new IMMessage(sessionId, NIMClient.account(), MsgTypeEnum.text, text, null));
    }

    public void send(IMMessage message) {
        // The nick is the own profile name when NIMClient.users has one, otherwise the bare
        // account id.
        NimUserInfo self = NIMClient.users.get(NIMClient.account());
        message.setFromNick(self == null ? NIMClient.account() : self.getName());
        NIMClient.deliver(message);
    }

    /**
     * Outgoing messages are matched by their session id, incoming ones by their sender. For a peer
     * "bob", a message sent to bob has session id bob, and a message received from bob has
     * from-account bob.
     */
    public boolean inSession(IMMessage message) {
        return message.getDirect() == MsgDirectionEnum.Out
                ? TextUtils.equals(message.getSessionId(), sessionId)
                : TextUtils.equals(message.getFromAccount(), sessionId);
    }

    /** Text rows show the sender and the text, to the right when sent; custom rows show a card. */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Every non-custom type, text included, falls to view type 0 and the plain text row.
            return messages.get(position).getMsgType() == MsgTypeEnum.custom ? ChatMessageType.CUSTOM_MESSAGE_VIEW_TYPE : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ChatMessageType.CUSTOM_MESSAGE_VIEW_TYPE) {
                return new ChatCustomMessageViewHolder(ChatBaseMessageViewHolderBinding.inflate(parent), viewType);
            }
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yunxin_custom_chat_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IMMessage message = messages.get(position);
            if (holder instanceof ChatCustomMessageViewHolder) {
                ((ChatCustomMessageViewHolder) holder).bindData(new ChatMessageBean(new IMMessageInfo(message)), null);
                return;
            }
            TextView name = holder.itemView.findViewById(R.id.chat_message_name);
            TextView text = holder.itemView.findViewById(R.id.chat_message_text);
            // Falls back to the account id when no nick was set.
            name.setText(message.getFromNick() != null ? message.getFromNick() : message.getFromAccount());
            text.setText(message.getContent());
            ((LinearLayout) holder.itemView).setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
