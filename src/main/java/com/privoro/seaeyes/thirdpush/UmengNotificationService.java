/*
 * Umeng service for in-app messages: onMessage stores the body extra, builds a UMessage from it to
 * report to UTrack, and hands the raw, undecoded body string to NotificationHelper, which does the
 * actual handling.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privoro.seaeyes.utils.NotificationHelper;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用内消息消息接收服务
 */
public class UmengNotificationService extends UmengMessageService {
    public String tag = this.getClass().getSimpleName();
    public UMessage lastMessage;
    public long lastTime = 0;
    public UMessage message;
    public String messageBody;

    @Override
    public void onMessage(Context context, Intent intent) {
        messageBody = intent.getStringExtra("body");

        Log.i(tag, "onMessage() ---> 收到推送消息了，message=" + messageBody);

        try {
            // If the body is not valid JSON, the JSONException skips both tracking and
            // NotificationHelper, so the message is dropped after the log line.
            message = new UMessage(new JSONObject(messageBody));
            UTrack.getInstance(context.getApplicationContext()).trackMsgDismissed(message);
            NotificationHelper.getInstance(context.getApplicationContext()).showNotification(messageBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
