package com.privoro.seaeyes.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** i8's scratch: opens each screen of the part and prints what fails. Not kept. */
@RunWith(RobolectricTestRunner.class)
public class I8Scratch {
    @Test
    public void openAll() throws Exception {
        stubs.server.BackendServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance(app).setUserId("10001");
        UserPrefs.getInstance(app).setLogin(true);
        UserPrefs.getInstance(app).setToken("t");
        com.netease.yunxin.kit.corekit.im.IMKitClient.loginIM(com.netease.nimlib.sdk.auth.LoginInfo.LoginInfoBuilder.loginInfoDefault("10001", "t").build(), null);
        server().store.find("user", "userId", "10001").addProperty("token", "t");
        String p = "com.privoro.seaeyes.activity.";
        Object[][] screens = {
                {"MyMessageActivity"}, {"MessageListActivity", "type", 1}, {"MessageListActivity", "type", 3},
                {"ChatActivity", "friendId", "10002"}, {"FriendListActivity"},
                {"YunxinChatAddressBookActivity"}, {"YunxinChatAddressBookSearchActivity"},
                {"YunxinChatAddressBookSearchAttentionActivity", "keyword", "Dive"},
                {"YunxinChatAddressBookSearchTeamActivity", "keyword", "Reef"}, {"YunxinChatAddressBookMyTeamActivity"},
                {"YunxinCustomCreateTeamChatActivity", "enter_team_type", 0}, {"YunxinP2PChatSettingActivity", "p2p_chat_id", "10002"},
                {"YunxinTeamChatSettingActivity", "team_chat_id", "1"}, {"MainActivity", "msgType", 6},
        };
        String only = "MainActivity"; org.robolectric.shadows.ShadowLog.stream = System.out;
        for (Object[] s : screens) {
            if (!only.isEmpty() && !only.contains((String) s[0])) continue;
            System.out.println("\n##### " + s[0]);
            try {
                if (s[0].equals("MainActivity")) {
                    System.setProperty("seaeyes.mqtt", "tcp://127.0.0.1:1");
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(com.privoro.seaeyes.service.MyMqttService.class, net.x52im.mobileimsdk.android.demo.service.GeniusService.class)) {
            Intent bind = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(type, bind).create().get().onBind(bind));
        }
                }
                Intent intent = new Intent(app, Class.forName(p + s[0]));
                if (s.length > 2) {
                    if (s[2] instanceof Integer) intent.putExtra((String) s[1], (Integer) s[2]);
                    else intent.putExtra((String) s[1], (String) s[2]);
                }
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(p + s[0]), intent).setup().get();
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                if (a instanceof com.privoro.seaeyes.activity.MainActivity) {
                    ((com.privoro.seaeyes.activity.MainActivity) a).tabBar.onPageSelected(3);
                    for (int i = 0; i < 100; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
                }
                if (a instanceof com.privoro.seaeyes.activity.ChatActivity) {
                    ((android.widget.EditText) a.findViewById(com.privoro.seaeyes.R.id.et_content)).setText("hello buddy");
                    a.findViewById(com.privoro.seaeyes.R.id.tv_send).performClick();
                    for (int i = 0; i < 20; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
                }
                dump(a.getWindow().getDecorView(), "");
                if (a instanceof androidx.fragment.app.FragmentActivity) for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    System.out.println("FRAG " + f + " " + (f instanceof com.privoro.seaeyes.fragment.MessageFragment ? ((com.privoro.seaeyes.fragment.MessageFragment) f).conversations.size() + " view=" + f.getView() : ""));
                }
            } catch (Throwable t) {
                System.out.println("!!!!! " + s[0] + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }

    static stubs.server.BackendServer server() throws Exception { return stubs.server.BackendServer.start(); }

    static void dump(android.view.View v, String indent) {
        if (v.getVisibility() == android.view.View.GONE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != android.view.View.NO_ID) {
            try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { }
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) s.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) s.append(" items=").append(((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount());
        System.out.println(s);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
