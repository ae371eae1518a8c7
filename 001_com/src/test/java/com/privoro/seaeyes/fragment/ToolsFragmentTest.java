package com.privoro.seaeyes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.color_rendition.fixphotos.activity.EditSinglePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The Tools tab of the main screen: its entries open the album, and a picked photo goes to the photo editor. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    @Test
    public void onePickedPhotoOpensTheSinglePhotoEditor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // binding MyMqttService hands over the service's own binder, as the system would
        Intent mqtt = new Intent(app, MyMqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.onPageSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_fix_photos).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        LocalMedia photo = new LocalMedia();
        photo.setRealPath("/sdcard/DCIM/dive.jpg");
        photo.setPath("/sdcard/DCIM/dive.jpg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo));
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditSinglePhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/dive.jpg", editor.getStringExtra("path"));
    }
}
