/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine. Every sign-in is answered
 * as a user who cancels it: the registered callback gets onCancel.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
