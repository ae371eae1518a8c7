/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the states of a system (verify) message. */
package com.netease.yunxin.kit.corekit.im.model;

public enum SystemMessageInfoStatus {
    Init, Passed, Declined, Ignored, Expired
}
