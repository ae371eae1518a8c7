/*
 * A login result callback: success carries optional data, and failure carries a code and a
 * message.
 */
package com.netease.yunxin.kit.corekit.im.login

interface LoginCallback<T> {
    fun onSuccess(data: T?)

    fun onError(errorCode: Int, errorMsg: String)
}
