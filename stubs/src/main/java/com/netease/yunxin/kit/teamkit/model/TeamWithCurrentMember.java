/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a team, the signed-in account's membership in it and whether it is pinned. */
package com.netease.yunxin.kit.teamkit.model;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamWithCurrentMember {
    private final Team team;
    private final TeamMember teamMember;
    private final boolean stickTop;

    public TeamWithCurrentMember(Team team, TeamMember teamMember, boolean stickTop) {
        this.team = team;
        this.teamMember = teamMember;
        this.stickTop = stickTop;
    }

    public Team getTeam() {
        return team;
    }

    public TeamMember getTeamMember() {
        return teamMember;
    }

    public boolean isStickTop() {
        return stickTop;
    }
}
