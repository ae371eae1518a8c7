package com.netease.yunxin.kit.corekit.im.provider

/**
 *登录同步观察者
 */
interface LoginSyncObserver {
    /**
     * 同步状态变化事件
     */
    fun onEvent(status: SyncStatus)
}
