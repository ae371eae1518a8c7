/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): a message constant. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success
}
