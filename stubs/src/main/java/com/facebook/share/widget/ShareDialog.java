/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine. The app only registers its callback; nothing here shares, so it is never called.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }
}
