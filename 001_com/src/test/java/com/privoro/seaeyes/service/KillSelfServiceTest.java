package com.privoro.seaeyes.service;

import android.app.Application;
import android.content.Intent;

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

    /** After the given delay, and not before, the app named in the intent is started again. */
    @Test
    public void startsTheNamedAppAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KillSelfService.class)
                .putExtra("Delayed", 500L).putExtra("PackageName", app.getPackageName());
        Robolectric.buildService(KillSelfService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), started.getComponent());
    }
}
