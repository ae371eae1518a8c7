package com.privoro.seaeyes;

import android.content.Intent;
import android.os.Looper;

import com.privoro.seaeyes.activity.GuideActivity;
import com.privoro.seaeyes.activity.LauncherActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the launcher waits 2000 ms, then opens the guide on a first run and the main screen once the guide was seen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private Intent launchAndWait() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(launcher.get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheGuideThenTheGuideOpensMain() {
        Intent next = launchAndWait();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertTrue(UserPrefs.getInstance(guide).isGuide());
        guide.findViewById(R.id.vg_welcome);
        guide.onClick(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainOnceTheGuideWasSeen() {
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        Intent next = launchAndWait();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
