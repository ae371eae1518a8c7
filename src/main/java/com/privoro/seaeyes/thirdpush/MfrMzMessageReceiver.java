/*
 * Meizu push receiver that first lets MeizuPushReceiver handle the broadcast, then treats the
 * intent's data string as the message JSON. It follows the same path as MfrMessageActivity: track
 * the message as dismissed, refresh the badge, decode the body if the user preference says it is
 * encoded, build a NotificationBean and start the intent NotificationHelper returns.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.privoro.seaeyes.bean.NotificationBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.MessageBadgeManager;
import com.privoro.seaeyes.utils.NotificationHelper;
import com.privoro.seaeyes.utils.UserPrefs;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.android.agoo.mezu.MeizuPushReceiver;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.LogUtil;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
    public String className = this.getClass().getSimpleName();

    public UMessage message;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtil.log(context, "MeizuTestReceiver onReceive() ---> dataString=" + intent.getDataString());

        String body = intent.getDataString();
        // With an empty or null data string, nothing beyond the superclass handling runs.
        if (!TextUtils.isEmpty(body)) {
            try {
                // Parsed from the data string as received; a JSONException aborts all later steps
                // and is only printed.
                message = new UMessage(new JSONObject(body));
                UTrack.getInstance(context.getApplicationContext()).trackMsgDismissed(message);
                MessageBadgeManager.getInstance(context).update();
                if (UserPrefs.getInstance(context).isPushBodyEncoded()) {
                    body = AppUtil.decodePushBody(context, body);
                }
                NotificationBean notificationBean = JsonUtil.fromJson(body, NotificationBean.class);
                Intent mIntent = NotificationHelper.getInstance(context).getIntentByMessage(notificationBean);
                if (mIntent == null) {
                    return;
                }
                Log.i("push_log", "MfrMessageActivity id =" + mIntent.getStringExtra("id"));
                // Started from the receiver's Context; unlike the activity path there is nothing
                // to finish.
                context.startActivity(mIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
