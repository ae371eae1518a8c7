/*
 * Checks that the trim screen fills its frame strip from frames supplied by the metadata retriever
 * shadow. Frames are registered every 100 ms across the 4000 ms video. The player's one-hour
 * preparation delay keeps it from becoming ready during the test. The screen is started through
 * resume, and the test polls the strip's adapter until it holds items.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.privoro.seaeyes.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The trim screen lays a strip of the video's frames under its range bar (the player is still preparing). */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {

    @Test
    public void theFrameStripFillsWithTheVideosFrames() throws Exception {
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/dive.mp4";
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        for (int ms = 0; ms <= 4000; ms += 100) {
            // addFrame takes microseconds, so ms * 1000 maps each 100 ms step to its frame time.
            // That gives 41 frames, from 0 to 4000 ms inclusive.
            ShadowMediaMetadataRetriever.addFrame(path, ms * 1000L, Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 3_600_000));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class).putExtra("path", path);
        // Built through create, start and resume only, without the postCreate and visible steps
        // that setup() would add.
        VideoTrimActivity screen = Robolectric.buildActivity(VideoTrimActivity.class, intent).create().start().resume().get();
        RecyclerView strip = screen.findViewById(R.id.video_frames_recyclerView);
        // Up to 40 rounds of a 50 ms real sleep plus 100 ms of virtual time, stopping as soon as
        // the adapter has any item.
        for (int i = 0; i < 40 && strip.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(strip.getAdapter().getItemCount() > 0);
    }
}
