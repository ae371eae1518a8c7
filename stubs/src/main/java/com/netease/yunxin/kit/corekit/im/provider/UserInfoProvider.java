/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): user look-ups over the in-memory NIMClient. */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.model.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoProvider {
    /** Accounts that nobody has registered are left out. */
    public static ResultInfo<List<UserInfo>> fetchUserInfoCoroutine(List<String> accounts) {
        List<UserInfo> found = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NIMClient.users.get(account);
            if (info instanceof UserInfo) {
                found.add((UserInfo) info);
            }
        }
        return new ResultInfo<>(found);
    }
}
