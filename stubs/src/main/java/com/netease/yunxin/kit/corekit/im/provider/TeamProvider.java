/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): team look-ups over the in-memory NIMClient. */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.model.ResultInfo;

public class TeamProvider {
    public static ResultInfo<TeamMember> queryTeamMember(String tid, String account) {
        return new ResultInfo<>(NIMClient.findMember(tid, account));
    }
}
