/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): customises the chat view. */
package com.netease.yunxin.kit.chatkit.ui.builder;

public interface IChatViewCustom {
}
