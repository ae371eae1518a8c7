/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): makes custom chat rows. */
package com.netease.yunxin.kit.chatkit.ui;

public interface IChatFactory {
}
