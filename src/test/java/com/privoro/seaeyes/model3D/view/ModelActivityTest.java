/*
 * Builds the 3D model screen from an intent carrying uri, type and backgroundColor extras. It
 * checks what the screen derived from each extra, that the GL surface sits first in the content
 * layout, and that the back button finishes the screen.
 */
package com.privoro.seaeyes.model3D.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import loader.EmptyModelLoader;

/** The 3D model screen takes its model, type and background from the extras and puts the GL view under its controls. */
@RunWith(RobolectricTestRunner.class)
public class ModelActivityTest {

    @Test
    public void extrasSetUpTheModelViewBehindTheControls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelActivity.class)
                .putExtra("uri", "file:///sdcard/fish.obj").putExtra("type", "2").putExtra("backgroundColor", "0.5 0.5 x 1");
        ModelActivity screen = Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
        assertEquals("file:///sdcard/fish.obj", screen.getUri().toString());
        assertFalse(screen.getLoader() instanceof EmptyModelLoader);
        assertEquals(2, screen.getModelType());
        // The unparsable third part is expected to end up as 0, so "0.5 0.5 x 1" gives 0.5, 0.5,
        // 0, 1.
        assertArrayEquals(new float[]{0.5f, 0.5f, 0f, 1f}, screen.getBackgroundColor(), 0f);
        // Being child 0, the surface is drawn beneath the content layout's later children, the
        // controls.
        assertSame(screen.getSurfaceView(), ((ViewGroup) screen.findViewById(R.id.layout_content)).getChildAt(0));
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
