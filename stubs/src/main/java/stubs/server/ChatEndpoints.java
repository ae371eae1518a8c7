/*
 * Backend stand-in endpoints of the chat and the message centre: the conversation list, a chat's
 * history, the sync of unread chat messages and their read marks, deleting a conversation, the
 * block check, the IM accounts (each user's profile put on the in-process IM stand-in NIMClient),
 * the team notices (accepted), the followed users and fans that the chat screens pick from, and the
 * message centre: its summary, its lists and their read marks. Chat messages are rows of "chatMsg"
 * (sendUserId, receiveUserId, msgId, msgContent, msgType, sendTime, read); the message centre's
 * rows are "msgList" (userId, category 1 comments, 2 likes, 3 notices, type 1 topic or 2 article,
 * title, content, createdTime, nickName, avatar, topicId, isReady); follows are the "follow" rows
 * (userId follows followUserId). Seed: stubs/data/chat.json.
 * The one-to-one messages of the IM stand-in are these same rows (the IM account id is the user id,
 * as the app signs in to the IM): a chat opens on them and what is sent in it is added to them.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.shop.protobuf.ChatProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.UserProto;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubs.server.BackendServer.ok;

public class ChatEndpoints implements BackendServer.Endpoints {
    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/chat/chatList", this::chatList);
        routes.on("diveProto/chat/chatMsg", this::chatMsg);
        routes.on("diveProto/chat/sync", this::sync);
        routes.on("diveProto/chat/updateChat", this::updateChat);
        routes.on("diveProto/chat/deleteChat", this::deleteChat);
        routes.on("diveProto/chat/createWangyiImAccount", this::createImAccount);
        routes.on("diveProto/chat/wangyiTeamCreateNotify", call -> ok());
        routes.on("diveProto/chat/wangyiTeamInfo", call -> ok());
        routes.on("diveProto/user/isBlacklist", this::isBlacklist);
        routes.on("diveProto/information/myFollow", this::myFollow);
        routes.on("diveProto/user/msg", this::msg);
        routes.on("diveProto/user/msgList", this::msgList);
        routes.on("diveProto/user/readMsg", this::readMsg);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static boolean between(JsonObject row, String a, String b) {
        String from = text(row, "sendUserId"), to = text(row, "receiveUserId");
        return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
    }

    /** One entry per user that the caller chatted with: the last message and the unread count. */
    Object chatList(BackendServer.Call call) throws Exception {
        String me = ChatProto.ChatListRequest.parseFrom(call.proto()).getUserId();
        Map<String, ChatProto.ChatListResponse.DataBean.Builder> byUser = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>(call.server.store.table("chatMsg"));
        Collections.reverse(rows); // of two sent in the same second, the later one is first
        rows.sort((x, y) -> text(y, "sendTime").compareTo(text(x, "sendTime")));
        for (JsonObject row : rows) {
            String other = text(row, "sendUserId").equals(me) ? text(row, "receiveUserId") : text(row, "sendUserId");
            if (!between(row, me, other)) {
                continue;
            }
            ChatProto.ChatListResponse.DataBean.Builder entry = byUser.get(other);
            if (entry == null) {
                JsonObject user = call.server.store.find("user", "userId", other);
                entry = ChatProto.ChatListResponse.DataBean.newBuilder().setSendUserId(other)
                        .setMsgContent(text(row, "msgContent")).setSendTime(text(row, "sendTime")).setMsgId(text(row, "msgId"));
                if (user != null) {
                    entry.setNickName(text(user, "nickName")).setAvatar(text(user, "avatar"));
                }
                byUser.put(other, entry);
            }
            if (text(row, "receiveUserId").equals(me) && !"1".equals(text(row, "read"))) {
                entry.setMsgCount(entry.getMsgCount() + 1);
            }
        }
        ChatProto.ChatListResponse.Builder response = ChatProto.ChatListResponse.newBuilder();
        for (ChatProto.ChatListResponse.DataBean.Builder entry : byUser.values()) {
            response.addChat(entry);
        }
        return ok().setChatListResponse(response);
    }

    /** A page of the messages between the two users, newest first. */
    Object chatMsg(BackendServer.Call call) throws Exception {
        ChatProto.ChatMsgRequest request = ChatProto.ChatMsgRequest.parseFrom(call.proto());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.table("chatMsg")) {
            if (between(row, request.getUserId(), request.getOtherUserId())) {
                rows.add(0, row);
            }
        }
        rows.sort((x, y) -> text(y, "sendTime").compareTo(text(x, "sendTime")));
        ChatProto.ChatMsgResponse.Builder response = ChatProto.ChatMsgResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : rows.size();
        for (int i = request.getPage() * limit; i < rows.size() && i < (request.getPage() + 1) * limit; i++) {
            response.addChat(Proto.fill(ChatProto.ChatMsgResponse.DataBean.newBuilder(), rows.get(i)));
        }
        return ok().setChatMsgResponse(response);
    }

    /** The unread messages that the other user sent to the caller, oldest first. */
    Object sync(BackendServer.Call call) throws Exception {
        ChatProto.SyncRequest request = ChatProto.SyncRequest.parseFrom(call.proto());
        ChatProto.SyncResponse.Builder response = ChatProto.SyncResponse.newBuilder();
        for (JsonObject row : call.server.store.table("chatMsg")) {
            if (text(row, "sendUserId").equals(request.getOtherUserId()) && text(row, "receiveUserId").equals(request.getUserId())
                    && !"1".equals(text(row, "read"))) {
                response.addChat(Proto.fill(ChatProto.SyncResponse.OnlineMsgBean.newBuilder(), row));
            }
        }
        return ok().setSyncResponse(response);
    }

    Object updateChat(BackendServer.Call call) throws Exception {
        ChatProto.UpdateChatRequest request = ChatProto.UpdateChatRequest.parseFrom(call.proto());
        for (String msgId : request.getMsgIdList()) {
            JsonObject row = call.server.store.find("chatMsg", "msgId", msgId);
            if (row != null) {
                row.addProperty("read", "1");
            }
        }
        return ok().setUpdateChatResponse(ChatProto.UpdateChatResponse.newBuilder().setSendUserId(request.getSendUserId()));
    }

    Object deleteChat(BackendServer.Call call) throws Exception {
        ChatProto.DeleteChatRequest request = ChatProto.DeleteChatRequest.parseFrom(call.proto());
        call.server.store.table("chatMsg").removeIf(row -> between(row, request.getUserId(), request.getOtherUserId()));
        return ok();
    }

    /** Gives each user an account, with the user's nickname and avatar, on the IM service (the NIMClient stand-in). */
    Object createImAccount(BackendServer.Call call) throws Exception {
        for (String userId : ChatProto.CreateWangyiImAccountRequest.parseFrom(call.proto()).getUserIdList()) {
            JsonObject user = call.server.store.find("user", "userId", userId);
            if (user != null) {
                imAccount(user);
            }
        }
        return ok();
    }

    /** The user's account on the IM service, with the user's nickname and avatar; the seeded users have one from the start. */
    static void imAccount(JsonObject user) {
        NIMClient.users.put(text(user, "userId"), new UserInfo(text(user, "userId"), text(user, "nickName"), text(user, "avatar")));
    }

    /**
     * The IM history between two accounts: their "chatMsg" rows, oldest first, as IM messages (msgType
     * 1 text, 2 tip, 3 custom, whose body is the row's attach); null when no backend stand-in runs.
     */
    public static List<IMMessage> imHistory(String account, String other) {
        BackendServer server = BackendServer.running();
        if (server == null) {
            return null;
        }
        List<IMMessage> history = new ArrayList<>();
        synchronized (server.store) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : server.store.table("chatMsg")) {
                if (between(row, account, other)) {
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> text(x, "sendTime").compareTo(text(y, "sendTime")));
            for (JsonObject row : rows) {
                String attach = text(row, "attach");
                IMMessage message = new IMMessage(text(row, "receiveUserId"), text(row, "sendUserId"),
                        MsgTypeEnum.values()[row.get("msgType").getAsInt() - 1], text(row, "msgContent"), attach.isEmpty() ? null : attach);
                JsonObject user = server.store.find("user", "userId", text(row, "sendUserId"));
                message.setFromNick(user == null ? null : text(user, "nickName"));
                message.setDirect(text(row, "sendUserId").equals(account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                message.setStatus(MsgStatusEnum.success);
                message.setTime(LocalDateTime.parse(text(row, "sendTime").replace(' ', 'T'))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                history.add(message);
            }
        }
        return history;
    }

    /** Adds a one-to-one IM message to "chatMsg", unread; false when no backend stand-in runs. */
    public static boolean keepImMessage(IMMessage message) {
        BackendServer server = BackendServer.running();
        if (server == null) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("msgId", UUID.randomUUID().toString());
        row.addProperty("sendUserId", message.getFromAccount());
        row.addProperty("receiveUserId", message.getSessionId());
        row.addProperty("msgType", message.getMsgType().ordinal() + 1);
        row.addProperty("msgContent", message.getContent() == null ? "" : message.getContent());
        row.addProperty("attach", message.getAttachStr());
        row.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(message.getTime())));
        row.addProperty("read", "0");
        synchronized (server.store) {
            server.store.insert("chatMsg", row);
        }
        return true;
    }

    /** isBlack 1 when userId has put otherUserId on the blacklist. */
    Object isBlacklist(BackendServer.Call call) throws Exception {
        UserProto.IsBlacklistRequest request = UserProto.IsBlacklistRequest.parseFrom(call.proto());
        boolean black = false;
        for (JsonObject row : call.server.store.where("blacklist", "userId", request.getUserId())) {
            black |= text(row, "blackUserId").equals(request.getOtherUserId());
        }
        return ok().setIsBlacklistResponse(UserProto.IsBlacklistResponse.newBuilder()
                .setUserId(request.getUserId()).setIsBlack(black ? 1 : 0));
    }

    private static boolean follows(BackendServer.Call call, String userId, String followUserId) {
        for (JsonObject row : call.server.store.where("follow", "userId", userId)) {
            if (text(row, "followUserId").equals(followUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type "1": the users that userId follows (followUserId names each); "2": its fans, newest
     * first (userId names each), with the newest fans in followUserList. Filtered by the name
     * keyword; page is the offset of the first row. isFollow: curUserId follows the row's user;
     * isItFollow: that user follows curUserId.
     */
    Object myFollow(BackendServer.Call call) throws Exception {
        InformationProto.MyFollowRequest request = InformationProto.MyFollowRequest.parseFrom(call.proto());
        boolean fans = "2".equals(request.getType());
        String cur = request.getCurUserId().isEmpty() ? request.getUserId() : request.getCurUserId();
        List<JsonObject> rows = new ArrayList<>(call.server.store.where("follow", fans ? "followUserId" : "userId", request.getUserId()));
        if (fans) {
            java.util.Collections.reverse(rows);
        }
        InformationProto.MyFollowResponse.Builder response = InformationProto.MyFollowResponse.newBuilder();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject user = call.server.store.find("user", "userId", text(row, fans ? "userId" : "followUserId"));
            if (user != null && text(user, "nickName").toLowerCase().contains(request.getName().toLowerCase())) {
                matches.add(user);
            }
        }
        int limit = request.getLimit() > 0 ? request.getLimit() : matches.size();
        for (int i = Math.max(request.getPage(), 0); i < matches.size() && i < request.getPage() + limit; i++) {
            JsonObject user = matches.get(i);
            String id = text(user, "userId");
            response.addResultList(InformationProto.MyFollowResponse.ResultListBean.newBuilder()
                    .setUserId(fans ? id : request.getUserId()).setFollowUserId(fans ? request.getUserId() : id)
                    .setNickName(text(user, "nickName")).setAvatar(text(user, "avatar")).setAuthIcon(text(user, "authIcon"))
                    .setIntroduction(text(user, "introduction"))
                    .setIsFollow(follows(call, cur, id) ? 1 : 0).setIsItFollow(follows(call, id, cur) ? 1 : 0));
            if (fans && response.getFollowUserListCount() < 3) {
                response.addFollowUserList(InformationProto.MyFollowResponse.FollowUserListBean.newBuilder()
                        .setNickName(text(user, "nickName")).setAvatar(text(user, "avatar")).setAuthIcon(text(user, "authIcon")));
            }
        }
        return ok().setMyFollowResponse(response);
    }

    private List<JsonObject> messages(BackendServer.Call call, String userId, String category) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.where("msgList", "userId", userId)) {
            if (text(row, "category").equals(category)) {
                rows.add(row);
            }
        }
        rows.sort((x, y) -> text(y, "createdTime").compareTo(text(x, "createdTime")));
        return rows;
    }

    /** The message centre's summary: the newest comment, like and notice, each with its unread count. */
    Object msg(BackendServer.Call call) throws Exception {
        UserProto.MsgRequest request = UserProto.MsgRequest.parseFrom(call.proto());
        String[][] kinds = {{"commentMap", "1", "commentFlag"}, {"clickMap", "2", "goodFlag"}, {"notifyMap", "3", "notifyFlag"}};
        JsonObject data = new JsonObject();
        for (String[] kind : kinds) {
            List<JsonObject> rows = messages(call, request.getUserId(), kind[1]);
            if (!rows.isEmpty()) {
                JsonObject newest = rows.get(0).deepCopy();
                newest.addProperty(kind[2], rows.stream().filter(row -> !"1".equals(text(row, "isReady"))).count());
                data.add(kind[0], newest);
            }
        }
        return ok().setMsgResponse(Proto.fill(UserProto.MsgResponse.newBuilder(), data));
    }

    /** A page (1-based) of the caller's message-centre entries of one category, newest first. */
    Object msgList(BackendServer.Call call) throws Exception {
        UserProto.MsgListRequest request = UserProto.MsgListRequest.parseFrom(call.proto());
        List<JsonObject> rows = messages(call, request.getUserId(), request.getType());
        UserProto.MsgListResponse.Builder response = UserProto.MsgListResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : rows.size();
        int first = (Math.max(request.getPage(), 1) - 1) * limit;
        for (int i = first; i < rows.size() && i < first + limit; i++) {
            response.addMsgList(Proto.fill(UserProto.MsgListResponse.MsgListBean.newBuilder(), rows.get(i)));
        }
        return ok().setMsgListResponse(response);
    }

    /** Marks one entry, all entries of a type, or with type "all" every entry, as read. */
    Object readMsg(BackendServer.Call call) throws Exception {
        UserProto.ReadMsgRequest request = UserProto.ReadMsgRequest.parseFrom(call.proto());
        for (JsonObject row : call.server.store.where("msgList", "userId", request.getUserId())) {
            boolean match = request.getId().isEmpty()
                    ? "all".equals(request.getType()) || text(row, "category").equals(request.getType())
                    : text(row, "id").equals(request.getId());
            if (match) {
                row.addProperty("isReady", 1);
            }
        }
        return ok();
    }
}
