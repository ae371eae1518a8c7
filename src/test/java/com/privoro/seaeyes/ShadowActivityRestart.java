package com.privoro.seaeyes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * A screen's restart (Activity.recreate, which AppCompat asks of an open screen that the skin does not switch in place,
 * when day and night switch) runs on the next turn of the main thread, as Robolectric runs it; but as on a phone, a screen that is
 * finishing or gone by then (destroyed, or left from an earlier test's process) is not restarted (Robolectric would fail
 * on it). Registered for every test and run in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowActivityRestart extends ShadowActivity {

    @Implementation
    @Override
    protected void recreate() {
        ActivityController<?> controller = ReflectionHelpers.getField(this, "controller");
        Activity activity = realActivity;
        if (controller == null) {
            super.recreate();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed() && activity.getApplication() == RuntimeEnvironment.getApplication()) {
                controller.recreate();
            }
        });
    }
}
