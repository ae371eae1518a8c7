/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): listens to taps on pinned messages. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

public interface IPinMessageClickListener {
}
