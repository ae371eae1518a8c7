/*
 * Receives HMS push callbacks and, for each one, runs the HmsMessageService behaviour first and
 * then writes an info log naming the callback. No payload, message id, token or exception content
 * is logged or otherwise handled here.
 */
package com.privoro.seaeyes.thirdpush;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HWNotifyReceiver extends HmsMessageService {

    @Override
    public void onMessageDelivered(String messageId, Exception e) {
        super.onMessageDelivered(messageId, e);
        Log.i("HUAWEIPushMessageReceiver", "onMessageDelivered");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("HUAWEIPushMessageReceiver", "onMessageReceived");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.i("HUAWEIPushMessageReceiver", "onMessageSent");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token is passed only to the superclass; it is not stored or forwarded from here.
        Log.i("HUAWEIPushMessageReceiver", "onNewToken");

    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        Log.i("HUAWEIPushMessageReceiver", "onSendError");
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        Log.i("HUAWEIPushMessageReceiver", "onTokenError");
    }
}
