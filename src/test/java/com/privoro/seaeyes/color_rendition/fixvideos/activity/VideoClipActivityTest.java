/*
 * Checks that saving on the trim screen writes a new file and returns its path. An 8-byte file is
 * registered with Robolectric's media shadows as an 8-second, 640x480 AVC track whose samples are
 * those same bytes. After the right title-bar button is pressed, the test polls until the activity
 * finishes, then reads its result. The trimmed file must be in the source's directory and hold
 * exactly the source samples.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;

import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.config.AppConstants;

/** Video trimming: saving cuts the chosen range into a new file and hands its path back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {

    @Test
    public void savingWritesTheTrimmedVideoAndReturnsItsPath() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dive.mp4");
        byte[] samples = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(video.toPath(), samples);
        // Every media player reports a duration of 8000 ms and no preparation delay, whatever its
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // The extractor shadow serves the same eight bytes as the samples of one 640x480 AVC track
        // for this path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480), samples);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClipActivity.class)
                .putExtra("path", video.getPath()).putExtra(AppConstants.pageFromValue, 17);
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clip.findViewById(R.id.m_bar_tv_right).performClick();
        // Up to 60 rounds of a 50 ms real sleep followed by a main-looper idle, about 3 s in
        // total. The loop stops as soon as the screen is finishing.
        for (int i = 0; i < 60 && !clip.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The result extra "add_product_video_url" carries the path of the trimmed file.
        File trimmed = new File(shadowOf(clip).getResultIntent().getStringExtra("add_product_video_url"));
        assertEquals(video.getParentFile(), trimmed.getParentFile());
        assertArrayEquals(samples, Files.readAllBytes(trimmed.toPath()));
    }
}
