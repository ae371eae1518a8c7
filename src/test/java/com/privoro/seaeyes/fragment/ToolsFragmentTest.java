package com.privoro.seaeyes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.io.File;
import java.util.Collections;

/** The Tools tab of the main screen: its entries open the album (the picked photo or video goes to its editor) and the camera. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    private MainActivity toolsTab() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // binding MyMqttService hands over the service's own binder, as the system would
        Intent mqtt = new Intent(app, MyMqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.onPageSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void pick(String path) {
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        media.setPath(path);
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
        assertEquals(new File(video.getParentFile(), "mydive.mp4").getPath(), editor.getStringExtra("path"));
        assertTrue(new File(editor.getStringExtra("path")).exists());
    }

    @Test
    public void fishIdentificationOpensTheCameraOnceItIsAllowed() {
        MainActivity main = toolsTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.rl_fish_identification).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
