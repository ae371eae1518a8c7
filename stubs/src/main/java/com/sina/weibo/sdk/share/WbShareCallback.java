/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this receives the outcome
 * of a share.
 */
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
