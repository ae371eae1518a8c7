/*
 * Callback contract an app implements to receive chat events such as login and link results,
 * kickouts, messages, friend presence, group list changes and status broadcasts.
 */
package app.chat;

import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

public interface ChatEventListener {

    void onLogout();
    void onError(int errorCode, String message);
    void onMessage(String message);
    void onChatMessage(String from_user_id, String to_user_id, String message, int type);

    void onKickout(PKickoutInfo kickoutInfo);

    void onReconnect();

    /**
     * ServerEventHandler also calls this with the login result code, where 0 means success.
     */
    void onLinkClosed(int error);

    void onNotify(String content);

    void onFriendOnline(String uid);

    // 对方下线 事件
    void onFriendOffline(String uid);

    // 群列表更新了，我的群列表
    void onGroupUpdate(String json);

    // 用户状态广播
    void onUserStatus(String msg);
}
