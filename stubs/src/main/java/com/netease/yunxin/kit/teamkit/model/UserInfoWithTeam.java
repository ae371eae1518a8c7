/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a team member with its user info. */
package com.netease.yunxin.kit.teamkit.model;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.io.Serializable;

public class UserInfoWithTeam implements Serializable {
    private final UserInfo userInfo;
    private final TeamMember teamInfo;
    private int searchPoint;

    public UserInfoWithTeam(UserInfo userInfo, TeamMember teamInfo) {
        this.userInfo = userInfo;
        this.teamInfo = teamInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public TeamMember getTeamInfo() {
        return teamInfo;
    }

    /** The team nickname, else the user's name, else the account. */
    public String getName() {
        if (teamInfo != null && teamInfo.getTeamNick() != null && !teamInfo.getTeamNick().isEmpty()) {
            return teamInfo.getTeamNick();
        }
        if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) {
            return userInfo.getName();
        }
        return userInfo != null ? userInfo.getAccount() : teamInfo.getAccount();
    }

    public int getSearchPoint() {
        return searchPoint;
    }

    public void setSearchPoint(int searchPoint) {
        this.searchPoint = searchPoint;
    }
}
