/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): team operations over the in-memory NIMClient; each answers its callback at once. */
package com.netease.yunxin.kit.teamkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.teamkit.model.TeamWithCurrentMember;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamRepo {
    private static final Set<String> stickTop = new HashSet<>();

    private static <T> boolean known(String teamId, FetchCallback<T> callback) {
        if (NIMClient.teams.containsKey(teamId)) {
            return true;
        }
        callback.onFailed(404);
        return false;
    }

    public static void queryTeamWithMember(String teamId, String account, FetchCallback<TeamWithCurrentMember> callback) {
        if (known(teamId, callback)) {
            Team team = NIMClient.teams.get(teamId);
            callback.onSuccess(new TeamWithCurrentMember(team, NIMClient.findMember(teamId, account), stickTop.contains(teamId)));
        }
    }

    public static void getMemberList(String teamId, FetchCallback<List<UserInfoWithTeam>> callback) {
        if (known(teamId, callback)) {
            List<UserInfoWithTeam> list = new ArrayList<>();
            for (TeamMember member : NIMClient.teamMembers(teamId)) {
                NimUserInfo info = NIMClient.users.get(member.getAccount());
                list.add(new UserInfoWithTeam(info instanceof UserInfo ? (UserInfo) info : new UserInfo(member.getAccount(), member.getAccount(), null), member));
            }
            callback.onSuccess(list);
        }
    }

    /** Answers with the accounts that could not be invited, here none. */
    public static void inviteUser(String teamId, List<String> accounts, FetchCallback<List<String>> callback) {
        if (known(teamId, callback)) {
            NIMClient.addMembers(teamId, accounts);
            callback.onSuccess(new ArrayList<String>());
        }
    }

    public static void removeMembers(String teamId, List<String> accounts, FetchCallback<Void> callback) {
        if (known(teamId, callback)) {
            NIMClient.removeMembers(teamId, accounts);
            callback.onSuccess(null);
        }
    }

    public static void quitTeam(String teamId, FetchCallback<Void> callback) {
        List<String> self = new ArrayList<>();
        self.add(NIMClient.account());
        removeMembers(teamId, self, callback);
    }

    public static void dismissTeam(String teamId, FetchCallback<Void> callback) {
        if (known(teamId, callback)) {
            NIMClient.dismissTeam(teamId);
            callback.onSuccess(null);
        }
    }

    public static void setTeamNotify(String teamId, boolean notify, FetchCallback<Void> callback) {
        if (known(teamId, callback)) {
            NIMClient.teams.get(teamId).setMessageNotifyType(notify ? TeamMessageNotifyTypeEnum.All : TeamMessageNotifyTypeEnum.Mute);
            callback.onSuccess(null);
        }
    }

    public static void muteAllMembers(String teamId, boolean mute, FetchCallback<Void> callback) {
        if (known(teamId, callback)) {
            NIMClient.teams.get(teamId).setAllMute(mute);
            callback.onSuccess(null);
        }
    }

    public static boolean isStickTop(String teamId) {
        return stickTop.contains(teamId);
    }


    public static void removeStickTop(String teamId, FetchCallback<Void> callback) {
        stickTop.remove(teamId);
        callback.onSuccess(null);
    }
}
