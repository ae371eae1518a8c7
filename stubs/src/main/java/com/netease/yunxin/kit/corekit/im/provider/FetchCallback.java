/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): callback of a kit call. */
package com.netease.yunxin.kit.corekit.im.provider;

import androidx.annotation.Nullable;

public interface FetchCallback<T> {
    void onSuccess(@Nullable T param);

    void onFailed(int code);

    void onException(@Nullable Throwable exception);
}
