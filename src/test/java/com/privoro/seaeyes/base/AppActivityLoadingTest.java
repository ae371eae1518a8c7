/*
 * Exercises the loading dialog that AppActivity and BaseFragment share, using two minimal
 * subclasses. Each test opens the dialog with showProgressDialog, passing a message, a flag and a
 * timeout in milliseconds. It then either calls onSuccess2 as an answered request would, or lets
 * virtual time pass, and checks when the dialog closes. The last test checks that a closed dialog
 * on an earlier, destroyed screen does not stop a fragment on a later screen from showing its own.
 */
package com.privoro.seaeyes.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.titlebar.TitleBar;

/** The loading dialog of every screen: shown on a request, closed 500 ms after its answer or after its timeout. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityLoadingTest {

    /**
     * The smallest AppActivity the tests can build: a bare FrameLayout as content and an
     * attachPopup that does nothing.
     */
    public static class Screen extends AppActivity {
        @Override
        public Object getContentLayout() {
            return new FrameLayout(this);
        }

        @Override
        public void attachPopup(TitleBar popup) {
        }
    }

    /**
     * The fragment counterpart, whose content is a bare FrameLayout made from its context.
     */
    public static class Pane extends BaseFragment {
        @Override
        public Object getContentLayout() {
            return new FrameLayout(getContext());
        }
    }

    @Test
    public void answerClosesTheDialogHalfASecondLater() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showProgressDialog("loading", true, 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screen.onSuccess2("any/url", "{}");
        // 400 ms after the answer is still inside the 500 ms close delay, so the dialog must still
        // show. Another 200 ms brings the total to 600 ms, past the delay.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAnswerTheTimeoutClosesIt() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showProgressDialog("loading", true, 2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a 2000 ms timeout the close happens 500 ms later, at 2500 ms. So the dialog is
        // still open at 2400 ms and closed at 2600 ms.
        ShadowLooper.idleMainLooper(2400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPaneShowsItsTimedDialogAfterAnEarlierScreenWithOneWasClosed() {
        ActivityController<Screen> earlier = Robolectric.buildActivity(Screen.class).setup();
        // progressMode 1 on the earlier screen and loadingType 1 on the pane select the modes
        // under test. The earlier dialog is answered and given 600 ms (more than 500) to close
        // before its screen is destroyed.
        earlier.get().progressMode = 1;
        earlier.get().showProgressDialog("loading", true, 30000);
        earlier.get().onSuccess2("any/url", "{}");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        earlier.pause().stop().destroy();

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Pane pane = new Pane();
        pane.loadingType = 1;
        // commitNow attaches the pane synchronously, so it has a host activity when
        // showProgressDialog is called.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pane).commitNow();
        pane.showProgressDialog("loading", true, 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
