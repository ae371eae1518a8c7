/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): one row of the conversation list. */
package com.netease.yunxin.kit.conversationkit.ui.model;

public class ConversationBean {
}
