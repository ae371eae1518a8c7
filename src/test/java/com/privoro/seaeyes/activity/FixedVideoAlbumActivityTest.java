/*
 * Builds FixedVideoAlbumActivity on a cache-directory path that the test never writes.
 * ShadowMediaPlayer is told that any source is an 8-second clip, so the player can still prepare.
 * The play icon's intent builds VideoPreviewActivity; its Jzvd player is handed a SurfaceTexture
 * directly and polled until it is prepared and playing the same path. With the login and
 * bound-phone flags then set, Publish must start VideoClipActivity with that path.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.color_rendition.fixvideos.activity.VideoClipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.jzvd.Jzvd;

/** The corrected video: its screen opens the full-screen player on it, and publishing (signed in) sends it to trimming. */
@RunWith(RobolectricTestRunner.class)
public class FixedVideoAlbumActivityTest {

    @Test
    public void previewPlaysTheVideoAndPublishOpensTrimming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only a path string is needed; the media player shadow below answers for it.
        String path = app.getCacheDir() + "/fixed.mp4";
        // The lambda ignores the source: every clip has a duration of 8000 ms and a preparation
        // delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        Intent intent = new Intent(app, FixedVideoAlbumActivity.class).putExtra("path", path);
        FixedVideoAlbumActivity album = Robolectric.buildActivity(FixedVideoAlbumActivity.class, intent).setup().get();

        album.findViewById(R.id.icon_play).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The player screen is built from the intent the play icon started, so it gets the same
        // path extra.
        VideoPreviewActivity player = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        // the display hands the player its surface, as a phone's GPU would
        player.videoPlayer.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 640);
        // Up to 40 rounds of 50 ms, about two seconds, until the player reports prepared and the
        // media interface is playing.
        for (int i = 0; i < 40 && (player.videoPlayer.state != Jzvd.STATE_PREPARED || !player.videoPlayer.mediaInterface.isPlaying()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Jzvd.STATE_PREPARED, player.videoPlayer.state);
        assertTrue(player.videoPlayer.mediaInterface.isPlaying());
        // The data source URL must be the album's path, unchanged.
        assertEquals(path, player.videoPlayer.jzDataSource.getCurrentUrl().toString());

        // Both flags are set before Publish is tapped; the trimming screen is expected only for a
        // signed-in user with a bound phone number.
        UserPrefs.getInstance(app).setLogin(true);
        UserPrefs.getInstance(app).setBindPhoneNum(true);
        album.findViewById(R.id.tv_publish).performClick();
        Intent trim = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoClipActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(path, trim.getStringExtra("path"));
    }
}
