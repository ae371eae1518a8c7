/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine. The API it makes accepts the
 * registration and answers every sign-in, and the result of each share that it was asked for, as a user who cancels
 * it: WbAuthListener.onCancel and WbShareCallback.onCancel; another screen's result is no share result.
 */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    /** A share was asked for, by any instance, and its result has not been read yet. */
    private static boolean sharing;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
                registerApp(context, authInfo);
                if (listener != null) {
                    listener.onInitSuccess();
                }
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                listener.onCancel();
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                sharing = true;
            }

            @Override
            public void doResultIntent(Intent data, WbShareCallback callback) {
                if (sharing) {
                    sharing = false;
                    callback.onCancel();
                }
            }
        };
    }
}
