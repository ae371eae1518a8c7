/*
 * Follows an environment switch: EnvironmentActivity.restartApp starts KillSelfService, and that
 * service, once started with the same intent, launches LauncherActivity after a delay on the main
 * looper. Robolectric's paused main looper lets the test step time forward and see the launch
 * happen only once that delay has passed.
 */
package com.privoro.seaeyes.service;

import android.app.Application;
import android.content.Intent;

import com.privoro.seaeyes.activity.LauncherActivity;
import com.privoro.seaeyes.environment.EnvironmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest {

    /** Restarting the app for another environment hands it to KillSelfService, which launches it again after the delay. */
    @Test
    public void restartLaunchesTheAppAgainAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(EnvironmentActivity.class).setup().get().restartApp();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KillSelfService.class.getName(), started.getComponent().getClassName());
        // Clears the activities started so far, so the checks below see only what KillSelfService
        // launches.
        shadowOf(app).clearNextStartedActivities();

        Robolectric.buildService(KillSelfService.class, started).create().startCommand(0, 1);
        // Advancing the main looper by 1900 ms is still short of the delay, so nothing has been
        // launched yet.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        // 200 ms more, 2100 ms in all, passes it, so the delay lies above 1900 ms and at most 2100
        // ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
