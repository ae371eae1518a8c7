/*
 * A single-method observer that receives a ResultInfo wrapping a T.
 */
package com.netease.yunxin.kit.corekit.model

interface ResultObserver<T> {
    fun onResult(result: ResultInfo<T>)
}
