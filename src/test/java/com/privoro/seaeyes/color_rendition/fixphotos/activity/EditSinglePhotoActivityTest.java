/*
 * Tests the single-photo editor on PNGs written to the cache dir. The activity's loadTask is run
 * directly on the test thread so that sourceBitmap is set before any control is used. filterBitmap
 * and sourceBitmap are then read as fields. One test opens the Filter panel, applies filter 1,
 * checks that the Adjust controls get room and that mean red rises by more than 40. The other
 * rotates a 48x32 image and expects 32x48.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The single-photo editor: a filter is computed from the photo's own colour matrix and brings back the red that water takes. */
@RunWith(RobolectricTestRunner.class)
public class EditSinglePhotoActivityTest {

    /**
     * Average red channel over every pixel. The sum is kept in a long, and the float division
     * keeps the fraction.
     */
    private static float meanRed(Bitmap b) {
        long sum = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) sum += Color.red(b.getPixel(x, y));
        return sum / (float) (b.getWidth() * b.getHeight());
    }

    @Test
    public void filterOneCorrectsTheColoursOfAnUnderwaterPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A 48x48 photo. Red runs from 10 to 21 (column/4), green from 60 to 154 in steps of 2 per
        // column, and blue from 90 to 184 in steps of 2 per row, so red is the weakest channel
        // everywhere.
        for (int i = 0; i < 48 * 48; i++) photo.setPixel(i % 48, i / 48, Color.rgb(10 + i % 48 / 4, 60 + i % 48 * 2, 90 + i / 48 * 2));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dive.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSinglePhotoActivity.class).putExtra("path", file.getPath());
        EditSinglePhotoActivity activity = Robolectric.buildActivity(EditSinglePhotoActivity.class, intent).setup().get();
        // Running loadTask here makes decoding synchronous. Without it, sourceBitmap could still
        // be unset when the controls and assertions use it.
        activity.loadTask.run();
        // The Filter tab is on screen, and opening it shows the list of filters in its panel.
        View filterTab = activity.findViewById(R.id.tv_filter);
        assertTrue(filterTab.getGlobalVisibleRect(new Rect()));
        filterTab.performClick();
        assertTrue(activity.findViewById(R.id.rv_photo_filters).isShown());
        // Filter 1 is applied by a direct call instead of by picking a row in rv_photo_filters.
        activity.applyGpuFilter(1);
        // Adjust shows Brightness and Contrast side by side
        activity.findViewById(R.id.tv_adjust).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Rect contrast = new Rect();
        // A visible rect with a width above zero means the contrast control was given room next to
        // brightness.
        assertTrue(activity.findViewById(R.id.tv_image_contrast).getGlobalVisibleRect(contrast) && contrast.width() > 0);
        // The source's mean red is 15.5 (10 plus the mean of column/4 over 0..11, which is 5.5),
        // so the filtered mean must exceed about 55.5.
        assertTrue(meanRed(activity.filterBitmap) > meanRed(activity.sourceBitmap) + 40);
    }

    @Test
    public void rotatingBeforeAnyFilterTurnsThePhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 48-wide, 32-high bitmap; only its size matters.
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSinglePhotoActivity.class).putExtra("path", file.getPath());
        EditSinglePhotoActivity activity = Robolectric.buildActivity(EditSinglePhotoActivity.class, intent).setup().get();
        activity.loadTask.run();
        // The Cropping tab is opened and rotate-right-90 is pressed before any filter has been
        // applied.
        activity.findViewById(R.id.tv_cropping).performClick();
        activity.findViewById(R.id.rl_rotate_right_90).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A quarter turn swaps the sides, so 48x32 becomes 32x48.
        assertTrue(activity.sourceBitmap.getWidth() == 32 && activity.sourceBitmap.getHeight() == 48);
    }
}
