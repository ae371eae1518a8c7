/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): team look-ups over NIMClient's memory. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamService {
    public InvocationFuture<Team> queryTeam(String teamId) {
        return NIMClient.future(NIMClient.teams.get(teamId));
    }

    public InvocationFuture<Team> searchTeam(String teamId) {
        return queryTeam(teamId);
    }

    /** The teams that the signed-in account is a member of. */
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> mine = new ArrayList<>();
        for (Team team : NIMClient.teams.values()) {
            if (team.isMyTeam()) {
                mine.add(team);
            }
        }
        return NIMClient.future(mine);
    }
}
