/*
 * Robolectric tests of TitleBar, which TitleBarBuilder builds into a FrameLayout serving as the
 * activity's content view. They check the title text and that the left button finishes the
 * activity unless a back listener is set. They also check that the right text and icon share one
 * click listener, and that setVisible and setRightVisible switch views between VISIBLE and GONE.
 */
package app.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.dalvevel.core.R;

/** The title bar a screen builds: its title, the back button, the right action and hiding it. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Fields initialise in declaration order, so activity already exists when this container takes
     * it as its context.
     */
    private final FrameLayout container = new FrameLayout(activity);

    private TitleBar build(TitleBarBuilder builder) {
        // The container becomes the screen's content before the bar is built into it.
        activity.setContentView(container);
        return builder.build();
    }

    @Test
    public void backFinishesTheScreenUnlessTheScreenTakesTheClick() {
        TitleBar bar = build(new TitleBarBuilder(activity, container).setTitle("Dive log"));
        assertEquals("Dive log", ((TextView) bar.findView(R.id.m_bar_tv_title)).getText().toString());
        // With no back listener set, the left button finishes the activity.
        bar.findView(R.id.m_bar_iv_left).performClick();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first one is already finishing.
        Activity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(other);
        other.setContentView(box);
        final int[] clicks = {0};
        TitleBar own = new TitleBarBuilder(other, box).build();
        // A back listener replaces the default finish: the click reaches the listener and the
        // activity keeps running.
        own.setOnBackClickListener(v -> clicks[0]++);
        own.findView(R.id.m_bar_iv_left).performClick();
        assertEquals(1, clicks[0]);
        assertFalse(other.isFinishing());
    }

    @Test
    public void rightActionAnswersOnTextAndIcon() {
        final int[] clicks = {0};
        TitleBar bar = build(new TitleBarBuilder(activity, container).setRightText("Save")
                .setRightClickListener(v -> clicks[0]++));
        assertEquals("Save", bar.getRightText());
        bar.findView(R.id.m_bar_tv_right).performClick();
        bar.findView(R.id.ib_right).performClick();
        // The text view and the image button both call the same right listener, once each.
        assertEquals(2, clicks[0]);

        bar.setRightVisible(false);
        // GONE, unlike INVISIBLE, means the hidden action takes up no space.
        assertEquals(View.GONE, bar.findView(R.id.m_bar_tv_right).getVisibility());
    }

    @Test
    public void screensWithTheirOwnHeaderHideTheBar() {
        TitleBar bar = build(new TitleBarBuilder(activity, container));
        bar.setVisible(false);
        assertEquals(View.GONE, bar.findView(R.id.title_root).getVisibility());
        bar.setVisible(true);
        assertEquals(View.VISIBLE, bar.findView(R.id.title_root).getVisibility());
    }
}
