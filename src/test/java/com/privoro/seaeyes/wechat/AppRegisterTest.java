/*
 * Resolves the refresh action through the package manager to check that the manifest routes it to
 * exactly one receiver, AppRegister. It then sends the broadcast and drains the main looper so
 * onReceive runs; that step passes as long as the run throws nothing.
 */
package com.privoro.seaeyes.wechat;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    /** WeChat's refresh broadcast reaches AppRegister, which registers the app without WeChat installed. */
    @Test
    public void weChatRefreshBroadcastReachesTheRegister() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0);
        // Exactly one match, so no other component in the package also takes this action.
        assertEquals(1, receivers.size());
        assertEquals(AppRegister.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
