/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kinds of system (verify) messages. */
package com.netease.yunxin.kit.corekit.im.model;

public enum SystemMessageInfoType {
    ApplyJoinTeam, RejectTeamApply, TeamInvite, DeclineTeamInvite, AddFriend
}
