/*
 * Xiaomi push receiver whose five callbacks each defer to PushMessageReceiver and then log a
 * distinct marker string under one shared tag, so the log shows which callback fired. Command
 * results, registration results, notification arrival and clicks, and pass-through messages are
 * otherwise left to the superclass.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.i("xiaomiPushMessageReceiver", "44444444444444");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.i("xiaomiPushMessageReceiver", "222222222222");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.i("xiaomiPushMessageReceiver", "11111111111");
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through payloads are not read here; any content handling comes only from the
        // superclass.
        super.onReceivePassThroughMessage(context, message);
        Log.i("xiaomiPushMessageReceiver", "00000000000");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Log.i("xiaomiPushMessageReceiver", "3333333333333");

    }
}
