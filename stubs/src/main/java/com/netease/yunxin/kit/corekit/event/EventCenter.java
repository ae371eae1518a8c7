/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): hands events to the listeners registered for their type. */
package com.netease.yunxin.kit.corekit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventCenter {
    private static final List<EventNotify<? extends BaseEvent>> notifies = new CopyOnWriteArrayList<>();

    public static void registerEventNotify(EventNotify<? extends BaseEvent> notify) {
        notifies.add(notify);
    }

    public static void unregisterEventNotify(EventNotify<? extends BaseEvent> notify) {
        notifies.remove(notify);
    }

    @SuppressWarnings("unchecked")
    public static void notifyEvent(BaseEvent event) {
        for (EventNotify<? extends BaseEvent> notify : notifies) {
            if (notify.getEventType().equals(event.getType())) {
                ((EventNotify<BaseEvent>) notify).onNotify(event);
            }
        }
    }
}
