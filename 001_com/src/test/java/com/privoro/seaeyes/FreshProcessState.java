package com.privoro.seaeyes;

import com.luck.picture.lib.tools.DoubleUtils;
import com.privoro.seaeyes.utils.AppUtil;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application but keeps the classes, and so their static fields, for the whole run.
 * Before each test this puts back what a newly started process has: no earlier tap in the throttles that read the real
 * clock (the app's, and the picture selector's, which opens the album at most once in 800 ms).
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
