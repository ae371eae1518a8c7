/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): an event about one team, such as its dismissal. */
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.yunxin.kit.corekit.event.BaseEvent;

public class TeamEvent extends BaseEvent {
    private final String teamId;
    private final String action;

    public TeamEvent(String teamId, String action) {
        this.teamId = teamId;
        this.action = action;
    }
}
