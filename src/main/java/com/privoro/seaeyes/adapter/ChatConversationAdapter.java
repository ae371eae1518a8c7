/*
 * Shows the chat conversation list and handles deleting a conversation. Each row shows the
 * sender's nickname and the message text, with sensitive words replaced when the local switch is
 * on. It also shows an unread count capped at "99+", the send time, the avatar and an optional
 * badge. Tapping the avatar opens the sender's home page. Tapping the row stores the sender as a
 * local User if none exists, then opens a one-to-one chat. Deletion has two phases.
 * sendDeleteRequest saves targetUserId and conversationId in fields and sends a request whose
 * callback restores that request's ids into those fields before delegating to this adapter. On a
 * successful delete response, onProtoResponse calls deleteLocalRecords, which removes the local
 * rows matched by those fields. Each reply therefore acts on the ids of its own request.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.db.Conversation;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.model.ChatConversationModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.ChatRequest;
import app.config.UrlConstants;
import app.network.ResponseCallback;

import java.util.List;

import org.litepal.LitePal;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;

import org.greenrobot.eventbus.EventBus;

public class ChatConversationAdapter extends QuickRecyclerAdapter<ChatConversationModel.DataBean> implements ResponseCallback {

    public Activity activity;
    public String tag = getClass().getSimpleName();
    /**
     * Written by sendDeleteRequest and read by deleteLocalRecords once the server confirms the
     * deletion.
     */
    public String conversationId;
    public String targetUserId;

    public ChatConversationAdapter(Activity activity, List<ChatConversationModel.DataBean> mDatas) {
        super(activity, mDatas, R.layout.item_rv_coversation);
        this.activity = activity;

    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, final ChatConversationModel.DataBean bean, int position) {
        String msgContent = "";
        // The switch is read on each bind, so changing it affects the rows bound after the change.
        if (UserPrefs.getInstance(activity).isLocalSensitiveWordSwitchOn()) {
            msgContent = AppUtil.sensitiveWordsReplace(activity, bean.getMsgContent());
        } else {
            msgContent = bean.getMsgContent();
        }
        holder.setText(R.id.tv_msg_title, bean.getNickName())
                .setText(R.id.tv_msg_content, msgContent);

        if (bean.getMsgCount() > 0) {
            // Worked examples: a count of 150 shows "99+", 42 shows "42", and 0 hides the badge.
            holder.setText(R.id.tv_point_msg_counts, bean.getMsgCount() > 99 ? "99+" : String.valueOf(bean.getMsgCount()));
            holder.setVisibility(R.id.tv_point_msg_counts, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_point_msg_counts, View.GONE);
        }

        if (!StringUtils2.isEmpty(bean.getSendTime())) {
            holder.setText(R.id.tv_point_praise_msg_time, bean.getSendTime());
            holder.setVisibility(R.id.tv_point_praise_msg_time, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_point_praise_msg_time, View.GONE);
        }

        ImageView mIvCoachTag = (ImageView) holder.getView(R.id.iv_coach_tag);

        ImageView iv_user = (ImageView) holder.getView(R.id.iv_user);
        // The avatar path is loaded against the OSS base URL with the rounding flag set, and
        // image_ava as the placeholder.
        AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, bean.getAvatar(),
                true, R.mipmap.image_ava);

        //教练标识
        if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
            mIvCoachTag.setVisibility(View.VISIBLE);
            mIvCoachTag.setImageResource(AppUtil.getVipBadgeIcon(bean.getAuthIcon(), 1));
        } else {
            mIvCoachTag.setVisibility(View.GONE);
        }

        holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils2.isEmpty(bean.getSendUserId())) {
                    // Sender ids containing this prefix do not open a home page. The tap is only
                    // logged when the id does not contain it.
                    if (!bean.getSendUserId().contains("lianqiankefu_")) {
                        Log.i("lianqiankefu_", "lianqiankefu_= " + bean.getSendUserId());
                        PageNavigator.openPersonalHome(activityOf(ChatConversationAdapter.this), bean.getSendUserId());
                    }
                }
            }
        });
        holder.setChildClickListener(R.id.ll_chat_conversation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils2.isEmpty(bean.getSendUserId())) {
                    return;
                }
                // A User row is created only when none exists for this id, so an existing row is
                // never updated from the bean's current avatar or nickname.
                User user = LitePal.where("userid = ?", bean.getSendUserId()).findFirst(User.class);
                if (user == null)
                    new User(bean.getAvatar(), bean.getNickName(), bean.getSendUserId(),
                            bean.getAuthIcon()).save();
                PageNavigator.openP2PChat(activityOf(ChatConversationAdapter.this), bean.getSendUserId());
            }
        });
        // The delete button uses a plain listener on the view. Its tap goes through the static
        // helper to sendDeleteRequest.
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除会话
                deleteConversationOf(ChatConversationAdapter.this, bean);
            }
        });
    }

    /**
     * 删除会话
     */
    public final void sendDeleteRequest(ChatConversationModel.DataBean bean) {
        // The callback below restores this request's ids and then forwards the server's reply to
        // this adapter's onProtoResponse.
        targetUserId = bean.getSendUserId();
        String myUserId = UserPrefs.getInstance(activity).getUserId();
        if (!StringUtils2.isEmpty(targetUserId) && !StringUtils2.isEmpty(myUserId)) {
            // The id has the form target_me. For example, target "a1" and current user "b2" give
            // "a1_b2". If either id is empty, conversationId becomes "", yet the delete request
            // below is still sent.
            conversationId = targetUserId + "_" + myUserId;
            conversationId = conversationId.trim();
        } else {
            conversationId = "";
        }
        String chatId = bean.getMsgId();
        final String requestTargetUserId = targetUserId;
        final String requestConversationId = conversationId;
        ChatRequest request = new ChatRequest(new ResponseCallback() {
            @Override
            public void onStart2(String reqCode) {
                ChatConversationAdapter.this.onStart2(reqCode);
            }

            @Override
            public void onProgress2(String reqCode, int progress) {
                ChatConversationAdapter.this.onProgress2(reqCode, progress);
            }

            @Override
            public void onProtoResponse(String reqCode, ResponseProto.responseMessage response) {
                targetUserId = requestTargetUserId;
                conversationId = requestConversationId;
                ChatConversationAdapter.this.onProtoResponse(reqCode, response);
            }

            @Override
            public void onSuccess2(String reqCode, String response) {
                ChatConversationAdapter.this.onSuccess2(reqCode, response);
            }

            @Override
            public void onServerError(String reqCode, NetworkResult result) {
                ChatConversationAdapter.this.onServerError(reqCode, result);
            }

            @Override
            public void onError2(String reqCode, Exception e) {
                ChatConversationAdapter.this.onError2(reqCode, e);
            }
        }, activity);
        request.deleteChat(requestTargetUserId, chatId);
    }

    public final void deleteLocalRecords() {
        // 删除与targetId关联的消息与关联人
        int deleteMsgCount = LitePal.deleteAll(Message.class, "conversationid = ? ", conversationId);
        // The user to delete is the part before the first underscore, which is the target id. With
        // "a1_b2", User "a1" is deleted.
        int deleteUserCount = LitePal.deleteAll(User.class, "userid = ? ", conversationId.split("_")[0]);
        LitePal.deleteAll(Conversation.class, "conversation_id = ? ", conversationId);
        // The bus event is posted after every confirmed deletion, whatever the number of local
        // rows deleted.
        EventBus.getDefault().post("receivedMessage");
    }

    @Override
    public void onStart2(String reqCode) {

    }

    @Override
    public void onProgress2(String reqCode, int progress) {

    }

    @Override
    public void onProtoResponse(String reqCode, ResponseProto.responseMessage response) {
        // Only the delete-chat URL is handled. The proto response is converted to JSON and back
        // into a NetworkResult, and local records are removed only when it reports success.
        // Failures fall through silently.
        if (reqCode.equals(UrlConstants.deleteChatUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (networkResult.isSuccess()) {
                LogUtil.i(tag, "showResultView() \u5220\u9664\u804a\u5929\u4f1a\u8bdd \u6210\u529f\uff01");
                deleteLocalRecords();
            }
        }
    }

    @Override
    public void onSuccess2(String reqCode, String response) {

    }

    @Override
    public void onServerError(String reqCode, NetworkResult result) {

    }

    @Override
    public void onError2(String reqCode, Exception e) {

    }

    /**
     * The static helpers let the anonymous listeners reach adapter members through an explicit
     * adapter reference.
     */
    public static void deleteConversationOf(ChatConversationAdapter adapter, ChatConversationModel.DataBean bean) {
        adapter.sendDeleteRequest(bean);
    }

    public static Activity activityOf(ChatConversationAdapter adapter) {
        return adapter.activity;
    }
}
