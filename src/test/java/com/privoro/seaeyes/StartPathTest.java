package com.privoro.seaeyes;

import android.content.Intent;
import android.os.Looper;

import com.privoro.seaeyes.activity.GuideActivity;
import com.privoro.seaeyes.activity.LauncherActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privoro.seaeyes.fragment.CommunityFragment;
import com.privoro.seaeyes.fragment.DiveFragment;
import com.privoro.seaeyes.fragment.MessageFragment;
import com.privoro.seaeyes.fragment.MineFragment;
import com.privoro.seaeyes.fragment.ToolsFragment;
import com.privoro.seaeyes.service.MyMqttService;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the launcher waits 2000 ms, then opens the guide on a first run and the main screen once the guide was seen;
 * the main screen asks for the privacy agreement, then loads the Recommended feed and shows its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * The clock moves in two steps so the test can check both sides of the launcher's delay. At
     * 1900 ms nothing has been started yet. By 2100 ms the launcher is finishing and its next
     * activity is queued. idleFor advances the looper clock, so posts the launcher delays run only
     * once their time is reached.
     */
    private Intent launchAndWait() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(launcher.get().isFinishing());
        // peekNextStartedActivity above leaves the queue as it is, while this call removes the
        // intent it returns, so the caller receives the launcher's started intent exactly once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheGuideThenTheGuideOpensMain() {
        Intent next = launchAndWait();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the launcher's own intent. The assertion right after setup shows
        // that opening the guide already stores the guide-seen flag, which the second test instead
        // sets by hand.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertTrue(UserPrefs.getInstance(guide).isGuide());
        guide.findViewById(R.id.vg_welcome);
        // The guide's click handler is called directly with a null view. The next started activity
        // must then be the main screen.
        guide.onClick(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainOnceTheGuideWasSeen() {
        // Setting the flag before the launcher runs selects the branch that skips the guide.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        Intent next = launchAndWait();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainShowsEachTabsFragmentOnceThePrivacyPolicyIsAgreed() throws Exception {
        stubs.server.BackendServer.start();
        // binding MyMqttService hands over the service's own binder, as the system would
        Intent mqtt = new Intent(RuntimeEnvironment.getApplication(), MyMqttService.class);
        // This registers the MQTT intent's binder for bindService, so when MainActivity binds the
        // service it receives the binder of a real MyMqttService created here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy agreement is the latest dialog once setup returns. Its positive button is
        // what lets the feed load.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // once agreed, the Recommended feed loads
        for (int i = 0; i < 100 && !shows(main.getWindow().getDecorView(), "Staghorn coral is spawning"); i++) {
            // Each round sleeps 20 ms so the network thread can reply, then advances the looper 50
            // ms. A hundred rounds cap the wait at about 2 s of real time before the assertion
            // below fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(shows(main.getWindow().getDecorView(), "Staghorn coral is spawning"));
        ViewGroup tabs = main.findViewById(R.id.tabbar);
        Class<?>[] expected = {CommunityFragment.class, DiveFragment.class, ToolsFragment.class, MessageFragment.class, MineFragment.class};
        // Tabs are clicked from the last to the first, so every click, including the first tab's,
        // moves away from the tab clicked just before it.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            // Only fragments in the tab container count. If several are visible, the last one
            // listed wins; if none is visible, shown stays null and the check below throws.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.fl_container) shown = f;
            }
            assertEquals(expected[i], shown.getClass());
        }
    }

    @Test
    public void mainStartedAgainWithoutTheSplashListOpensOnceAgreed() {
        // a login, sign-up or account deletion starts the main screen with CLEAR_TOP and no splash list
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setAgreePrivacy(true);
        Intent mqtt = new Intent(RuntimeEnvironment.getApplication(), MyMqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        // The privacy flag is already stored, so no agreement dialog appears. The test checks that
        // a CLEAR_TOP start with no splash list does not make the screen finish itself.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(!Robolectric.buildActivity(MainActivity.class, again).setup().get().isFinishing());
    }

    @Test
    public void mainFetchesTheWordListWhenItsVersionIsNewerThanTheStoredList() throws Exception {
        stubs.server.BackendServer.start();
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setAgreePrivacy(true);
        // an app update offered earlier left its version code, which says nothing of the word list (version 1 here)
        prefs.setLastSavedRemoteVersionCode(100);
        Intent mqtt = new Intent(RuntimeEnvironment.getApplication(), MyMqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MyMqttService.class, mqtt).create().get().onBind(mqtt));
        // setup alone must start the word-list check, since nothing is tapped afterwards.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stored app version code of 100 must not be read as the word list's version. The loop
        // therefore waits until the local list version reaches 1, polling the same way as the feed
        // test.
        for (int i = 0; i < 100 && prefs.getLocalSensitiveWordVersionCode() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, prefs.getLocalSensitiveWordVersionCode());
    }

    /**
     * This is a depth-first search of the view tree. contentEquals compares characters, so styled
     * or spanned text still matches. The loop condition stops at leaf views.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void levelUpDialogShowsTheLevelsPictureAndNameAndClosesOnItsButton() {
        // A plain FragmentActivity hosts the dialog, so none of the app's own screens take part.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.privoro.seaeyes.custom.LevelUpDialog dialog = new com.privoro.seaeyes.custom.LevelUpDialog(3, "Advanced");
        dialog.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View view = dialog.requireView();
        // The view is drawn once onto a 360 by 640 ARGB canvas before its picture and texts are
        // checked.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(((android.widget.ImageView) view.findViewById(R.id.iv_level)).getDrawable().getIntrinsicWidth() > 0);
        assertEquals("Advanced", ((android.widget.TextView) view.findViewById(R.id.tv_level_name)).getText().toString());
        android.widget.TextView ok = view.findViewById(R.id.tv_confirm);
        assertEquals(host.getString(R.string.S0009), ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getDialog returning null means the fragment was dismissed and released its dialog.
        assertNull(dialog.getDialog());
    }
}
