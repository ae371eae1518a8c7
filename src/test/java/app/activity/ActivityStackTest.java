/*
 * Builds two real activities with Robolectric, registers both in one ActivityStack and checks that
 * finishing by class touches only the matching activity, while hasOtherActivity follows the
 * stack's entries rather than their finishing state.
 */
package app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that close earlier steps of a flow, such as the e-mail change steps, by their class. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class StepOne extends AppCompatActivity {
    }

    public static class StepTwo extends AppCompatActivity {
    }

    @Test
    public void finishingAStepClosesOnlyThatScreen() {
        ActivityStack stack = new ActivityStack();
        Activity one = Robolectric.buildActivity(StepOne.class).setup().get();
        Activity two = Robolectric.buildActivity(StepTwo.class).setup().get();
        stack.addActivity(one);
        stack.addActivity(two);

        stack.finishActivity(StepOne.class);
        assertTrue(one.isFinishing());
        assertFalse(two.isFinishing());

        // The finished activity still counts here, because finishActivity leaves it in the stack;
        // only removeActivity below takes it out.
        assertTrue(stack.hasOtherActivity(StepTwo.class));
        stack.removeActivity(one);
        assertFalse(stack.hasOtherActivity(StepTwo.class));
    }
}
