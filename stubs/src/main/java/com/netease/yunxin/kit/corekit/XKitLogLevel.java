/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kit's log level. */
package com.netease.yunxin.kit.corekit;

public enum XKitLogLevel {
    VERBOSE, INFO
}
