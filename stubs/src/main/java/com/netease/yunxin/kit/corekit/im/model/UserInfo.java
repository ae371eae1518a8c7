/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a user as the kit shows it; it is also what NIMClient keeps for each account. */
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

public class UserInfo implements NimUserInfo, Serializable {
    private final String account;
    private final String name;
    private final String avatar;
    private String extension;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public String getAvatar() {
        return avatar;
    }


    @Override
    public String getExtension() {
        return extension;
    }

}
