/*
 * Covers fish identification in two tests. The first builds CameraActivity, calls the picture
 * selector's result listener directly with a generated photo, and polls for the intent that starts
 * RecognitionResultActivity, checking its path and best match. The second builds
 * RecognitionResultActivity from a parsed JSON result and checks the first row's name and score
 * and that the photo view ends up holding an image. Both use photo(), which writes one small JPEG
 * into the cache directory.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.FishDiscernResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.util.JsonUtil;
import stubs.server.BackendServer;

/** Fish identification: the camera screen sends a photo to the discern endpoint and the result screen shows the photo and lists the species. */
@RunWith(RobolectricTestRunner.class)
public class FishRecognitionTest {

    /**
     * Writes a 32x32 bitmap filled with RGB(240, 120, 40) as a JPEG at quality 95; every call
     * overwrites the same fish.jpg.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fish.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(240, 120, 40));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void aPickedPhotoIsRecognisedAndItsResultScreenOpens() throws Exception {
        // Only the server is started here; this test does not sign a user in.
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the screen is built, so its permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.iv_photo).performClick();
        // The tap starts the picture selector; that intent is read and dropped so the next one
        // read is the result screen's.
        shadowOf(app).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        String path = photo().getPath();
        media.setRealPath(path);
        // Calls the selector's static result listener as if this one photo had been picked; the
        // real path set above must come back as the result intent's path extra.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Intent result = null;
        // Up to 100 rounds of 50 ms, about five seconds, idling the main looper each round until
        // an intent has been started.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(RecognitionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(path, result.getStringExtra("path"));
        // the stand-in names the seeded species nearest in colour first: an orange photo is a clownfish
        FishDiscernResult.ResultBean best = result.<FishDiscernResult.ResultBean>getParcelableArrayListExtra("list").get(0);
        assertEquals("Clownfish", best.getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theResultScreenShowsEachSpeciesWithItsScore() throws Exception {
        // Two results, with their scores given as strings.
        FishDiscernResult parsed = JsonUtil.fromJson("{\"data\":{\"result\":[{\"name\":\"Clownfish\",\"score\":\"0.8573\"},"
                + "{\"name\":\"Grouper\",\"score\":\"0.1\"}]}}", FishDiscernResult.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognitionResultActivity.class)
                .putParcelableArrayListExtra("list", parsed.getData().getResult()).putExtra("path", photo().getPath());
        RecognitionResultActivity screen = Robolectric.buildActivity(RecognitionResultActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // MeasureSpec 0 is UNSPECIFIED, so the list sizes itself; the layout then binds the rows
        // that fit in 480x800, without which getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_animal_name);
        TextView score = list.getChildAt(0).findViewById(R.id.tv_result);
        assertEquals("Clownfish", name.getText().toString());
        // The score string is shown as a percentage with two decimals: 0.8573 times 100 gives
        // "85.73%".
        assertEquals("85.73%", score.getText().toString());
        // the photo (a JPEG, as a camera's) shows above the list
        SimpleDraweeView photo = screen.findViewById(R.id.simpleDraweeView);
        // The test runs in NATIVE graphics mode, so the JPEG is decoded from real pixels; this
        // polls up to about five seconds until the image is set.
        for (int i = 0; i < 100 && !photo.getHierarchy().hasImage(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(photo.getHierarchy().hasImage());
    }
}
