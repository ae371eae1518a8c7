/*
 * Runs the batch photo editor on generated PNGs under native graphics, so bitmap decoding and
 * pixel values are real. The main test beautifies two photos and sends one through the single
 * editor and back. It then saves, follows the started intent into the album screen and compares
 * the first tile with the corrected bitmap in the sticky PhotoPreviewBeanEvent. The idle helper
 * mixes real sleeps with virtual main-looper time because the editors work on other threads. The
 * second test passes one path that does not exist and expects the pager to keep the readable
 * photo.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedAlbumActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The batch editor: beautify puts filter 1 on every photo, and save shows the corrected photos in the album screen's tiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditMultiPhotosActivityTest {

    /**
     * Writes a 24x24 PNG to the cache dir and returns its path. Red stays low, from 12 to 19
     * (column/3). Green climbs from 70 to 116 across the columns, and blue starts at the given
     * value and rises by one per row, which gives a strong blue-green cast.
     */
    private static String photo(String name, int blue) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 24 * 24; i++) bitmap.setPixel(i % 24, i / 24, Color.rgb(12 + i % 24 / 3, 70 + i % 24 * 2, blue + i / 24));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Each 50 ms step sleeps for real, so background threads can progress, then advances the main
     * looper 50 ms so their posted results run. For example, idle(1000) is 20 steps, and idle(70)
     * rounds up to two steps.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void beautifiedPhotosAreSavedAndShownInTheAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, so no permission request gets in the way of
        // loading or saving.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.png", 100));
        paths.add(photo("b.png", 140));
        Intent intent = new Intent(app, EditMultiPhotosActivity.class).putStringArrayListExtra("mImagesList", paths);
        EditMultiPhotosActivity editor = Robolectric.buildActivity(EditMultiPhotosActivity.class, intent).setup().get();
        idle(1000);
        // The Filter tab must open a panel titled "Filter". Cancel closes the panel again before
        // Beautify is pressed.
        editor.findViewById(R.id.tv_filter).performClick();
        assertEquals("Filter", ((TextView) editor.findViewById(R.id.tv_control_title)).getText().toString());
        editor.findViewById(R.id.tv_cancel).performClick();
        editor.findViewById(R.id.tv_beautify).performClick();
        idle(700);
        // the pencil opens one photo in the single editor, whose Save hands the edit back instead of saving it
        editor.findViewById(R.id.iv_photo_edit).performClick();
        Intent single = shadowOf(app).getNextStartedActivity();
        assertEquals(EditSinglePhotoActivity.class.getName(), single.getComponent().getClassName());
        EditSinglePhotoActivity singleEditor = Robolectric.buildActivity(EditSinglePhotoActivity.class, single).setup().get();
        idle(1000);
        singleEditor.findViewById(R.id.tv_save).performClick();
        idle(2000);
        assertTrue(singleEditor.isFinishing());
        // Null here also means that the album intent checked later can only come from the batch
        // editor's own Save.
        assertNull(shadowOf(app).getNextStartedActivity());
        editor.findViewById(R.id.tv_save).performClick();
        // Saving both photos runs off the main thread, and 4000 ms of steps gives it time to
        // finish before the started intent is read.
        idle(4000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FixedAlbumActivity.class.getName(), next.getComponent().getClassName());
        FixedAlbumActivity album = Robolectric.buildActivity(FixedAlbumActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = album.findViewById(R.id.ll_container);
        // Two photos give three children in ll_container. The test fixes that count but not what
        // the third child is.
        assertEquals(3, grid.getChildCount());
        Bitmap corrected = EventBus.getDefault().getStickyEvent(PhotoPreviewBeanEvent.class).getBitmapList().get(0).getBitmap();
        // At pixel (12, 12) the source red is 12 + 12/3 = 16. The corrected red must exceed 12 + 4
        // + 30 = 46, so filter 1 raised red by more than 30.
        assertTrue(Color.red(corrected.getPixel(12, 12)) > 12 + 4 + 30);
        // the first tile shows the saved photo, not the grey placeholder
        idle(1000);
        Bitmap tile = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        // The tile and the saved photo are compared at their centres, channel by channel within
        // 20, because the tile's bitmap need not have the saved photo's size.
        int seen = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2), saved = corrected.getPixel(12, 12);
        assertEquals(Color.red(saved), Color.red(seen), 20);
        assertEquals(Color.green(saved), Color.green(seen), 20);
        assertEquals(Color.blue(saved), Color.blue(seen), 20);
    }

    @Test
    public void aMissingPhotoLeavesTheOthersInThePager() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // gone.png is never written, so this first path names no file.
        paths.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());
        paths.add(photo("c.png", 120));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMultiPhotosActivity.class).putStringArrayListExtra("mImagesList", paths);
        EditMultiPhotosActivity editor = Robolectric.buildActivity(EditMultiPhotosActivity.class, intent).setup().get();
        idle(1000);
        // Only c.png can be read, so the pager holds one page instead of two.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) editor.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }
}
