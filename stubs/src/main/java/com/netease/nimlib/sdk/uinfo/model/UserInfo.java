/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): the public part of an IM user. */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
