/*
 * Builds protobuf requests for message summaries, read marks, paged message lists and
 * push-notification switches, then serializes each one to bytes and hands it to the inherited
 * postBytes. Replies go to the ResponseCallback given to the constructor. Every method reads
 * identity fresh from UserPrefs through the stored context, so that context must be set before any
 * call. The message calls send the user ID when one is stored and otherwise fall back to the
 * device token, so they also work without a login. queryNotifySwitch always sends the user ID, and
 * setNotifySwitch sends only switch values.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.shop.protobuf.PushProto;
import com.shop.protobuf.UserProto;

import com.privoro.seaeyes.utils.UserPrefs;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;

/**
 * 1.查询消息
 * 2.已读消息
 *
 */

public class MessageApi extends HttpClient {

    /**
     * Used only to reach UserPrefs on each call; it is public and can be replaced after
     * construction.
     */
    public Context context;

    /**
     * The callback is passed up to HttpClient, which delivers the results of every postBytes call
     * made here.
     */
    public MessageApi(ResponseCallback callback, Context context) {
        super(callback);
        this.context = context;
    }

    /**
     * 消息
     */
    public void queryMessages() {
        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceTokenId = UserPrefs.getInstance(context).getDeviceToken();

        UserProto.MsgRequest.Builder builder = UserProto.MsgRequest.newBuilder();
        // Exactly one identity field is set. TextUtils.isEmpty treats both null and "" as empty,
        // so a logged-out user is identified by the device token instead.
        if(!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(deviceTokenId);
        }
        // Passes null where readMessage passes the session token, so this query goes out without
        // one.
        postBytes(ApiUrls.msgUrl, builder.build().toByteArray(), null);
    }

    /**
     * 已读
     *
     * @param isAllType 为 true 时不设置消息 ID
     * @param id 消息 ID
     * @param type 消息类型，4 表示全部
     */
    public void readMessage(boolean isAllType, String id, int type) {
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        String deviceTokenId = UserPrefs.getInstance(context).getDeviceToken();

        UserProto.ReadMsgRequest.Builder builder = UserProto.ReadMsgRequest.newBuilder();
        // Maps type 4 to the literal "all" and sends any other value as its decimal text, so type
        // 2 becomes "2".
        String messageType = "";
        if (type == 4) {
            messageType = "all";
        } else {
            messageType = type + "";
        }
        builder.setType(messageType);
        if(!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(deviceTokenId);
        }
        // When isAllType is true, id is ignored and no ID field is set, so callers may pass null
        // for id in that case.
        if (!isAllType) {
            builder.setId(id);
        }
        // Unlike the two query methods, this call attaches the stored token.
        postBytes(ApiUrls.readMsgUrl, builder.build().toByteArray(), token);

    }

    /**
     * 消息列表接口
     */
    public void queryMessageList(int type,int currentPage,int pageSize){

        String userId = UserPrefs.getInstance(context).getUserId();
        String deviceTokenId = UserPrefs.getInstance(context).getDeviceToken();

        // Page and limit pass through unchecked, so the caller decides whether pages start at 0 or
        // 1. The type is sent as text, for example 3 becomes "3".
        UserProto.MsgListRequest.Builder builder = UserProto.MsgListRequest.newBuilder()
                .setLimit(pageSize)
                .setPage(currentPage)
                .setType(type+"");

        if(!TextUtils.isEmpty(userId)){
            builder.setUserId(userId);
        }else {
            builder.setDeviceCode(deviceTokenId);
        }

        postBytes(ApiUrls.msgListUrl, builder.build().toByteArray(), null);
    }

    /**
     * 查询消息推送开关状态
     * */
    public void queryNotifySwitch(){
        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // The user ID is set with no device-code fallback, unlike the message methods above.
        PushProto.QueryNotifySwitchRequest.Builder builder = PushProto.QueryNotifySwitchRequest.newBuilder()
                .setUserId(userId);
        postBytes(ApiUrls.queryNotifySwitchUrl, builder.build().toByteArray(), token);
    }

    /**
     * 设置消息推送开关
     * */
    public void setNotifySwitch(String wholeSwitch,String newFansSwitch,String commentSwitch,String clickSwitch,String privateLetterSwitch,String followNewTopicSwitch,String officialSwitch){

        String userId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // All seven values are copied into the request unchanged. No user ID field is set, and
        // only the token argument of postBytes goes with it.
        PushProto.SetNotifySwitchRequest.Builder builder = PushProto.SetNotifySwitchRequest.newBuilder()
                .setWholeSwitch(wholeSwitch)
                .setNewFansSwitch(newFansSwitch)
                .setCommentSwitch(commentSwitch)
                .setClickSwitch(clickSwitch)
                .setPrivateLetterSwitch(privateLetterSwitch)
                .setFollowNewTopicSwitch(followNewTopicSwitch)
                .setOfficialSwitch(officialSwitch);
        postBytes(ApiUrls.setNotifySwitchUrl, builder.build().toByteArray(), token);
    }

}
