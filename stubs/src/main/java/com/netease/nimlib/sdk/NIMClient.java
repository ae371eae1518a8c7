/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served; the IM service is not rebuilt).
 * It keeps the IM state of this process in memory: the signed-in account, users, teams and their
 * members, and the messages of each session, and calls the registered observers when they change.
 * One-to-one messages are kept by the backend stand-in's chat store (ChatEndpoints), as the real
 * server's chat list is built from them; team messages, and all while no backend runs, are kept here.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.ChatEndpoints;

/**
 * Keeps all IM state in static fields that direct calls change at once, whereas the SDK does
 * login, team changes and message sending through its service interfaces and reports the results
 * later through callbacks.
 */
public class NIMClient {
    public static final Map<String, NimUserInfo> users = new HashMap<>();
    public static final Map<String, Team> teams = new LinkedHashMap<>();
    public static final Map<String, List<TeamMember>> members = new HashMap<>();
    public static final Map<String, List<IMMessage>> messages = new LinkedHashMap<>();
    public static final List<Observer<Integer>> unreadObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<IMMessage>> messageObservers = new CopyOnWriteArrayList<>();
    public static int systemUnread;
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static int nextTeamId = 1;

    /**
     * In this stub a service is any class with a public no-argument constructor, built by
     * reflection on first request and then shared, with IllegalArgumentException for any other
     * class; the SDK instead hands out its own implementations of its service interfaces.
     */
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String account() {
        return account;
    }

    /**
     * Signs in at once with no token or server; the SDK signs in through AuthService.login with a
     * LoginInfo and answers later. A user record that already exists for the account is kept, not
     * replaced.
     */
    public static void login(String loginAccount, NimUserInfo self) {
        account = loginAccount;
        if (!users.containsKey(loginAccount)) {
            users.put(loginAccount, self);
        }
        status = StatusCode.LOGINED;
    }

    public static void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
    }

    /** Sets the unread count of system messages and tells its observers. */
    public static void setSystemUnread(int count) {
        systemUnread = count;
        for (Observer<Integer> observer : unreadObservers) {
            observer.onEvent(count);
        }
    }

    /** Creates a team owned by the signed-in account with the given other members. */
    public static Team createTeam(String name, TeamTypeEnum type, List<String> accounts) {
        Team team = new Team(String.valueOf(nextTeamId++), name, account, type);
        teams.put(team.getId(), team);
        List<TeamMember> list = new ArrayList<>();
        members.put(team.getId(), list);
        list.add(new Member(team.getId(), account, TeamMemberType.Owner, null));
        addMembers(team.getId(), accounts);
        return team;
    }

    public static void addMembers(String teamId, List<String> accounts) {
        List<TeamMember> list = members.get(teamId);
        for (String each : accounts) {
            if (list != null && findMember(teamId, each) == null) {
                list.add(new Member(teamId, each, TeamMemberType.Normal, account));
            }
        }
    }

    public static void removeMembers(String teamId, List<String> accounts) {
        List<TeamMember> list = members.get(teamId);
        if (list != null) {
            for (String each : accounts) {
                list.remove(findMember(teamId, each));
            }
        }
    }

    public static void dismissTeam(String teamId) {
        teams.remove(teamId);
        members.remove(teamId);
    }

    public static TeamMember findMember(String teamId, String memberAccount) {
        List<TeamMember> list = members.get(teamId);
        if (list != null) {
            for (TeamMember member : list) {
                if (member.getAccount().equals(memberAccount)) {
                    return member;
                }
            }
        }
        return null;
    }

    public static List<TeamMember> teamMembers(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? Collections.<TeamMember>emptyList() : new ArrayList<>(list);
    }

    /**
     * Stores a message in its session and tells the message observers. A message of the signed-in
     * account counts as sent; any other one as received. Nothing is delivered while no one is
     * signed in.
     */
    public static void deliver(IMMessage message) {
        if (account == null) {
            return;
        }
        boolean mine = message.getFromAccount() != null && message.getFromAccount().equals(account);
        message.setDirect(mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        String session = mine ? message.getSessionId() : message.getFromAccount();
        if (teams.containsKey(session) || !ChatEndpoints.keepImMessage(message)) {
            List<IMMessage> list = messages.get(session);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(session, list);
            }
            list.add(message);
        }
        for (Observer<IMMessage> observer : messageObservers) {
            observer.onEvent(message);
        }
    }

    public static List<IMMessage> history(String session) {
        List<IMMessage> kept = teams.containsKey(session) ? null : ChatEndpoints.imHistory(account, session);
        if (kept != null) {
            return kept;
        }
        List<IMMessage> list = messages.get(session);
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    /** A future that answers on the main thread, as the SDK does: the value, or code 404 when there is none. */
    public static <T> InvocationFuture<T> future(final T value) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback == null) {
                    return;
                }
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (value == null) {
                        callback.onFailed(404);
                    } else {
                        callback.onSuccess(value);
                    }
                });
            }
        };
    }

    static final class Member implements TeamMember {
        private final String tid;
        private final String memberAccount;
        private final TeamMemberType type;
        private final String invitor;
        private final long joinTime = System.currentTimeMillis();

        Member(String tid, String memberAccount, TeamMemberType type, String invitor) {
            this.tid = tid;
            this.memberAccount = memberAccount;
            this.type = type;
            this.invitor = invitor;
        }

        @Override
        public String getAccount() {
            return memberAccount;
        }

        @Override
        public String getInvitorAccid() {
            return invitor;
        }

        @Override
        public String getTeamNick() {
            NimUserInfo info = users.get(memberAccount);
            return info == null ? memberAccount : info.getName();
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public Map<String, Object> getExtension() {
            return null;
        }

        @Override
        public long getJoinTime() {
            return joinTime;
        }

        @Override
        public boolean isMute() {
            return false;
        }

        @Override
        public boolean isInTeam() {
            return true;
        }

        @Override
        public String getTid() {
            return tid;
        }
    }
}
