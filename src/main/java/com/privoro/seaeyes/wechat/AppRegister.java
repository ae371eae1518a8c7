/*
 * Handles a broadcast by creating a WeChat SDK API object for the received context and registering
 * an app ID with it.
 */
package com.privoro.seaeyes.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // No app ID is given at creation; the registerApp call below supplies it.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
