/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): an IM user with its extension text. */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
    String getExtension();
}
