/*
 * Builds chat and blacklist requests as protobuf messages and posts their bytes through the
 * inherited postBytes, and also reads the local LitePal message and user tables to build the
 * conversation list. Each request method reads the logged-in user id, and most also read the
 * token, from UserPrefs at call time, so the user must be logged in before the call. Nothing is
 * returned from the request methods; the ResponseCallback given to the constructor is handed to
 * HttpClient. loadConversations works only on the local database and uses getUnreadCount for each
 * row it keeps.
 */
package app.api;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.shop.protobuf.ChatProto;
import com.shop.protobuf.UserProto;
import com.privoro.seaeyes.bean.db.Conversation;
import com.privoro.seaeyes.model.ChatConversationModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils2;
import app.util.LogUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import app.config.ApiUrls;
import app.http.HttpClient;
import app.network.ResponseCallback;

import org.litepal.LitePal;

public class ChatApi extends HttpClient {
	/**
	 * Used only to reach UserPrefs and LogUtil; it must be non-null before any method runs.
	 */
	public Context context;

	public ChatApi(ResponseCallback httpListener, Context context) {
		super(httpListener);
		this.context = context;
	}


	/**
	 * Asks for the blacklist of the current user, sending the stored token with the request.
	 */
	public void requestBlacklist() {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		UserProto.BlacklistRequest.Builder builder = UserProto.BlacklistRequest.newBuilder().setUserId(userid);
		UserProto.BlacklistRequest request = builder.build();
		postBytes(ApiUrls.blacklistUrl, request.toByteArray(), token);
	}

	/**
	 * Returns one entry per conversation that the current user received, newest first, built from
	 * local data only; the list is empty when no user is logged in or no row qualifies.
	 */
	public List<ChatConversationModel.DataBean> loadConversations() {
		List<ChatConversationModel.DataBean> list = new ArrayList<>();
		LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-1 ");
		// With no logged-in user there is no id to match the second half of a conversation id
		// against, so the method returns the empty list before querying.
		if (TextUtils.isEmpty(UserPrefs.getInstance(context).getUserId())) {
			return list;
		}

		// The subquery sorts messages oldest first, and the group by then yields one row per
		// conversationid; which message of a group is returned depends on how SQLite picks a row
		// for a group with no aggregate. The outer order puts the conversation with the largest
		// createtime of its chosen row first.
		Cursor cursor = LitePal.findBySQL("select * from (select * from message order by createtime asc) group by conversationid order by createtime desc");
		if (cursor != null && cursor.moveToFirst()) {
			LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-2 ");
			do {
				int id = (cursor.getInt(cursor.getColumnIndex("id")));
				int typeu = (cursor.getInt(cursor.getColumnIndex("typeu")));
				long createtime = (cursor.getLong(cursor.getColumnIndex("createtime")));
				String sendTimeStr = AppUtil.formatRelativeTime(createtime);

				String sendid = (cursor.getString(cursor.getColumnIndex("sendid")));
				String data = (cursor.getString(cursor.getColumnIndex("data")));
				String conversationid = (cursor.getString(cursor.getColumnIndex("conversationid")));
				String fp = (cursor.getString(cursor.getColumnIndex("fp")));
				String receiveid = (cursor.getString(cursor.getColumnIndex("receiveid")));
				int status = (cursor.getInt(cursor.getColumnIndex("status")));
				LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-3 \n id=" + id
						+ "\n typeu=" + typeu
						+
						"\n sendId=" + sendid
						+ "\n fp=" + fp
						+ "\n receiveId=" + receiveid
						+ "\n status=" + status
						+ "\n conversationid=" + conversationid
						+ "\n createtime=" + createtime
						+ "\n sendTimeStr=" + sendTimeStr
						+ "\n data=" + data
				);
				// A conversation id must have the form sender_receiver. With current user 42,
				// "7_42" is kept with sender 7; "42_7" is dropped because the current user sent
				// it; "_42" splits to ["", "42"] and is dropped by the empty check; "7_42_9" has
				// three parts and is dropped.
				if (!StringUtils2.isEmpty(conversationid)) {
					if (conversationid.contains("_")) {
						if (conversationid.split("_").length == 2) {
							String lastSendUserId = conversationid.split("_")[0];
							String userId = conversationid.split("_")[1];//就是当前登录用户

							String currentUserId = UserPrefs.getInstance(context).getUserId();
							if (!StringUtils2.isEmpty(lastSendUserId) && !StringUtils2.isEmpty(userId)) {
								// Only messages sent by someone else to the current user become
								// entries, so a user's own outgoing conversations never appear
								// here.
								if (!lastSendUserId.equals(currentUserId)) {
									if (userId.equals(currentUserId)) {


										// Looks up the sender's profile by user id; if no row
										// matches, the entry keeps only the message fields and has
										// no avatar, nickname or icon set.
										Cursor ucursor = LitePal.findBySQL("select * from user where userid=?", lastSendUserId);

										ChatConversationModel.DataBean conversation = new ChatConversationModel.DataBean();
										conversation.setSendUserId(lastSendUserId);
										conversation.setMsgContent(data);
										conversation.setSendTime(sendTimeStr);
										conversation.setMsgId(fp);

										// When several user rows share the id, each pass
										// overwrites the fields, so the last row read wins.
										if (ucursor != null && ucursor.moveToFirst()) {
											do {
												String headurl = ucursor.getString(ucursor.getColumnIndex("headurl"));
												String nickname = ucursor.getString(ucursor.getColumnIndex("nickname"));
												String authicon = ucursor.getString(ucursor.getColumnIndex("authicon"));
												String dbUserId = ucursor.getString(ucursor.getColumnIndex("userid"));
												LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-4 " +
														"\n headurl=" + headurl
														+ "\n nickname=" + nickname
														+ "\n authicon=" + authicon
														+ "\n userid=" + dbUserId);
												// Null or empty profile fields are stored as "" so
												// the entry never carries null for these three
												// values.
												if (StringUtils2.isEmpty(headurl)) {
													headurl = "";
												}
												conversation.setAvatar(headurl);


												if (StringUtils2.isEmpty(nickname)) {
													nickname = "";
												}
												conversation.setNickName(nickname);


												if (StringUtils2.isEmpty(authicon)) {
													authicon = "";
												}

												conversation.setAuthIcon(authicon);
											} while (ucursor.moveToNext());

										}
										// Closed after the loop, including when moveToFirst
										// failed, so the cursor is released on every path.
										if (ucursor != null) ucursor.close();
										// The unread badge is the local status-3 count plus the
										// stored unsynced count for this conversation id.
										conversation.setMsgCount(getUnreadCount(conversationid));
										Log.i(className, "test201 queryConversationListFromDB() ---> getUnReadCount(conversationid)=" + getUnreadCount(conversationid));
										list.add(conversation);

									}
								}
							}
						}
						LogUtil.log(context, "showResultView() queryConversationListFromDB() 22-5 ");
					}

				}

			} while (cursor.moveToNext());
		}
		// Also closes a cursor that had no rows, since the null check is the only condition.
		if (cursor != null) cursor.close();
		return list;
	}


	/**
	 * Adds or changes the blacklist entry for blackuserid on behalf of the current user, with the
	 * stored token.
	 */
	public void requestModifyBlacklist(String blackuserid) {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		UserProto.ModifyBlacklistRequest.Builder builder = UserProto.ModifyBlacklistRequest.newBuilder()
				.setUserId(userid)
				.setBlackUserId(blackuserid);
		UserProto.ModifyBlacklistRequest request = builder.build();
		postBytes(ApiUrls.modifyBlacklistUrl, request.toByteArray(), token);
	}

	/**
	 * This request carries the user id but passes null as the token, unlike most other requests
	 * here.
	 */
	public void requestSync(String lastmsgid, int syncpage, int limit) {
		String userid = UserPrefs.getInstance(context).getUserId();
		ChatProto.SyncRequest.Builder builder = ChatProto.SyncRequest.newBuilder()
				.setUserId(userid)
				.setPage(syncpage)
				.setOtherUserId(lastmsgid)
				.setLimit(limit);
		ChatProto.SyncRequest request = builder.build();
		postBytes(ApiUrls.chatSyncUrl, request.toByteArray(), null);
	}

	/**
	 * The limit sent is one more than pageLimit, so a page size of 20 requests 21 messages.
	 */
	public void requestChatMessages(String otherUserId, String event, String currentMsgId, int currpage, int pageLimit) {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		ChatProto.ChatMsgRequest.Builder builder = ChatProto.ChatMsgRequest.newBuilder().setUserId(userid)
				.setPage(currpage)
				.setEvent(event)
				.setMsgId(currentMsgId)
				.setOtherUserId(otherUserId)
				.setLimit(pageLimit + 1);
		ChatProto.ChatMsgRequest request = builder.build();
		postBytes(ApiUrls.chatMsgUrl, request.toByteArray(), token);
	}

	/**
	 * Adds every id in list order; an empty list still sends a request with no ids, and a null
	 * list throws before anything is sent. No token is passed.
	 */
	public void markMessagesRead(List<String> list, String userid) {
		ChatProto.UpdateChatRequest.Builder builder = ChatProto.UpdateChatRequest.newBuilder()
				.setSendUserId(userid);

		for (int i = 0; i < list.size(); i++) {
			builder.addMsgId(list.get(i));
		}

		ChatProto.UpdateChatRequest request = builder.build();
		postBytes(ApiUrls.updateChatUrl, request.toByteArray(), null);

	}

	/**
	 * flag selects the direction: with flag 2, current user 5 and other 9, userId is 5 and
	 * otherUserId is 9; any other flag swaps them so userId is 9 and otherUserId is 5.
	 */
	public void requestIsBlacklisted(String otherUserId,int flag) {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		UserProto.IsBlacklistRequest.Builder builder = UserProto.IsBlacklistRequest.newBuilder()
				.setOtherUserId(flag == 2 ? otherUserId : userid)
				.setUserId(flag == 2 ? userid : otherUserId);
		UserProto.IsBlacklistRequest request = builder.build();
		postBytes(ApiUrls.isBlacklistUrl, request.toByteArray(), token);
	}

	/**
	 * msgId is set only for a non-empty lastmsgid; otherwise the field is left unset and the
	 * request holds just the user id.
	 */
	public void requestChatList(String lastmsgid) {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		ChatProto.ChatListRequest.Builder builder = ChatProto.ChatListRequest.newBuilder().setUserId(userid);
		if (!StringUtils2.isEmpty(lastmsgid)) {
			builder.setMsgId(lastmsgid);
		}
		ChatProto.ChatListRequest request = builder.build();
		postBytes(ApiUrls.chatListUrl, request.toByteArray(), token);
	}


	/**
	 * Without a msgid the request names only the two users; a non-empty msgid is added to name one
	 * message.
	 */
	public void deleteChat(String otherid, String msgid) {
		String userid = UserPrefs.getInstance(context).getUserId();
		String token = UserPrefs.getInstance(context).getToken();
		ChatProto.DeleteChatRequest.Builder builder = ChatProto.DeleteChatRequest.newBuilder()
				.setUserId(userid)
				.setOtherUserId(otherid);
		if (!StringUtils2.isEmpty(msgid)) {
			builder.setMsgId(msgid);
		}
		ChatProto.DeleteChatRequest request = builder.build();
		postBytes(ApiUrls.deleteChatUrl, request.toByteArray(), token);
	}

	/**
	 * 本地状态为3的消息数加会话中未同步的未读数
	 */
	public int getUnreadCount(String conversationId) {
		// Counts local message rows in this conversation whose status is 3; the status is passed
		// as the string "3".
		int unReadMsgCounts = LitePal.where("conversationid=? and status=?", conversationId, String.valueOf(3)).count("message");

		int unSyncCount = 0;

		// Matched on the conversation_id column of the Conversation table, which is spelled
		// differently from the conversationid column of the message table.
		Conversation conversation = LitePal.where("conversation_id = ?", conversationId).findFirst(Conversation.class);
		if (conversation != null) {
			unSyncCount = conversation.getUnreadCount();
		}
		Log.i(className, "test201 getUnReadCount(String conversationId) unReadMsgCounts=" + unReadMsgCounts + " unSyncCount=" + unSyncCount);
		// With 2 local status-3 messages and a stored unreadCount of 5 the result is 7; with no
		// Conversation row it is just 2.
		return unReadMsgCounts + unSyncCount;
	}

}
