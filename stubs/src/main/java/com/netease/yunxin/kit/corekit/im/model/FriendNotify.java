/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a friend-request notice. */
package com.netease.yunxin.kit.corekit.im.model;

public class FriendNotify {
    private final FriendVerifyType type;

    public FriendNotify(FriendVerifyType type) {
        this.type = type;
    }

    public FriendVerifyType getType() {
        return type;
    }
}
