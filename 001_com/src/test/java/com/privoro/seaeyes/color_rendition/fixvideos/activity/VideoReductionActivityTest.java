package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaFormat;
import android.os.Looper;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FixedVideoAlbumActivity;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoReductionActivityTest {

    @Test
    public void beautifiedVideoIsSavedAndShown() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dive.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 256; i++) frame.setPixel(i % 16, i / 16, Color.rgb(12, 70 + i / 4, 100 + i / 8));
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480), new byte[]{1, 2, 3, 4});

        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstEditVideo(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoReductionActivity.class).putExtra("path", path);
        VideoReductionActivity screen = Robolectric.buildActivity(VideoReductionActivity.class, intent).create().start().resume().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screen.findViewById(R.id.tv_beautify).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_save).performClick();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(FixedVideoAlbumActivity.class.getName(), next.getComponent().getClassName());
    }
}
