/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): signs the IM account in and out of the in-memory NIMClient. */
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class IMKitClient {
    private static SDKOptions options;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
        options = sdkOptions;
        if (loginInfo != null) {
            loginIM(loginInfo, null);
        }
    }

    /** An account with no token is refused with code 302, as the IM server does. */
    public static void loginIM(LoginInfo info, LoginCallback<LoginInfo> callback) {
        if (info.getAccount() == null || info.getAccount().isEmpty() || info.getToken() == null || info.getToken().isEmpty()) {
            if (callback != null) {
                callback.onError(302, "account or token empty");
            }
            return;
        }
        NIMClient.login(info.getAccount(), new UserInfo(info.getAccount(), info.getAccount(), null));
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    public static void logoutIM(LoginCallback<Void> callback) {
        NIMClient.logout();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static String account() {
        return NIMClient.account();
    }
}
