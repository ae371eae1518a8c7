/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): user info over NIMClient's memory. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return NIMClient.users.get(account);
    }

    /** Accounts that nobody has registered are left out of the result. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NIMClient.users.get(account);
            if (info != null) {
                found.add(info);
            }
        }
        return NIMClient.future(found);
    }
}
