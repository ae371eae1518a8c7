/*
 * Provides a Handler that delivers messages to a callback held only through a weak reference, so
 * queued messages do not keep the callback's owner alive. Once the callback has been collected,
 * incoming messages are dropped. The outer class only groups these types and cannot be
 * instantiated.
 */
package com.privoro.seaeyes.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtils {
    public HandlerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public interface MessageCallback {
        void onMessageReceived(Message msg);
    }

    public static class WeakHandler extends Handler {
        public WeakReference<MessageCallback> callbackRef;

        /**
         * Handler's no-argument constructor binds to the Looper of the creating thread, so this
         * must be created on a thread that has one.
         */
        public WeakHandler(MessageCallback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the callback has been collected are discarded.
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onMessageReceived(msg);
            }
        }
    }
}
