/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): a team (group chat), kept in memory by NIMClient. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;

import java.io.Serializable;

/**
 * Unlike the SDK, where Team is an interface filled from the server, this stub is a plain class.
 * Icon and introduce are never set and stay null. The update and invite modes always keep the
 * defaults set here.
 */
public class Team implements Serializable {
    private final String id;
    private final String creator;
    private final TeamTypeEnum type;
    private String name;
    private String icon;
    private String introduce;
    private boolean allMute;
    private TeamUpdateModeEnum teamUpdateMode = TeamUpdateModeEnum.Manager;
    private TeamBeInviteModeEnum teamBeInviteMode = TeamBeInviteModeEnum.NoAuth;
    private TeamMessageNotifyTypeEnum messageNotifyType = TeamMessageNotifyTypeEnum.All;

    public Team(String id, String name, String creator, TeamTypeEnum type) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }


    public String getIntroduce() {
        return introduce;
    }

    public String getCreator() {
        return creator;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public boolean isAllMute() {
        return allMute;
    }

    public void setAllMute(boolean allMute) {
        this.allMute = allMute;
    }

    public TeamUpdateModeEnum getTeamUpdateMode() {
        return teamUpdateMode;
    }

    public TeamBeInviteModeEnum getTeamBeInviteMode() {
        return teamBeInviteMode;
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return messageNotifyType;
    }

    public void setMessageNotifyType(TeamMessageNotifyTypeEnum messageNotifyType) {
        this.messageNotifyType = messageNotifyType;
    }

    public boolean isMyTeam() {
        return com.netease.nimlib.sdk.NIMClient.findMember(id, com.netease.nimlib.sdk.NIMClient.account()) != null;
    }
}
