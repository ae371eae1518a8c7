/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): one member of a team. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.Map;

public interface TeamMember {
    String getAccount();

    String getInvitorAccid();

    String getTeamNick();

    TeamMemberType getType();

    Map<String, Object> getExtension();

    long getJoinTime();

    boolean isMute();

    boolean isInTeam();

    String getTid();
}
