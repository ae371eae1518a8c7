/*
 * Stand-in for Huawei HMS push's HmsMessageService (com.huawei.hms:push is served only by Huawei's
 * own repository). No HMS push service runs on this machine, so no token or message ever arrives:
 * the callbacks are the empty defaults that a subclass extends, and the service binds to nothing.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }
}
