/*
 * Tests the full-screen previews and the share poster. The photo preview's page label and its
 * result position are checked, and the global image loader is replaced to record which URL a
 * picture loads from. The video preview is opened from the publish screen, and its control removes
 * the chosen video. The poster's popup must hold a QR bitmap. Sticky EventBus events are cleared
 * before each test, because these screens read a photo list from them.
 */
package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PosterActivity;
import com.privoro.seaeyes.activity.PublishVideoTopicActivity;
import com.privoro.seaeyes.activity.VideoPreviewActivity;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.PageNavigator;

import app.image.ImageLoaderHelper;
import app.image.glide.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen previews of a post's photos and video, and the share poster. */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewTest extends MallTestBase {

    @Before
    public void noPhotosHandedOver() {
        // the screens take a sticky list of photos when one was handed over
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void thePhotoPreviewPagesThroughThePicturesAndHandsBackThePageShown() {
        Activity detail = host();
        // The list is opened at index 1 of three photos.
        PageNavigator.openPhotoPreview(detail, 1, new ArrayList<>(Arrays.asList("photo/manta.jpg", "photo/coral.jpg", "photo/turtle.jpg")));
        PhotoPreviewActivity preview = next(PhotoPreviewActivity.class);
        TextView page = preview.findViewById(R.id.tv_page_size);
        // The label is the position plus one over the count, so index 1 of 3 shows "2/3".
        assertEquals("2/3", page.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager_photo)).setCurrentItem(2);
        // Moving the pager to index 2 must update the label right away, without waiting.
        assertEquals("3/3", page.getText().toString());
        preview.finish();
        // After finish, the result carries the current index 2 under "position"; the default of -1
        // would reveal a missing extra.
        assertEquals(2, shadowOf(preview).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void anUploadedPictureWhoseNameHoldsACommonWordLoadsFromTheServer() {
        ArrayList<String> loaded = new ArrayList<>();
        // The anonymous subclass records each URL instead of loading it, so the test can see
        // exactly what the preview asked for.
        ImageLoaderHelper.setLoader(new GlideImageLoader() {
            @Override
            public void loadImageWithOptions(Context context, ImageView view, String url, int defaultImgId) {
                loaded.add(url);
            }
        });
        try {
            // as the server names an upload: photo/<n>-<the file's name>
            PageNavigator.openPhotoPreview(host(), 0, new ArrayList<>(Arrays.asList("photo/7-data.jpg")));
            next(PhotoPreviewActivity.class);
            // Exactly one load is expected, and its URL is the relative path passed through
            // AppUtil.toFullUrl.
            assertEquals(Arrays.asList(AppUtil.toFullUrl("photo/7-data.jpg")), loaded);
        } finally {
            // Resetting in finally puts a plain GlideImageLoader back for later tests, even when
            // the assertion fails.
            ImageLoaderHelper.setLoader(new GlideImageLoader());
        }
    }

    @Test
    public void theVideoPreviewOfTheVideoBeingPublishedCanRemoveIt() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A real four-byte file is written, so the path handed to the publish screen points at an
        // existing file.
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        // as the trimming screen hands the video on
        Intent intent = new Intent(host(), PublishVideoTopicActivity.class).putExtra("path", video.getPath());
        // The publish screen is built with setup() and held directly, because the preview's result
        // is later delivered to this very instance.
        PublishVideoTopicActivity publish = Robolectric.buildActivity(PublishVideoTopicActivity.class, intent).setup().get();
        tap(publish, R.id.icon_play);
        VideoPreviewActivity preview = next(VideoPreviewActivity.class);
        TextView remove = preview.findViewById(R.id.tv_control);
        // The control of this preview shows string S0236, the remove action.
        assertEquals(preview.getString(R.string.S0236), remove.getText().toString());
        tap(remove);
        // The shared helper from CommunityPublishTest delivers the preview's result back to the
        // publish screen.
        CommunityPublishTest.returnResult(publish, preview);
        // After removal the path is empty and the video placeholder is visible again.
        assertEquals("", publish.videoPath);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.iv_video_holder).getVisibility());
    }

    @Test
    public void aPosterJoinsThePhotoWithAQrCodeOfTheSharedPage() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PageNavigator.openPoster(host(), photo, 0, "http://127.0.0.1/share?id=1002");
        PosterActivity poster = next(PosterActivity.class);
        // The poster shows its content in a PopupWindow, which is fetched from the application's
        // shadow once one appears.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ImageView qrCode = popup.getContentView().findViewById(R.id.iv_qr_code);
        assertNotNull(((BitmapDrawable) qrCode.getDrawable()).getBitmap());
        // The share URL passed in is kept unchanged on the activity.
        assertEquals("http://127.0.0.1/share?id=1002", poster.shareUrl);
    }
}
