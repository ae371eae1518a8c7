/*
 * Receives the messages and server errors of the IM connection and passes them to the
 * ChatEventListener, if one is set.
 */
package app.chat.event;

import android.util.Log;

import im.client.sdk.core.MobileIMManager;

import app.chat.ChatEventListener;

/**
 * Callback of MobileIMManager that logs each incoming message and server error, then forwards it
 * to the listener; while no listener is set, events are only logged. setListener returns the
 * handler itself, so it can be created and wired in one expression.
 */
public class ChatHandler implements MobileIMManager.MessageCallback {
    public static final String TAG = "ChatHandler";

    public ChatEventListener listener;

    @Override
    public void onReceiveMessage(String fp, String fromUserId, String dataContent, int typeu) {
        Log.i(TAG, "message from " + fromUserId + " fp=" + fp + " typeu=" + typeu);
        if (listener != null) {
            // The listener takes the sender id first and the fingerprint second, the reverse of
            // this callback's order.
            listener.onChatMessage(fromUserId, fp, dataContent, typeu);
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        Log.e(TAG, "server error " + errorCode + ": " + errorMsg);
        if (listener != null) {
            listener.onError(errorCode, errorMsg);
        }
    }

    public ChatHandler setListener(ChatEventListener listener) {
        this.listener = listener;
        return this;
    }
}
