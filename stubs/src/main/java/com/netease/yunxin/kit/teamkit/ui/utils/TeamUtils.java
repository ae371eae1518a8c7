/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): tells a discussion group from an advanced team. */
package com.netease.yunxin.kit.teamkit.ui.utils;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamUtils {
    public static boolean isTeamGroup(Team team) {
        return team != null && team.getType() == TeamTypeEnum.Normal;
    }
}
