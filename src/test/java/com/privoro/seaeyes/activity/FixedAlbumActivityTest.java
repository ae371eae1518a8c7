/*
 * Both tests give the photos to the screens through a sticky EventBus event posted before the
 * activity is built, so the screen still gets it when it subscribes. twoPhotos writes a red and a
 * blue 16x16 JPEG into the cache and wraps each as a bean with its bitmap, path and file Uri. The
 * album test checks the tile grid, the position passed to the preview and the content Uris in the
 * share intent. The preview test checks the page counter as the pager moves and that Share opens a
 * popup.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewSharePosterActivity;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The corrected photos: the album lays them out as tiles, a tile opens the share preview at that photo, and Share hands
 * the photos to other apps through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedAlbumActivityTest {

    /**
     * Each call rewrites fixed0.jpg and fixed1.jpg, so both tests see the same two photos.
     */
    private static PhotoPreviewBeanEvent twoPhotos() throws Exception {
        ArrayList<PhotoPreviewBeanEvent.BitmapBean> beans = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fixed" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            beans.add(new PhotoPreviewBeanEvent.BitmapBean(bitmap, file.getPath(), Uri.fromFile(file)));
        }
        return new PhotoPreviewBeanEvent(beans);
    }

    @Test
    public void tilesOpenTheSharePreviewAtTheirPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Posted as sticky because the album subscribes only while it is being built, after this
        // post.
        EventBus.getDefault().postSticky(twoPhotos());
        FixedAlbumActivity album = Robolectric.buildActivity(FixedAlbumActivity.class).setup().get();
        // Idling the main looper runs the work posted while the screen was built, so the tiles are
        // in place before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = album.findViewById(R.id.ll_container);
        // Three children for two photos; child 2 opens the preview at position 1, so child indices
        // run one ahead of photo positions.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(2).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPreviewSharePosterActivity.class.getName(), preview.getComponent().getClassName());
        // The default of -1 would show the position extra was missing.
        assertEquals(1, preview.getIntExtra("currentPosition", -1));
        album.findViewById(R.id.tv_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT is the send intent carrying both photos.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> photos = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, photos.size());
        // The scheme is content even though twoPhotos built file Uris, so the photos reach other
        // apps through the file provider.
        assertEquals("content", photos.get(0).getScheme());
    }

    @Test
    public void thePreviewFollowsSwipesAndSharesThePhotoOnScreen() throws Exception {
        EventBus.getDefault().postSticky(twoPhotos());
        // Position 1 is the second of two photos, so the counter reads position plus one over the
        // count: "2/2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewSharePosterActivity.class).putExtra("currentPosition", 1);
        PhotoPreviewSharePosterActivity preview = Robolectric.buildActivity(PhotoPreviewSharePosterActivity.class, intent).setup().get();
        TextView page = preview.findViewById(R.id.tv_page_size);
        assertEquals("2/2", page.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager_photo)).setCurrentItem(0);
        // Moving the pager updates the counter at once, with no looper idle in between.
        assertEquals("1/2", page.getText().toString());
        preview.findViewById(R.id.tv_share).performClick();
        // Share on the preview opens a popup window rather than starting an activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
