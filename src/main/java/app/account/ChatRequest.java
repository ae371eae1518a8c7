/*
 * Serves chat in two ways. The first half builds protobuf requests for messages, conversations,
 * blacklists and chat accounts and groups, and posts them through the inherited postBytes. Most of
 * those requests carry the signed-in user's id and token from UserPrefs; the read-mark and sync
 * requests send a null token. The second half reads the local LitePal database without any network
 * call. queryConversationList takes the latest message row of each conversation, keeps the ones
 * sent to the current user, joins the sender's profile from the user table, and asks
 * getUnReadCount for each conversation's badge count.
 */
package app.account;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.ChatProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.bean.db.Conversation;
import com.privoro.seaeyes.model.ChatConversationModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.config.UrlConstants;
import app.network.ApiClient;
import app.network.ResponseCallback;
import app.util.LogUtil;
import app.util.StringUtils2;

public class ChatRequest extends ApiClient {

    public Context context;

    public ChatRequest(ResponseCallback callback, Context context) {
        super(callback);
        this.context = context.getApplicationContext();
    }
    /**
     * 已读消息
     */
    public void markMessagesRead(List<String> msgIds, String userId) {

        // Only the sender id and message ids are sent, with a null token.
        ChatProto.UpdateChatRequest.Builder builder = ChatProto.UpdateChatRequest.newBuilder().setSendUserId(userId);

        // Ids are appended in list order; an empty list sends none.
        for (int i = 0; i < msgIds.size(); i++) {
            builder.addMsgId(msgIds.get(i));
        }

        postBytes(UrlConstants.updateChatUrl, builder.build().toByteArray(), null);
    }

    /**
     * 删除会话
     */
    public void deleteChat(String otherUserId, String msgId) {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        ChatProto.DeleteChatRequest.Builder builder = ChatProto.DeleteChatRequest.newBuilder().setUserId(uUserId).setOtherUserId(otherUserId);

        // The message id is optional; it is set only when it is not empty.
        if (!StringUtils2.isEmpty(msgId)) {
            builder.setMsgId(msgId);
        }

        postBytes(UrlConstants.deleteChatUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlacklist() {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        UserProto.BlacklistRequest.Builder builder = UserProto.BlacklistRequest.newBuilder().setUserId(uUserId);

        postBytes(UrlConstants.blacklistUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取会话列表
     */
    public void getChatList(String msgId) {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        ChatProto.ChatListRequest.Builder builder = ChatProto.ChatListRequest.newBuilder().setUserId(uUserId);

        // Without a msgId the request carries only the user id.
        if (!StringUtils2.isEmpty(msgId)) {
            builder.setMsgId(msgId);
        }
        postBytes(UrlConstants.chatListUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取会话详情
     *
     * @param limit 请求时会多取一条
     */
    public void getChatMessages(String otherUserId, String event, String msgId, int page, int limit) {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();
        // The limit is raised by one on the wire, so a caller asking for 20 requests 21. event and
        // msgId are passed straight to the setters and must not be null.
        ChatProto.ChatMsgRequest.Builder builder = ChatProto.ChatMsgRequest.newBuilder().setUserId(uUserId).setPage(page).setEvent(event).setMsgId(msgId).setOtherUserId(otherUserId).setLimit(limit + 1);
        postBytes(UrlConstants.chatMsgUrl, builder.build().toByteArray(), token);
    }

    /**
     * 创建云信账号
     */
    public void createImAccounts(List<String> userIds) {
        UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // Every id in the list is added in order; the current user's id is not included.
        ChatProto.CreateWangyiImAccountRequest.Builder builder = ChatProto.CreateWangyiImAccountRequest.newBuilder().addAllUserId(userIds);

        postBytes(UrlConstants.createImAccountUrl, builder.build().toByteArray(), token);
    }

    /**
     * @param type 1查询当前用户是否被other添加 2 查询other是否被当前用户添加
     */
    public void isBlacklisted(String otherUserId, int type) {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        // With type 2 the current user is userId and the other user is otherUserId. Any other
        // type, 1 included, swaps them: for current "42" and other "17", type 1 sends userId "17"
        // and otherUserId "42".
        UserProto.IsBlacklistRequest.Builder builder = UserProto.IsBlacklistRequest.newBuilder()
                .setOtherUserId(type == 2 ? otherUserId : uUserId)
                .setUserId(type == 2 ? uUserId : otherUserId);
        postBytes(UrlConstants.isBlacklistUrl, builder.build().toByteArray(), token);
    }

    /**
     * 同步消息
     */
    public void syncMessages(String otherUserId, int page, int limit) {
        String uUserId = UserPrefs.getInstance(context).getUserId();

        ChatProto.SyncRequest.Builder builder = ChatProto.SyncRequest.newBuilder()
                .setUserId(uUserId)
                .setPage(page)
                .setOtherUserId(otherUserId)
                .setLimit(limit);
        // A sync request carries the user id but a null token.
        postBytes(UrlConstants.chatSyncUrl, builder.build().toByteArray(), null);
    }

    /**
     * 通知云信群创建
     */
    public void notifyTeamCreated(String nickName, List<String> userIds) {
        UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        ChatProto.WangyiTeamCreateNotifyRequest.Builder builder = ChatProto.WangyiTeamCreateNotifyRequest.newBuilder()
                .setNickName(nickName)
                .addAllUserId(userIds);
        postBytes(UrlConstants.teamCreateNotifyUrl, builder.build().toByteArray(), token);
    }

    /**
     * 获取云信群信息
     */
    public void getTeamInfo(String tid, int type) {
        UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        ChatProto.WangyiTeamInfoRequest.Builder builder = ChatProto.WangyiTeamInfoRequest.newBuilder()
                .setTid(tid)
                .setType(type);
        postBytes(UrlConstants.teamInfoUrl, builder.build().toByteArray(), token);
    }

    /**
     * 修改黑名单
     */
    public void modifyBlacklist(String blackUserId) {
        String uUserId = UserPrefs.getInstance(context).getUserId();
        String token = UserPrefs.getInstance(context).getToken();

        UserProto.ModifyBlacklistRequest.Builder builder = UserProto.ModifyBlacklistRequest.newBuilder()
                .setUserId(uUserId)
                .setBlackUserId(blackUserId);
        postBytes(UrlConstants.modifyBlacklistUrl, builder.build().toByteArray(), token);
    }

    /*---------以下为会话列表显示方法---------*/

    public int getUnReadCount(String conversationid) {
        // 查表数据库：message 获得所有没读过的数量
        int unReadMsgCounts = LitePal.where("conversationid=? and status=?", conversationid, String.valueOf(3)).count("message");
        // Adds the count of local message rows in this conversation with status 3 to the
        // unreadCount stored on its Conversation row. A missing row adds 0, so 2 matching messages
        // plus a stored 5 gives 7.
        int unSyncCount = 0;
        Conversation conversation = LitePal.where("conversation_id = ?", conversationid).findFirst(Conversation.class);
        if (conversation != null) {
            unSyncCount = conversation.getUnreadCount();
        }
        Log.i(tag, "test201 getUnReadCount(String conversationId) unReadMsgCounts=" + unReadMsgCounts + " unSyncCount=" + unSyncCount);
        unReadMsgCounts = unSyncCount + unReadMsgCounts;

        return unReadMsgCounts;
    }
    /**
     * Builds the conversation list from local data only and returns an empty list when nothing
     * qualifies.
     */
    public List<ChatConversationModel.DataBean> queryConversationList() {
        LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-1 ");
        List<ChatConversationModel.DataBean> conversationInfoList = new ArrayList<>();

        String currentUserId = UserPrefs.getInstance(context).getUserId();
        // Without a signed-in user the database is not queried and an empty list is returned.
        if (TextUtils.isEmpty(currentUserId)) {
            return conversationInfoList;
        }

        // Groups message rows by conversationid so each conversation yields one row, and lists
        // those rows by createtime, newest first.
        String sql = "select * from (" +
                "select * from message order by createtime asc) group by conversationid order by createtime desc";

        Cursor cursor = LitePal.findBySQL(sql);



        // A null or empty cursor skips the loop and returns the empty list.
        if (cursor != null && cursor.moveToFirst()) {
            LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-2 ");
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int typeu = cursor.getInt(cursor.getColumnIndex("typeu"));
                long createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
                // The raw createtime is kept for logging, and its formatted form becomes the
                // displayed send time.
                String sendtime = AppUtil.formatTimeShort(createtime);
                String sendid = cursor.getString(cursor.getColumnIndex("sendid"));
                String data = cursor.getString(cursor.getColumnIndex("data"));
                String conversationid = cursor.getString(cursor.getColumnIndex("conversationid"));
                String fp = cursor.getString(cursor.getColumnIndex("fp"));
                String receiveid = cursor.getString(cursor.getColumnIndex("receiveid"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-3 " +
                        "\n id=" + id +
                        "\n typeu=" + typeu +
                        "\n sendId=" + sendid +
                        "\n fp=" + fp +
                        "\n receiveId=" + receiveid +
                        "\n status=" + status +
                        "\n conversationid=" + conversationid +
                        "\n createtime=" + createtime +
                        "\n sendTimeStr=" + sendtime +
                        "\n data=" + data);


                // Rows with an empty conversationid, or one without an underscore, are skipped.
                if (!StringUtils2.isEmpty(conversationid)) {
                    if (conversationid.contains("_")) {

                        // Only ids that split into exactly two parts qualify. "17_42" gives "17"
                        // and "42", while "17_42_9" has three parts, and "17_" has one because
                        // split drops trailing empty parts.
                        if (conversationid.split("_").length == 2) {
                            String userid1 = conversationid.split("_")[0];
                            String userid2 = conversationid.split("_")[1];

                            String currentUserId2 = UserPrefs.getInstance(ChatRequest.this.context).getUserId();

                            // A leading underscore such as "_42" still splits into two parts, but
                            // its empty first part is rejected here.
                            if (!StringUtils2.isEmpty(userid1) && !StringUtils2.isEmpty(userid2)) {

                                // 只处理对方发给当前用户的会话
                                if (!userid1.equals(currentUserId2)) {
                                    // The second part must be the current user and the first part
                                    // must not be. With current user "42", "17_42" is kept and
                                    // "42_17" is dropped.
                                    if (userid2.equals(currentUserId2)) {

                                        sql = "select * from user where userid=?";

                                        // Looks up the other user's profile in the local user
                                        // table by the first part of the id.
                                        Cursor userCursor = LitePal.findBySQL(sql, userid1);

                                        ChatConversationModel.DataBean conversationInfo = new ChatConversationModel.DataBean();

                                        // The message id shown for the conversation comes from the
                                        // fp column of its message row.
                                        conversationInfo.setSendUserId(userid1);

                                        conversationInfo.setMsgContent(data);

                                        conversationInfo.setSendTime(sendtime);

                                        conversationInfo.setMsgId(fp);

                                        // If no user row matches, avatar, nickname and authIcon
                                        // stay unset on the bean. If several rows match, the last
                                        // one wins.
                                        if (userCursor != null && userCursor.moveToFirst()) {
                                            do {
                                                String headurl = userCursor.getString(userCursor.getColumnIndex("headurl"));
                                                String nickname = userCursor.getString(userCursor.getColumnIndex("nickname"));
                                                String authIcon = userCursor.getString(userCursor.getColumnIndex("authicon"));
                                                String userid = userCursor.getString(userCursor.getColumnIndex("userid"));

                                                LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-4 " +
                                                        "\n headurl=" + headurl +
                                                        "\n nickname=" + nickname +
                                                        "\n authicon=" + authIcon +
                                                        "\n userid=" + userid);

                                                // Null or empty profile fields are stored as "", so
                                                // these three bean fields are never null once a user
                                                // row is found.
                                                if (StringUtils2.isEmpty(headurl)) {
                                                    headurl = "";
                                                }
                                                conversationInfo.setAvatar(headurl);

                                                if (StringUtils2.isEmpty(nickname)) nickname = "";
                                                conversationInfo.setNickName(nickname);

                                                if (StringUtils2.isEmpty(authIcon)) authIcon = "";
                                                conversationInfo.setAuthIcon(authIcon);

                                            } while (userCursor.moveToNext());
                                        }
                                        if (userCursor != null) userCursor.close();

                                        // The badge count comes from getUnReadCount, which
                                        // combines the local unread messages with the stored
                                        // conversation count.
                                        conversationInfo.setMsgCount(getUnReadCount(conversationid));
                                        Log.i(tag, "test201 queryConversationListFromDB() ---> getUnReadCount(conversationid)=" + getUnReadCount(conversationid));

                                        // Beans are added in cursor order, so the list follows the
                                        // query's newest-first order.
                                        conversationInfoList.add(conversationInfo);
                                    }
                                }
                            }
                        }

                        LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-5 ");
                    }
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        // The result holds only conversations received by the current user whose id has two parts.
        return conversationInfoList;
    }
}
