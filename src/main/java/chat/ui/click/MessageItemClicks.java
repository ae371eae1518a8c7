/*
 * Static hooks for clicks on the parts of a chat message row, such as avatar, name, content,
 * reply, resend, read receipt, thread and selection. Every hook ignores its listener, view,
 * position and message and returns false. No hook keeps state, so the hooks can be called in any
 * order.
 */
package chat.ui.click;

import android.view.View;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;

/**
 * 消息点击事件
 */
public final class MessageItemClicks {

    /**
     * Every hook here is static, so callers reach it through the class name, and changing one
     * return value affects only that kind of click.
     */
    public static boolean onAvatarClick(IMessageItemClickListener listener, View view, int position,
                                        ChatMessageBean item) {
        return false;
    }

    public static boolean onAvatarLongClick(IMessageItemClickListener listener, View view,
                                            int position,
                                            ChatMessageBean item) {
        return false;
    }

    /**
     * This is the only hook whose message argument is an IMMessageInfo rather than a
     * ChatMessageBean, so code added here must work with that type.
     */
    public static boolean onReplyClick(IMessageItemClickListener listener, View view, int position,
                                       IMMessageInfo item) {
        return false;
    }

    public static boolean onContentLongClick(IMessageItemClickListener listener, View view,
                                             int position,
                                             ChatMessageBean item) {
        return false;
    }

    public static boolean onContentClick(IMessageItemClickListener listener, View view, int position,
                                         ChatMessageBean item) {
        return false;
    }

    public static boolean onResendClick(IMessageItemClickListener listener, View view, int position,
                                        ChatMessageBean item) {
        return false;
    }

    public static boolean onReadReceiptClick(IMessageItemClickListener listener, View view,
                                             int position,
                                             ChatMessageBean item) {
        return false;
    }

    public static boolean onThreadClick(IMessageItemClickListener listener, View view, int position,
                                        ChatMessageBean item) {
        return false;
    }

    /**
     * It reports a change of selection, not a click, yet it takes the same arguments and gives the
     * same false result as the other hooks.
     */
    public static boolean onSelectChanged(IMessageItemClickListener listener, View view,
                                          int position, ChatMessageBean item) {
        return false;
    }

    public static boolean onNameClick(IMessageItemClickListener listener, View view, int position,
                                      ChatMessageBean item) {
        return false;
    }
}
