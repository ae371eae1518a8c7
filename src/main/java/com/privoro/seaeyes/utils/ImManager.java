/*
 * Process-wide IM bridge. One instance registers itself as the callback for the IM connection,
 * binds GeniusService, and forwards connection, message, error, logout and kick-out events to a
 * single ImEventListener. Incoming one-to-one messages are stored in the local LitePal database
 * before being forwarded. A sender missing from the local User table is fetched through
 * UserApiClient, and onProtoResponse stores the reply. Server errors 1002 and 1003 from those
 * requests end the session once the user confirms a dialog. getInstance must run before connect,
 * because connect and the callbacks read the static appContext it sets.
 */
package com.privoro.seaeyes.utils;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ChatActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.SingleButtonDialog;
import com.privoro.seaeyes.model.UserInfoModel;

import net.x52im.mobileimsdk.android.demo.service.GeniusService;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import org.litepal.LitePal;

import app.account.UserApiClient;
import app.chat.ChatEventListener;
import app.chat.ChatSdk;
import app.network.ResponseCallback;
import app.config.AppConstants;
import app.config.UrlConstants;
import app.activity.ActivityStack;
import app.util.JsonUtil;

public class ImManager implements ChatEventListener, ResponseCallback {
    /**
     * Set only when the bound service connects and reset to null on disconnect, so it is null
     * until onServiceConnected has run.
     */
    public GeniusService geniusService;
    public static Context appContext;
    public static final String TAG = "k";
    /**
     * Only one listener is kept. setListener replaces it, and every forwarding call checks it for
     * null.
     */
    public ImEventListener listener;

    public static Context getAppContext() {
        return appContext;
    }

    public static ImManager instance;

    /**
     * Every call replaces the shared appContext with ct, even when the instance already exists, so
     * later callbacks use the context from the most recent call.
     */
    public static ImManager getInstance(Context ct) {
        appContext = ct;
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public void connect() {
        // Passes this instance as the listener of the three handlers of the ChatSdk for the same
        // host and 8901. bindImService then starts the service binding.
        ChatSdk.getInstance(appContext, UrlConstants.hostName, 8901).getChatHandler().setListener(this);
        ChatSdk.getInstance(appContext, UrlConstants.hostName, 8901).getEventHandler().setListener(this);
        ChatSdk.getInstance(appContext, UrlConstants.hostName, 8901).getMessageHandler().setListener(this);

        bindImService();
    }

    public interface ImEventListener {
        void onConnectionChanged(int code);

        void onMessage(String createTime, String fp, String data, int typeu);

        void onLogout(String type);

        void onError(int code, String errorMsg);

        void onKickout(PKickoutInfo pKickoutInfo);
    }

    public final void bindImService() {
        //绑定Genius通信服务
        Intent serviceIntent = new Intent(appContext, GeniusService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binding completes
        // asynchronously through serviceConnection.
        appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);// 绑定服务
    }


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to GeniusService.LocalBinder, so the service must return that binder
            // type.
            geniusService = ((GeniusService.LocalBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            geniusService = null;
        }
    };

    @Override
    public void onError(int code, String errorMsg) {
        // Code 301 is logged as an expired server session. Every code, 301 included, is then
        // passed to the listener.
        if(code == 301){
            Log.i(TAG, "服务端会话已失效，自动登陆/重连将启动! ("+code+")");
        }
        else{
            Log.i(TAG, "Server反馈错误码："+code+",errorMsg="+errorMsg);
        }
        if (listener != null) {
            listener.onError(code, errorMsg);
        }
    }

    @Override
    public void onLogout() {

    }

    public void setListener(ImEventListener listener) {
        this.listener = listener;
    }


    /**
     * 接收到消息 对方消息-我方消息
     */
    @Override
    public void onChatMessage(String sendId, String fp, String data, int typeu) {
        // Only typeu 1 messages are stored; every other type goes straight to the listener.
        if (typeu == 1) {
            // When the open chat has isBlackOther set to 1 and the sender is that chat's friend,
            // the message is forwarded but not saved, and no user lookup runs.
            if (ChatActivity.isBlackOther == 1 && sendId.equals(ChatActivity.chatFriendId)) {
                if (listener != null) {
                    listener.onMessage(sendId, fp, data, typeu);
                }
                return;
            }
            String receiveId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();
            // Conversation ids are sender, underscore, receiver, so sender 12 and receiver 34 give
            // 12_34.
            String conversationId = sendId + "_" + receiveId;
            //保存消息到本地库-普通消息
            Message message = new Message();
            message.setCreateTime(System.currentTimeMillis());
            message.setData(data);
            message.setTypeu(AppConstants.messageTypePlain);
            message.setSendId(sendId);
            message.setReceiveId(receiveId);
            message.setFp(fp);
            message.setConversationId(conversationId);
            message.setStatus(3);
            message.save();

            // A known sender triggers the receivedMessage call at once. An unknown sender is
            // fetched first, and onProtoResponse saves it and makes the same call.
            User user = LitePal.where("userid = ?", sendId).findFirst(User.class);
            if (user == null) {
                new UserApiClient(this,MyApplication.getContext()).getUserInfoById(sendId);

            } else {
                EventBus.getDefault().post("receivedMessage");
            }

        }

        // Reached for stored typeu 1 messages and for all other types, so each message reaches the
        // listener exactly once.
        if (listener != null) {
            listener.onMessage(sendId, fp, data, typeu);
        }
    }

    @Override
    public void onLinkClosed(int code) {
        // Code 0 is logged as connected and any other value as disconnected; the raw code goes to
        // the listener either way.
        if (code == 0) {
            Log.i(TAG, "IM服务器连接成功");
        } else {
            Log.i(TAG, "IM服务器断开连接");
        }
        if (listener != null) {
            listener.onConnectionChanged(code);
        }
    }

    @Override
    public void onMessage(String errorMsg) {
        if (listener != null) {
            listener.onLogout(errorMsg);
        }
    }

    @Override
    public void onNotify(String s) {
    }

    @Override
    public void onReconnect() {

    }

    @Override
    public void onFriendOnline(String s) {
    }

    @Override
    public void onFriendOffline(String s) {
    }

    @Override
    public void onGroupUpdate(String s) {
    }

    @Override
    public void onUserStatus(String s) {
    }

    /**
     * 被踢下线
     */
    @Override
    public void onKickout(PKickoutInfo pKickoutInfo) {
        // The listener hears of the kick-out before the reason text is built, and that text is
        // only logged.
        if(listener != null) {
            listener.onKickout(pKickoutInfo);
        }

        // Codes 1 and 2 each map to a fixed string. Any other code appends the server's reason to
        // the error-code label.
        String _reason = pKickoutInfo.getCode() == 1 ?appContext.getString(R.string.S0575):(pKickoutInfo.getCode() == 2)? appContext.getString(R.string.label_kicked_out_by_admin): appContext.getString(R.string.label_kicked_out_by_admin_error_code) + pKickoutInfo.getReason() + "）！";
        Log.i("chat_log", _reason + "code-->" + pKickoutInfo.getCode() +"==reason-->"+pKickoutInfo.getReason());
        UserApiClient userApiClient = new UserApiClient(this, MyApplication.getContext());
        // Requests the current user's info. The reply comes back through this class's
        // ResponseCallback methods, where codes 1002 and 1003 lead to the logout dialog.
        userApiClient.getUserInfo();

    }

    /**
     * protobuf数据解析
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        // Only replies for userInfoUrl are handled. The proto is converted to JSON and parsed into
        // UserInfoModel, and a successful reply with data is saved as a local User.
        if (url.equals(UrlConstants.userInfoUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            UserInfoModel userInfoModel = JsonUtil.fromJson(json, UserInfoModel.class);
            if (userInfoModel.isSuccess() && userInfoModel.getData() != null) {
                String userId = userInfoModel.getData().getUserId();
                String nickName = userInfoModel.getData().getNickName();
                String avatar = userInfoModel.getData().getAvatar();
                String authIcon = userInfoModel.getData().getAuthIcon();
                User user = new User(avatar, nickName, userId, authIcon);
                user.save();
                EventBus.getDefault().post("receivedMessage");
            }
        }
    }

    @Override
    public void onStart2(String url) {

    }

    @Override
    public void onSuccess2(String url, String json) {

    }

    @Override
    public void onServerError(String url, NetworkResult result) {
        // Codes 1002 and 1003 show a single-button dialog on whichever activity is on top of
        // ActivityStack. Confirming clears the stored user data, logs out of IM and opens login
        // for a result, in that order. Other codes are ignored.
        if (result.getCode() == 1003 || result.getCode() == 1002) {
            DialogBean dialogBean = new DialogBean();
            dialogBean.setTitleText(appContext.getResources().getString(R.string.S0478))
                    .setContentText(appContext.getString(R.string.S0575))
                    .setPositiveText(appContext.getResources().getString(R.string.S0101));
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            AppUtil.showSimpleDialog(activity, dialogBean, new SingleButtonDialog.SingleButtonListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositive) {
                    if (isPositive) {
                        UserPrefs.getInstance(appContext).logoutAndClearUserData();
                        //退出登录im
                        SdkInitUtils.getInstance(getAppContext()).logoutIm();
                        PageNavigator.openLoginForResult(activity);

                    }
                }
            });
        }
    }

    @Override
    public void onError2(String url, Exception ex) {

    }

    @Override
    public void onProgress2(String url, int progress) {

    }

    /**
     * Stops forwarding to the listener. The callbacks still run, and typeu 1 messages are still
     * stored.
     */
    public void removeListener() {
        listener = null;
    }
}
