/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): callback of a chat-kit call; failures are ignored unless overridden. */
package com.netease.yunxin.kit.chatkit.ui.common;

import androidx.annotation.Nullable;

public interface ChatCallback<T> {
    void onSuccess(@Nullable T param);

    default void onFailed(int code) {
    }

    default void onException(@Nullable Throwable exception) {
    }
}
