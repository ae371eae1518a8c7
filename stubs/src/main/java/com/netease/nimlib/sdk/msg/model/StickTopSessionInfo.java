/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): a conversation pinned to the top. */
package com.netease.nimlib.sdk.msg.model;

public class StickTopSessionInfo {
}
