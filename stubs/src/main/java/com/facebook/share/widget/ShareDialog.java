/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine. Every share is answered as
 * a user who cancels it: the registered callback gets onCancel.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
