/*
 * Activity that Umeng opens when a vendor-channel notification is tapped. onMessage reads the JSON
 * body extra, reports it to UTrack and refreshes the message badge. It then optionally decodes the
 * body, maps it to a NotificationBean and asks NotificationHelper for the target intent, which it
 * starts before closing itself.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.NotificationBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.MessageBadgeManager;
import com.privoro.seaeyes.utils.NotificationHelper;
import com.privoro.seaeyes.utils.UserPrefs;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    public static final String TAG = "MfrMessageActivity";
    public UMessage message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        String body = intent.getStringExtra("body");
        Log.i(TAG, "onMessage() ---> 收到推送消息了，message=" + body);
        // A null or empty body does nothing, and the activity stays open.
        if (!TextUtils.isEmpty(body)) {
            try {
                // Built from the raw body, before the decoding below, so the tracked message
                // always reflects the undecoded JSON; a non-JSON body throws here and skips every
                // later step.
                message = new UMessage(new JSONObject(body));
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(message);
                MessageBadgeManager.getInstance(this).update();
                if (UserPrefs.getInstance(this).isPushBodyEncoded()) {
                    body = AppUtil.decodePushBody(this, body);
                }
                NotificationBean notificationBean = JsonUtil.fromJson(body, NotificationBean.class);
                Intent mIntent = NotificationHelper.getInstance(this).getIntentByMessage(notificationBean);
                if (mIntent == null) {
                    // Without a target intent the activity returns without finishing, leaving
                    // mfr_message_layout on screen.
                    return;
                }
                Log.i("push_log", "MfrMessageActivity id =" + mIntent.getStringExtra("id"));
                startActivity(mIntent);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
