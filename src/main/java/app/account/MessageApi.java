/*
 * Builds message-inbox and push-setting protobuf requests and posts them through the inherited
 * postBytes. The message calls identify the caller by the stored user id when there is one, and
 * otherwise by the device code from UserPrefs. This lets a signed-out device still list, fetch and
 * mark its messages. The list and fetch calls pass a null token, while the read and push-setting
 * calls pass the stored token.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.PushProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;

/**
 * 站内信
 */

public class MessageApi extends ApiClient {

    /**
     * Application context, so the instance does not hold an Activity. Each method uses it to reach
     * UserPrefs.
     */
    public Context appContext;

    public MessageApi(ResponseCallback callback,Context context) {
        super(callback);
        this.appContext = context.getApplicationContext();
    }



    //message_list 获取消息列表接口
    public void getMsgList(int msgType,int page,int limit){
        String userId = UserPrefs.getInstance(appContext).getUserId();

        String device_code=UserPrefs.getInstance(appContext).getDeviceToken();
        // The numeric message type is sent as text; for example, 2 becomes "2".
        UserProto.MsgListRequest.Builder builder = UserProto.MsgListRequest.newBuilder()
                .setLimit(limit)
                .setPage(page)
                .setType(msgType+"");
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the device code.
        // Exactly one of user id and device code is set.
        if (!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(device_code);
        }
        // Unlike readMsg and the push-setting calls, no token is passed here, so this works before
        // login.
        postBytes(UrlConstants.msgListUrl, builder.build().toByteArray(), null);

    }



    //获取消息
    public void getMsg(){
        String userId = UserPrefs.getInstance(appContext).getUserId();
        String device_code=UserPrefs.getInstance(appContext).getDeviceToken();
        UserProto.MsgRequest.Builder builder = UserProto.MsgRequest.newBuilder();
        if (!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(device_code);
        }
        postBytes(UrlConstants.msgUrl, builder.build().toByteArray(), null);
    }


    //message_readed 标记已阅消息为已读接口
    /**
     * 消息类型，4 为全部类型
     */
    public void readMsg(boolean isall,String id,int type){
        Log.i("red_test","msgType"+type);
        Log.i("red_test","isMarkAllMsg"+isall);
        Log.i("red_test","msgId"+id);
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();
        String device_code=UserPrefs.getInstance(appContext).getDeviceToken();
        UserProto.ReadMsgRequest.Builder builder = UserProto.ReadMsgRequest.newBuilder()
                .setType(type==4?"all":(type+""));
        if (!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(device_code);
        }
        // When isall is true the id is left out, so id may be null in that case. Otherwise it must
        // be non-null for the protobuf setter.
        if (!isall){
            builder.setId(id);
        }
        postBytes(UrlConstants.readMsgUrl, builder.build().toByteArray(), token);
    }




    //推送设置
    public void getNotifySwitch(){
        String userId = UserPrefs.getInstance(appContext).getUserId();
        final String token = UserPrefs.getInstance(appContext).getToken();
        PushProto.QueryNotifySwitchRequest.Builder builder = PushProto.QueryNotifySwitchRequest.newBuilder()
                .setUserId(userId);
        postBytes(UrlConstants.queryNotifySwitchUrl, builder.build().toByteArray(), token);
    }

    //更新推送设置
    public void setNotifySwitch(String swtich,String tome,String comment,String good,
            String chat,String norms,String recom){
        String userId = UserPrefs.getInstance(appContext).getUserId();

        final String token = UserPrefs.getInstance(appContext).getToken();

        // Each switch is sent exactly as the string the caller gives, so all seven must be
        // non-null. In order, swtich, tome, comment, good, chat, norms and recom fill the whole,
        // new-fans, comment, click, private-letter, follow-new-topic and official switches.
        PushProto.SetNotifySwitchRequest.Builder builder = PushProto.SetNotifySwitchRequest.newBuilder()
                .setWholeSwitch(swtich)
                .setNewFansSwitch(tome)
                .setCommentSwitch(comment)
                .setClickSwitch(good)
                .setPrivateLetterSwitch(chat)
                .setFollowNewTopicSwitch(norms)
                .setOfficialSwitch(recom);
        postBytes(UrlConstants.setNotifySwitchUrl, builder.build().toByteArray(), token);
    }




}
