/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): the result of an IM call, handed to a callback. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
