/*
 * Listener contract: getEventType names the event kind, onNotify receives typed events.
 */
package com.netease.yunxin.kit.corekit.event

interface EventNotify<T : BaseEvent> {
    fun getEventType(): String
    fun onNotify(message: T)
}
