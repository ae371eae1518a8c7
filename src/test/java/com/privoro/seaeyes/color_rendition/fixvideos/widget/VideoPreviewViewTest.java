/*
 * Checks that the video preview view measures a video and analyses its first frame, using
 * Robolectric's shadow retriever in place of a real file. The retriever is given metadata for a
 * 1920x1080 video rotated 90 degrees and 8000 ms long, plus a 16x16 first frame. The view is
 * built, given the path and a listener that captures the float array from onVideoMatrixIsComplete.
 * The test asserts the measured size and duration at once, then waits for the matrix and checks
 * it.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;

import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Collections;

import player.VideoPlayerCallbacks;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewViewTest {

    @Test
    public void videoIsMeasuredAndItsFirstFrameAnalysed() throws Exception {
        String path = "/sdcard/dive.mp4";
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // Pixels are filled row by row, with x = i % 16 and y = i / 16. Red stays at 12, green
        // rises from 70 to 133 (i / 4 tops out at 63) and blue from 100 to 131 (i / 8 tops out at
        // 31).
        for (int i = 0; i < 256; i++) frame.setPixel(i % 16, i / 16, Color.rgb(12, 70 + i / 4, 100 + i / 8));
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);

        // A one-element array lets the anonymous listener store the matrix while the local
        // variable stays final.
        final float[][] matrix = new float[1][];
        VideoPreviewView view = new VideoPreviewView(RuntimeEnvironment.getApplication());
        view.setVideoPath(Collections.singletonList(path));
        view.setIMediaCallback(new VideoPlayerCallbacks.PlayerListener() {
            public void onVideoChanged(VideoInfo info) {
            }

            public void onVideoMatrixIsComplete(String p, Bitmap bitmap, float[] m) {
                matrix[0] = m;
            }

            public void onVideoPrepared() {
            }

            public void onVideoPause() {
            }

            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

        VideoInfo info = view.getVideoInfo().get(0);
        // With a rotation of 90 the stored 1920x1080 is reported swapped: 1080 wide and 1920 high.
        assertEquals(1080, info.width);
        assertEquals(1920, info.height);
        assertEquals(8000, view.getVideoDuration());
        // Waits at most 50 rounds of 20 ms, about one second. Each round sleeps so other threads
        // can progress, then idles the main looper so anything posted to it runs.
        for (int i = 0; i < 50 && matrix[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(matrix[0]);
        // The first three matrix entries must sum to more than 1.
        assertTrue(matrix[0][0] + matrix[0][1] + matrix[0][2] > 1f);
    }
}
