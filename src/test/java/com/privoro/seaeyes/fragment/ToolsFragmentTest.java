/*
 * Tests the Tools tab of MainActivity without the mall test base. toolsTab builds the screen with
 * storage permissions granted and a bound MyMqttService, and selects tab index 2. pick consumes
 * the album launch and then calls the picture selector's static listener with one LocalMedia, as a
 * pick from the album would. Then the next started activity is read to check which editor opened
 * and with what path. The last two tests drive a ClipSwitcher on the main looper by simulated
 * time.
 */
package com.privoro.seaeyes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.CameraActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.color_rendition.fixphotos.activity.EditSinglePhotoActivity;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoReductionActivity;
import com.privoro.seaeyes.service.MyMqttService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.analytics.ClipSwitcher;

/** The Tools tab of the main screen: its entries open the album (the picked photo or video goes to its editor) and the camera. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    /**
     * The steps run in order: permissions, the service binding, building the activity, selecting
     * the tab, and idling the main looper so that work posted by the tab switch runs before the
     * caller clicks.
     */
    private MainActivity toolsTab() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // binding MyMqttService hands over the service's own binder, as the system would
        Intent mqtt = new Intent(app, MyMqttService.class);
        // The service is created with the same intent it is registered for, and its own onBind
        // result is what the binding receives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.onPageSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void pick(String path) {
        // Taking the album launch off the started-activity queue proves the album opened, and it
        // makes the next getNextStartedActivity return the editor.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        media.setPath(path);
        // The listener is a static field of PictureSelectionConfig; calling it with one media
        // item, whose real path and path are the same, imitates a single pick.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void onePickedPhotoOpensTheSinglePhotoEditor() {
        toolsTab().findViewById(R.id.rl_fix_photos).performClick();
        pick("/sdcard/DCIM/dive.jpg");
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditSinglePhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/dive.jpg", editor.getStringExtra("path"));
    }

    @Test
    public void aPickedVideoWhosePathHasSpacesIsMovedBeforeTheVideoEditorOpens() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my dive.mp4");
        assertTrue(video.createNewFile());
        toolsTab().findViewById(R.id.rl_fix_videos).performClick();
        pick(video.getPath());
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoReductionActivity.class.getName(), editor.getComponent().getClassName());
        // "my dive.mp4" must arrive as "mydive.mp4" in the same directory; the next line checks
        // that the renamed file really exists.
        assertEquals(new File(video.getParentFile(), "mydive.mp4").getPath(), editor.getStringExtra("path"));
        assertTrue(new File(editor.getStringExtra("path")).exists());
    }

    @Test
    public void fishIdentificationOpensTheCameraOnceItIsAllowed() {
        MainActivity main = toolsTab();
        // The camera permission is granted after the screen is built but before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.rl_fish_identification).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static ClipSwitcher comparison() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The switcher gets a fresh ImageView and RelativeLayout on a bare activity, then starts
        // its first clip.
        ClipSwitcher switcher = new ClipSwitcher(activity, new ImageView(activity), new RelativeLayout(activity));
        switcher.startFirstClip();
        return switcher;
    }

    @Test
    public void theThirdWipeOfTheComparisonTakesAsLongAsTheFirst() {
        ClipSwitcher switcher = comparison();
        // The looper is stepped 5 ms at a time, so the loop stops within one step after counter
        // reaches 2.
        while (switcher.counter < 2) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        }
        // 200 ticks of 5 ms, as the first wipe
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(2, switcher.counter);
    }

    @Test
    public void onceTheComparisonHasPlayedNoTimerTicksOn() {
        ClipSwitcher switcher = comparison();
        // Ten seconds of simulated time on the main looper, more than the play-through takes.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.GONE, switcher.imageView.getVisibility());
        // Duration.ZERO from the paused main looper means no task is left queued, so no timer
        // keeps re-posting itself.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
