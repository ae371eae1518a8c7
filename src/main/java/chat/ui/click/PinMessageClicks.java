/*
 * Two static hooks for plain clicks and long clicks on a pinned message; both ignore their
 * listener, view, position and message and return false.
 */
package chat.ui.click;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IPinMessageClickListener;

public final class PinMessageClicks {

    public static boolean onPinMessageClick(IPinMessageClickListener listener, View view, int position, ChatMessageBean data) {
        return false;
    }

    public static boolean onPinMessageLongClick(IPinMessageClickListener listener, View view, int position, ChatMessageBean data) {
        return false;
    }
}
