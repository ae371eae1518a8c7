/*
 * Runs the video editor on a 360x640 dp mdpi screen with native graphics, feeding it metadata, a
 * first frame and player info through Robolectric's media shadows, with no real video file. The
 * first test presses Beautify and waits for a balance matrix derived from the first frame to reach
 * the preview. It then checks the tab row, the frame strip and the Adjust sliders, and draws the
 * whole screen once. The second test gives a clip with only an audio track, so saving fails, and
 * checks that the saving dialog closes and Save can be tapped again.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.color_rendition.fixvideos.widget.VideoPreviewView;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The video editor: beautify puts a colour balance, computed from the video's first frame, on the preview. The player
 * is still preparing throughout: once playing, the editor's progress loop reposts itself on every turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VideoReductionActivityTest {

    @Test
    public void beautifyBalancesThePreviewFromItsFirstFrame() throws Exception {
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/dive.mp4";
        // The retriever shadow reports a width, a height and a 4000 ms duration for this path.
        // Nothing is written at the path itself.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // A 16x16 frame with red fixed at 12, green from 70 to 133 and blue from 100 to 131, both
        // rising with the pixel index, so red is the weakest channel.
        for (int i = 0; i < 256; i++) frame.setPixel(i % 16, i / 16, Color.rgb(12, 70 + i / 4, 100 + i / 8));
        ShadowMediaMetadataRetriever.addFrame(path, 0, frame);
        // A 4000 ms duration and a 3,600,000 ms preparation delay, which is one hour of virtual
        // time before the player would be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 3_600_000));
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstEditVideo(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoReductionActivity.class).putExtra("path", path);
        VideoReductionActivity screen = Robolectric.buildActivity(VideoReductionActivity.class, intent).setup().get();
        // 20 rounds of a 50 ms real sleep plus 100 ms of virtual time, 2 s on the looper, give
        // background loading time to finish before the preview is checked.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        VideoPreviewView preview = screen.findViewById(R.id.videoView);
        // Before Beautify the preview has either no balance filter or one whose matrix is null.
        assertNull(preview.getmMagicBalanceFilter() == null ? null : preview.getmMagicBalanceFilter().getMatrix());
        screen.findViewById(R.id.tv_beautify).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a new balance filter reaches the preview through its GL thread
        for (int i = 0; i < 100 && preview.getmMagicBalanceFilter() == null; i++) Thread.sleep(10);
        // The loop above waits up to about 1 s of real time. The first matrix entry must then
        // exceed 1 for this frame, whose red is low.
        float[] balance = preview.getmMagicBalanceFilter().getMatrix();
        assertNotNull(balance);
        assertTrue(balance[0] > 1f);
        // the tab row is on screen, and so is the strip of the video's frames under the preview; Adjust opens its sliders
        assertTrue(screen.findViewById(R.id.tv_adjust).getGlobalVisibleRect(new Rect()));
        ViewGroup strip = screen.findViewById(R.id.video_frames_recyclerView);
        // At least one frame view is attached to the strip and visible on screen.
        assertTrue(strip.getChildCount() > 0 && strip.getChildAt(0).getGlobalVisibleRect(new Rect()));
        screen.findViewById(R.id.tv_adjust).performClick();
        assertTrue(screen.findViewById(R.id.seekbar_brightness).isShown());
        // the screen is laid out and drawn as on a phone: its sliders place their value labels as they draw
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // Drawing the decor view into an offscreen bitmap of its own size runs the sliders'
        // drawing, which sets the iv_thumb label. Before that draw the label is not checked.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("0", ((TextView) screen.findViewById(R.id.iv_thumb)).getText().toString());
    }

    @Test
    public void aSaveThatFailsClosesItsDialogAndLetsSaveBeTappedAgain() throws Exception {
        // a clip with sound and no picture: the clipper fails on its worker thread
        String path = RuntimeEnvironment.getApplication().getCacheDir() + "/sound.mp4";
        // Only a duration is registered for this path, and the extractor gets a single AAC track
        // (44.1 kHz, stereo) of 64 zero bytes.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 3_600_000));
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstEditVideo(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoReductionActivity.class).putExtra("path", path);
        VideoReductionActivity screen = Robolectric.buildActivity(VideoReductionActivity.class, intent).setup().get();
        View save = screen.findViewById(R.id.tv_save);
        save.performClick();
        // The click must show the saving dialog at once, before any looper time passes.
        Dialog saving = ShadowDialog.getLatestDialog();
        assertTrue(saving.isShowing());
        // Up to 40 rounds, about 2 s of real time and 4 s of virtual time, stopping once the
        // failure posted back from the worker has closed the dialog.
        for (int i = 0; i < 40 && saving.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(saving.isShowing());
        // Save being enabled again shows that a failed save does not leave the button locked.
        assertTrue(save.isEnabled());
    }
}
