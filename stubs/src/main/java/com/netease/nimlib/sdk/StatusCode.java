/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): the IM login state. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT
}
