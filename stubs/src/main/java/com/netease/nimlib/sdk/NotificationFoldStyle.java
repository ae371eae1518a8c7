/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): how IM notifications fold. */
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL
}
