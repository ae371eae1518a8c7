/*
 * The one-to-one chat page: titled with the peer's name, with the chat's settings behind the title
 * bar's button, and sending first the product or order card that the screen which opened it left
 * with ChatP2PActivity.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageAttachment;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.PageNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class YunxinCustomChatP2PFragment extends YunxinCustomChatBaseFragment {
    @Override
    public String getSessionTitle(String sessionId) {
        NimUserInfo info = NIMClient.users.get(sessionId);
        return info == null ? sessionId : info.getName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        root.findViewById(R.id.chat_setting).setOnClickListener(v -> PageNavigator.openYunxinP2PChatSetting(requireActivity(), sessionId));
        ChatCustomMessageBean card = ChatP2PActivity.takeChatCustomMessageBean();
        if (card != null) {
            try {
                ChatCustomMessageAttachment attachment = new ChatCustomMessageAttachment(new JSONObject(new Gson().toJson(card)));
                // a custom message's attachment travels as its type and its packed data
                JSONObject body = new JSONObject().put("type", attachment.getType()).put("data", attachment.packData());
                send(new IMMessage(sessionId, NIMClient.account(), MsgTypeEnum.custom, null, body.toString()));
            } catch (JSONException e) {
                Log.e("YunxinCustomChatP2P", "card not sent", e);
            }
        }
        return root;
    }
}
