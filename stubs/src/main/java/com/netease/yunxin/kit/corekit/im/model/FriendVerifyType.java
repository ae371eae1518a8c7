/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kinds of friend-request notices. */
package com.netease.yunxin.kit.corekit.im.model;

public enum FriendVerifyType {
    DirectAdd, VerifyRequest, AgreeAdd, RejectAdd
}
