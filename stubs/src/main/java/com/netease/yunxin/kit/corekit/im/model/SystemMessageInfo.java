/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a system (verify) message: a request from one user, about a team or a friendship. */
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.team.model.Team;

public class SystemMessageInfo {
    private final SystemMessageInfoType infoType;
    private final UserInfo fromUserInfo;
    private final Team targetTeam;
    private final Object attachObject;
    private SystemMessageInfoStatus infoStatus = SystemMessageInfoStatus.Init;
    private boolean unread = true;

    public SystemMessageInfo(SystemMessageInfoType infoType, UserInfo fromUserInfo, Team targetTeam, Object attachObject) {
        this.infoType = infoType;
        this.fromUserInfo = fromUserInfo;
        this.targetTeam = targetTeam;
        this.attachObject = attachObject;
    }

    public SystemMessageInfoType getInfoType() {
        return infoType;
    }

    public SystemMessageInfoStatus getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(SystemMessageInfoStatus infoStatus) {
        this.infoStatus = infoStatus;
    }

    public UserInfo getFromUserInfo() {
        return fromUserInfo;
    }

    public String getFromAccount() {
        return fromUserInfo.getAccount();
    }

    public String getFromUserName() {
        return fromUserInfo.getName();
    }

    public Team getTargetTeam() {
        return targetTeam;
    }

    public String getTargetName() {
        return targetTeam != null ? targetTeam.getName() : null;
    }

    public Object getAttachObject() {
        return attachObject;
    }

    public boolean getUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
