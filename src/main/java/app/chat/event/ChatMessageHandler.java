/*
 * Receives the delivery receipts of sent messages: each delivered fingerprint goes to the
 * listener's onMessage; lost ones are only logged.
 */
package app.chat.event;

import android.util.Log;

import im.client.sdk.core.MobileIMManager;

import java.util.List;

import app.chat.ChatEventListener;

public class ChatMessageHandler implements MobileIMManager.QoSCallback {
    public static final String TAG = "ChatMessageHandler";

    public ChatEventListener listener;

    @Override
    public void messagesLost(List<String> fps) {
        Log.e(TAG, "messages lost: " + fps);
    }

    @Override
    public void messagesBeReceived(String fp) {
        if (listener != null) {
            listener.onMessage(fp);
        }
    }

    /**
     * Returns this for chaining; null stops forwarding.
     */
    public ChatMessageHandler setListener(ChatEventListener listener) {
        this.listener = listener;
        return this;
    }
}
