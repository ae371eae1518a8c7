/*
 * Drives the splash screen under Robolectric, using a small PNG written to the cache directory as
 * its image. openImageSplash writes the picture and launches the activity with extras for type 1
 * and the file's path. Each test first stores the splash settings through prefs(), because the
 * activity reads them while it is set up. The first test steps the main looper's clock to watch
 * the skip label count down and the screen finish. The second stores a link and checks that
 * tapping the details row finishes the splash and starts a web view on that link.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.privoro.seaeyes.activity.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash advertisement: an image counts down and closes, and a tap on it opens its link. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds and fully sets up the activity; setup() runs create through resume, so the duration
     * and link must already be in the preferences before this is called.
     */
    private static SplashActivity openImageSplash() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "splash.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4x4 bitmap at quality 100 is enough for the image to decode, and
            // try-with-resources closes the stream before the activity reads the file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", 1).putExtra("url", image.getPath());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void imageSplashCountsDownThenCloses() throws Exception {
        // With a duration of 3 the label starts at "Skip 3", reads "Skip 2" one second later, and
        // the screen is finishing once three seconds have passed in all.
        prefs().setSplashDuration(3);
        SplashActivity splash = openImageSplash();
        shadowOf(Looper.getMainLooper()).idle();
        // the picture fills the screen; no player and, with no link, no "View details"
        View content = splash.findViewById(android.R.id.content);
        View picture = splash.findViewById(R.id.iv_splash_pic);
        assertEquals(content.getWidth(), picture.getWidth());
        assertEquals(content.getHeight(), picture.getHeight());
        assertEquals(View.GONE, splash.findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_click_detail).getVisibility());
        assertEquals("Skip 3", ((TextView) splash.findViewById(R.id.tv_break)).getText().toString());
        // idleFor advances the paused main looper's clock and runs only the tasks due within that
        // span, so each call stands for that many elapsed milliseconds of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Skip 2", ((TextView) splash.findViewById(R.id.tv_break)).getText().toString());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnALinkSplashOpensItsPage() throws Exception {
        prefs().setSplashDuration(5);
        prefs().setSplashJumpType(3);
        prefs().setSplashJumpAddress("https://app.example/dive-week.html");
        prefs().setSplashName("Dive week");
        SplashActivity splash = openImageSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_click_detail).getVisibility());
        // performClick runs the listener synchronously, so both the finish and the started intent
        // can be checked as soon as it returns.
        splash.findViewById(R.id.ll_click_detail).performClick();
        assertTrue(splash.isFinishing());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://app.example/dive-week.html", opened.getStringExtra("url"));
    }
}
