/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): routes a key such as imkit://chat/p2pChat.page to the activity or action registered for it. */
package com.netease.yunxin.kit.corekit.route;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.chatkit.ui.page.ChatTeamActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import com.netease.yunxin.kit.corekit.model.ResultInfo;
import com.netease.yunxin.kit.corekit.model.ResultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XKitRouter {
    /** Work that a route key stands for when it opens no page. */
    public interface Action {
        ResultInfo<?> run(Map<String, Object> params);
    }

    private static final Map<String, Object> routes = new HashMap<>();

    // The kit's own pages and actions, worked on the in-memory NIMClient.
    static {
        registerRouter("imkit://chat/teamChat.page", ChatTeamActivity.class);
        registerRouter("imkit://team/createAdvancedTeam.action", params -> {
            @SuppressWarnings("unchecked")
            List<String> names = (List<String>) params.get("contact_select_friends_name");
            Team team = NIMClient.createTeam(TextUtils.join(",", names), TeamTypeEnum.Advanced, new ArrayList<String>());
            return new ResultInfo<>(new CreateTeamResult(team));
        });
        registerRouter("imkit://team/inviteJoinTeam.action", params -> {
            @SuppressWarnings("unchecked")
            List<String> accounts = (List<String>) params.get("selected_friends");
            NIMClient.addMembers((String) params.get("team_teamId"), accounts);
            return new ResultInfo<>(null);
        });
        registerRouter("imkit://chat/sendTeamTip.action", params -> {
            Map<?, ?> extension = (Map<?, ?>) params.get("chat_remoteExtension");
            String text = extension == null ? "" : TextUtils.join(" ", extension.values());
            NIMClient.deliver(new IMMessage((String) params.get("chat_sessionId"), NIMClient.account(), MsgTypeEnum.tip, text, null));
            return new ResultInfo<>(null);
        });
    }

    public static void registerRouter(String key, Class<?> page) {
        routes.put(key, page);
    }

    public static void registerRouter(String key, Action action) {
        routes.put(key, action);
    }

    public static Navigation withKey(String key) {
        return new Navigation(key);
    }

    public static class Navigation {
        private final String key;
        private final Map<String, Object> params = new HashMap<>();
        private Context context;

        Navigation(String key) {
            this.key = key;
        }

        public Navigation withParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Navigation withContext(Context context) {
            this.context = context;
            return this;
        }

        public boolean navigate() {
            return navigate(null);
        }

        /** Opens the page or runs the action of the key; false when nothing is registered for it. */
        public boolean navigate(ResultObserver<Object> observer) {
            Object route = routes.get(key);
            if (route instanceof Action) {
                @SuppressWarnings("unchecked")
                ResultInfo<Object> result = (ResultInfo<Object>) ((Action) route).run(params);
                if (observer != null) {
                    observer.onResult(result);
                }
                return true;
            }
            if (route instanceof Class && context != null) {
                Intent intent = new Intent(context, (Class<?>) route);
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    Object value = param.getValue();
                    if (value instanceof String) {
                        intent.putExtra(param.getKey(), (String) value);
                    } else if (value instanceof Serializable) {
                        intent.putExtra(param.getKey(), (Serializable) value);
                    }
                }
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
            Log.w("XKitRouter", "no route for " + key);
            return false;
        }
    }
}
