/*
 * Backend stand-in endpoints of the chat and the message centre: the conversation list, a chat's
 * history, the sync of unread chat messages and their read marks, deleting a conversation, the
 * block check, the IM account and team notices (accepted; the IM service itself is the in-process
 * stand-in of NIMClient), and the message-centre list with its read marks. Chat messages are rows
 * of "chatMsg" (sendUserId, receiveUserId, msgId, msgContent, msgType, sendTime, read); the
 * message centre's rows are "msgList" (userId, type 1 likes, 2 comments, 3 notices, title,
 * content, createdTime, otherUserId, isReady). Seed: stubs/data/chat.json.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.shop.protobuf.ChatProto;
import com.shop.protobuf.UserProto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.BackendServer.ok;

public class ChatEndpoints implements BackendServer.Endpoints {
    @Override
    public void register(BackendServer.Routes routes) {
        routes.on("diveProto/chat/chatList", this::chatList);
        routes.on("diveProto/chat/chatMsg", this::chatMsg);
        routes.on("diveProto/chat/sync", this::sync);
        routes.on("diveProto/chat/updateChat", this::updateChat);
        routes.on("diveProto/chat/deleteChat", this::deleteChat);
        routes.on("diveProto/chat/createWangyiImAccount", call -> ok());
        routes.on("diveProto/chat/wangyiTeamCreateNotify", call -> ok());
        routes.on("diveProto/chat/wangyiTeamInfo", call -> ok());
        routes.on("diveProto/user/isBlacklist", this::isBlacklist);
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
                rows.add(row);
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

    /** A page of the caller's message-centre entries of one type, newest first. */
    Object msgList(BackendServer.Call call) throws Exception {
        UserProto.MsgListRequest request = UserProto.MsgListRequest.parseFrom(call.proto());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.server.store.where("msgList", "userId", request.getUserId())) {
            if (text(row, "type").equals(request.getType())) {
                rows.add(row);
            }
        }
        rows.sort((x, y) -> text(y, "createdTime").compareTo(text(x, "createdTime")));
        UserProto.MsgListResponse.Builder response = UserProto.MsgListResponse.newBuilder();
        int limit = request.getLimit() > 0 ? request.getLimit() : rows.size();
        for (int i = request.getPage() * limit; i < rows.size() && i < (request.getPage() + 1) * limit; i++) {
            response.addMsgList(Proto.fill(UserProto.MsgListResponse.MsgListBean.newBuilder(), rows.get(i)));
        }
        return ok().setMsgListResponse(response);
    }

    /** Marks one entry, all entries of a type, or with type "all" every entry, as read. */
    Object readMsg(BackendServer.Call call) throws Exception {
        UserProto.ReadMsgRequest request = UserProto.ReadMsgRequest.parseFrom(call.proto());
        for (JsonObject row : call.server.store.where("msgList", "userId", request.getUserId())) {
            boolean match = request.getId().isEmpty()
                    ? "all".equals(request.getType()) || text(row, "type").equals(request.getType())
                    : text(row, "id").equals(request.getId());
            if (match) {
                row.addProperty("isReady", 1);
            }
        }
        return ok();
    }
}
