/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): per-session settings of the chat kit, kept in memory. */
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback;

import java.util.HashSet;
import java.util.Set;

public class ChatRepo {
    private static final Set<String> muted = new HashSet<>();

    public static boolean isNeedNotify(String account) {
        return !muted.contains(account);
    }

    public static void setNotify(String account, boolean notify, ChatCallback<Void> callback) {
        if (notify) {
            muted.remove(account);
        } else {
            muted.add(account);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
