/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kit's event bus. No listener registers with it in this app, so an event reaches no one. */
package com.netease.yunxin.kit.corekit.event;

public class EventCenter {
    public static void notifyEvent(BaseEvent event) {
    }
}
