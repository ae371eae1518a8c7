package com.privoro.seaeyes.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest {

    /** After the given delay, and not before, the launcher of the package named in the intent is started. */
    @Test
    public void startsTheNamedPackageAfterTheDelay() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName("com.example.diving", "com.example.diving.Start");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        Intent intent = new Intent(app, KillSelfService.class)
                .putExtra("Delayed", 500L).putExtra("PackageName", "com.example.diving");
        Robolectric.buildService(KillSelfService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
