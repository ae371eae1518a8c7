/*
 * The messages tab of MainActivity (tab 3). It leads to the message centre, the followed users to
 * chat with, the IM address book and the verification messages, and lists the one-to-one
 * conversations that the server's chat list returns, newest first as the server sends them.
 */
package com.privoro.seaeyes.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FriendListActivity;
import com.privoro.seaeyes.activity.MyMessageActivity;
import com.privoro.seaeyes.adapter.ChatConversationAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.model.ChatConversationModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.shop.protobuf.ResponseProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.account.ChatRequest;
import app.config.UrlConstants;
import app.util.JsonUtil;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    public ChatRequest chatRequest;
    public ChatConversationAdapter adapter;
    public final List<ChatConversationModel.DataBean> conversations = new ArrayList<>();
    public View noConversationView;

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_message_centre).setOnClickListener(this);
        view.findViewById(R.id.tv_friend_list).setOnClickListener(this);
        view.findViewById(R.id.tv_address_book).setOnClickListener(this);
        view.findViewById(R.id.tv_verify_list).setOnClickListener(this);
        noConversationView = view.findViewById(R.id.tv_no_conversation);
        RecyclerView list = view.findViewById(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatConversationAdapter(getActivity(), conversations);
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is asked for again each time the tab shows, so a chat that just ended is listed.
        if (chatRequest == null) {
            chatRequest = new ChatRequest(this, getActivity());
        }
        chatRequest.getChatList("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && chatRequest != null) {
            chatRequest.getChatList("");
        }
    }

    /** A deleted conversation (the adapter's delete reply) or a new sign-in asks for the list again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatChanged(String event) {
        if (chatRequest != null && ("receivedMessage".equals(event) || "refreshChatList".equals(event))) {
            chatRequest.getChatList("");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_message_centre) {
            openActivity(MyMessageActivity.class);
        } else if (id == R.id.tv_friend_list) {
            openActivity(FriendListActivity.class);
        } else if (id == R.id.tv_address_book) {
            PageNavigator.openYunxinAddressBook(getActivity());
        } else if (id == R.id.tv_verify_list) {
            PageNavigator.openYunxinCustomVerifyList(getActivity());
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        if (url.equals(UrlConstants.chatListUrl)) {
            ChatConversationModel model = JsonUtil.fromJson(JsonUtil.toJson(response), ChatConversationModel.class);
            if (model.isSuccess() && model.getData() != null && model.getData().getChat() != null) {
                // the adapter keeps its own copy of the rows
                conversations.clear();
                conversations.addAll(model.getData().getChat());
                adapter.replaceItems(conversations);
            }
            noConversationView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
