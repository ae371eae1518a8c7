/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a friend of the signed-in account. */
package com.netease.yunxin.kit.corekit.im.model;

public class FriendInfo {
    private final String account;

    public FriendInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

}
