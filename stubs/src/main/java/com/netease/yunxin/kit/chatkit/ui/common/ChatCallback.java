/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): callback of a chat-kit call. */
package com.netease.yunxin.kit.chatkit.ui.common;

import androidx.annotation.Nullable;

public interface ChatCallback<T> {
    void onSuccess(@Nullable T param);
}
