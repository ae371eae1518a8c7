package com.privoro.seaeyes;

import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.privoro.seaeyes.utils.AppUtil;

import im.client.sdk.core.MobileIMManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the classes, and so their static fields, for the whole run.
 * Before each test this puts back what a newly started process has: no earlier tap in the throttles that read the real
 * clock (the app's, and the picture selector's, which opens the album at most once in 800 ms), and an event bus without
 * the earlier tests' screens as subscribers or their sticky events (such as picked photos, which a new editor takes up),
 * a utility library that has not yet taken up an application or its preferences (it then takes the new ones, as the
 * language switch needs; its saved language is the old process's otherwise),
 * and nobody signed in to the two IM clients (the own chat's and the Yunxin one), whose stand-in, like the backend's,
 * starts again with no user profiles.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class FreshProcessState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppUtil.lastClickTime = 0;
        try {
            Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpened.setAccessible(true);
            lastOpened.setLong(null, 0);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field utilsApp = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
            utilsApp.setAccessible(true);
            utilsApp.set(null, null);
            Field utilsPrefs = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            utilsPrefs.setAccessible(true);
            ((java.util.Map<?, ?>) utilsPrefs.get(null)).clear();
            Field chatClient = MobileIMManager.class.getDeclaredField("instance");
            chatClient.setAccessible(true);
            chatClient.set(null, null);
            NIMClient.logout();
            NIMClient.users.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
