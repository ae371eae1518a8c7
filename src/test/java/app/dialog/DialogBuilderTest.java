/*
 * Robolectric tests of the dialog builder's chained setters. Each test builds a dialog on a fresh
 * activity, drives it through its views or a back press, and checks the result. The builder needs
 * a layout before build or show. Cancelability decides whether back closes the dialog, and a
 * cancel listener runs only once the main looper is idled.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A dialog built from a layout: its texts, its button callbacks and whether back closes it. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void buttonsAnswerAndTextsAreSet() {
        // A one-element array lets the lambda count clicks, because a lambda may only capture
        // effectively final locals.
        final int[] clicked = {0};
        CustomDialog dialog = DialogBuilder.create(activity).setLayoutId(R.layout.popwindow_sort)
                .setText(R.id.tv_default, "Allow")
                .setClickListener(R.id.tv_default, v -> clicked[0]++)
                .setCancelable(false)
                .show();
        TextView allow = dialog.findView(R.id.tv_default);
        assertEquals("Allow", allow.getText().toString());
        allow.performClick();
        assertEquals(1, clicked[0]);
        // With setCancelable(false), a back press leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aDialogWithoutContentIsRefused() {
        // No layout id was set, so build throws IllegalArgumentException.
        DialogBuilder.create(activity).build();
    }

    @Test
    public void cancelableDialogClosesOnBack() {
        final boolean[] cancelled = {false};
        CustomDialog dialog = DialogBuilder.create(activity).setLayoutId(R.layout.popwindow_sort)
                .setOnCancelListener(d -> cancelled[0] = true).show();
        dialog.onBackPressed();
        // Dialog cancellation sends its cancel message through the main looper, so the listener
        // runs only after the looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(cancelled[0]);
    }
}
