/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the state of the data sync after login. No sync runs here, so no state is ever reported. */
package com.netease.yunxin.kit.corekit.im.provider;

public enum SyncStatus {
}
