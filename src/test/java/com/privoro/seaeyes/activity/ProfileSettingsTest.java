/*
 * Exercises the Mine tab, profile editing and the settings screens under Robolectric: most tests
 * sign in through AccountTest, act on a screen, then check both the screen and the rows in
 * AccountTest.server's store. The server is one static shared by the class and started once, so
 * rows a test inserts stay for later tests unless it removes them. The helpers cover the shared
 * paths: openMineTab starts the main screen with its services bound, and editRow hands a
 * sub-editor's result back to the profile screen. openFromSettings checks and opens the screen a
 * settings row starts, while shown and readsLightOnDark judge a window laid out at 360 by 640.
 */
package com.privoro.seaeyes.activity;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

import static com.privoro.seaeyes.activity.AccountTest.await;
import static com.privoro.seaeyes.activity.AccountTest.awaitStarted;
import static com.privoro.seaeyes.activity.AccountTest.prefs;
import static com.privoro.seaeyes.activity.AccountTest.signIn;
import static com.privoro.seaeyes.activity.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab, profile editing and the settings screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    /**
     * Runs once before any test here; every test reads and writes rows through the static
     * AccountTest.server set here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AccountTest.server = BackendServer.start();
    }

    /** Starts MainActivity as the launcher does after the guide, and shows its tab 4. */
    static MainActivity openMineTab() {
        prefs().setGuide(true);
        // binding MainActivity's services hands over each service's own binder, as the system would
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // create() runs each service's onCreate before onBind is asked for its binder. The
        // registrations are made before MainActivity is built, so any bind made while it starts
        // finds them.
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(com.privoro.seaeyes.service.MyMqttService.class,
                net.x52im.mobileimsdk.android.demo.service.GeniusService.class)) {
            android.content.Intent bind = new android.content.Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(type, bind).create().get().onBind(bind));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(4);
        // Idling the main looper runs work queued by the start and the tab switch, so the Mine
        // page is filled before the caller inspects it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void mineTabShowsTheSignedInUsersProfile() throws Exception {
        // The profile fields are added to the server's user row after sign-in and before the main
        // screen opens, so the Mine tab's fetch returns them.
        JsonObject user = signIn("mine@example.com");
        user.addProperty("introduction", "Night diver");
        user.addProperty("level", 2);
        user.addProperty("levelName", "Open Water");
        user.addProperty("levelScore", 120);
        user.addProperty("nextLevelScore", 300);
        MainActivity main = openMineTab();
        // The null check comes first because the view may not exist yet; the wait ends once the
        // introduction taken from the server is on screen.
        await(() -> main.findViewById(R.id.tv_introduction) != null
                && "Night diver".equals(((TextView) main.findViewById(R.id.tv_introduction)).getText().toString()));
        assertEquals("Tester", ((TextView) main.findViewById(R.id.tv_user)).getText().toString());
        // laid out as the start command's screen, the name and the counts show at the top, each count in the block that opens its list
        android.view.View decor = main.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        // Each of the four views must be at least partly visible and must end within the upper
        // half of the 640-pixel window, a bottom of 320 or less.
        for (int id : new int[]{R.id.tv_user, R.id.tv_follow_counts, R.id.tv_fans_counts, R.id.tv_praise_counts}) {
            android.graphics.Rect at = new android.graphics.Rect();
            assertTrue(main.findViewById(id).getGlobalVisibleRect(at) && at.bottom <= 320);
        }
        // text(View, int) looks the count up under its block, so each count is found inside the
        // row that opens its list. Both are 0, since no follows or fans were added for this user.
        assertEquals("0", text(main.findViewById(R.id.ll_follow), R.id.tv_follow_counts));
        assertEquals("0", text(main.findViewById(R.id.rl_fans), R.id.tv_fans_counts));
        // the user row opens the profile editor
        main.findViewById(R.id.rl_user).performClick();
        assertEquals(EditProfileActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // the level row opens the level screen with the user's level
        main.findViewById(R.id.ll_level).performClick();
        LevelActivity level = AccountTest.open(LevelActivity.class, awaitStarted());
        assertEquals("Open Water", text(level, R.id.tv_level_name));
    }

    /**
     * Lets a test's lambda act on the editor screen and throw checked exceptions, which a plain
     * Consumer could not.
     */
    interface Action<T> {
        void on(T screen) throws Exception;
    }

    /** Taps the profile row, lets its editor act as a person would, and hands the editor's result back. */
    static <T extends android.app.Activity> void editRow(EditProfileActivity profile, int row, Class<T> editor, Action<T> act) throws Exception {
        // The order matters. The started intent is taken before the editor is built from it, so
        // the editor gets the row's extras. The test then acts, and the editor must have finished.
        // Only then are its result code and data handed to the profile screen's onActivityResult,
        // which fills the row.
        profile.findViewById(row).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(editor, started.intent).setup().get();
        act.on(screen);
        assertTrue(screen.isFinishing());
        shadowOf(profile).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Two overloads read a TextView's text by id, one from an activity and one under a given view.
     * A missing id ends in a NullPointerException, and a view that is not a TextView ends in a
     * ClassCastException.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameEditIsSavedOnTheServer() throws Exception {
        JsonObject user = signIn("nick@example.com");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The title bar's right-hand action saves; editRow then asserts the editor finished and
        // passes its result back to the profile.
        editRow(profile, R.id.ll_nickname, EditNicknameActivity.class, nick -> {
            type(nick, R.id.et_nickname, "Grouper");
            nick.findViewById(R.id.m_bar_tv_right).performClick();
        });
        await(() -> "Grouper".equals(text(profile, R.id.tv_nickname)));
        assertEquals("Grouper", user.get("nickName").getAsString());
    }

    @Test
    public void introductionEditIsSavedOnTheServer() throws Exception {
        JsonObject user = signIn("intro@example.com");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        editRow(profile, R.id.ll_introduce, EditIntroduceActivity.class, intro -> {
            type(intro, R.id.et_introduce, "Wreck diving");
            intro.findViewById(R.id.m_bar_tv_right).performClick();
        });
        await(() -> "Wreck diving".equals(text(profile, R.id.tv_introduce)));
        assertEquals("Wreck diving", user.get("introduction").getAsString());
    }

    @Test
    public void sexPickIsSavedOnTheServer() throws Exception {
        JsonObject user = signIn("sex@example.com");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        editRow(profile, R.id.ll_sex, EditSexActivity.class, sex -> {
            sex.findViewById(R.id.rl_sex_women).performClick();
            sex.findViewById(R.id.m_bar_tv_right).performClick();
        });
        // The women row is expected to reach the server as sex "2". The profile row only has to be
        // non-empty, since the test does not fix its wording.
        await(() -> user.has("sex") && "2".equals(user.get("sex").getAsString()));
        await(() -> !text(profile, R.id.tv_sex).isEmpty());
    }

    @Test
    public void countryPickIsSavedOnTheServer() throws Exception {
        JsonObject user = signIn("country@example.com");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        editRow(profile, R.id.ll_country, SelectCountryActivity.class, select -> {
            androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.recycler_view);
            // The adapter must hold more than two entries before getChildAt(2), the third laid-out
            // row, is tapped; measure and layout create the row views first.
            await(() -> list.getAdapter().getItemCount() > 2);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(2).performClick();
            select.findViewById(R.id.m_bar_tv_right).performClick();
        });
        // The server row must get code US before the profile row's text is checked.
        await(() -> user.has("countryCode") && "US".equals(user.get("countryCode").getAsString()));
        await(() -> "美国".equals(text(profile, R.id.tv_country)));
        // the Mine page takes the profile from the server again, and the editor opened after it keeps the country
        user.addProperty("nickName", "Coral");
        MainActivity main = openMineTab();
        await(() -> "Coral".equals(text(main, R.id.tv_user)));
        EditProfileActivity reopened = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("美国", text(reopened, R.id.tv_country));
    }

    /** Opens the screen that the settings row starts, as the settings screen starts it. */
    static <T extends android.app.Activity> T openFromSettings(int row, Class<T> type) throws Exception {
        // Builds a fresh settings screen, taps the row, and fails at once if the started intent
        // names another class. The target is then built from that same intent, so it gets whatever
        // extras the row put there.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(row).performClick();
        android.content.Intent started = awaitStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Lays the list out in a 1000 by 1000 box so its row views exist, then returns the laid-out
     * child at that index. The index counts attached children, not adapter items, so it equals the
     * adapter position only while the first item is at the top.
     */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(position);
    }

    @Test
    public void settingsLogoutEndsTheSessionOnTheServer() throws Exception {
        JsonObject user = signIn("logout@example.com");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout).performClick();
        // The server side is waited on first; the local token and the screen are checked only
        // after the server has dropped the token.
        await(() -> !user.has("token"));
        assertEquals("", prefs().getToken());
        assertTrue(settings.isFinishing());
    }

    /** Lays the screen out as the start command's phone does, and tells whether the view shows on it. */
    static boolean shown(android.app.Activity screen, int id) {
        // EXACTLY specs force the decor to 360 by 640 whatever its views ask for. A view then
        // counts as shown only if it exists, it and all its parents are visible, and some part of
        // it lies inside the window, which getGlobalVisibleRect reports as true.
        android.view.View decor = screen.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        android.view.View view = screen.findViewById(id);
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Whether a text shows light on the dark colour behind it (its first background up the parents, else the window's). */
    static boolean readsLightOnDark(android.view.View text) {
        // behind starts as 0, which is fully transparent. The loop climbs from the text itself
        // through each parent view and stops at the first ColorDrawable background whose colour
        // has a non-zero alpha; other drawable kinds and transparent colours are passed over. If
        // none is found, behind stays 0, whose luminance is 0, so the background then counts as
        // dark.
        int behind = 0;
        for (android.view.View view = text; view != null && android.graphics.Color.alpha(behind) == 0;
             view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null) {
            if (view.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                behind = ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
            }
        }
        // Example: white text 0xFFFFFFFF has luminance 1.0, above 0.5, and a 0xFF141414 background
        // has about 0.007, below 0.1, so that pair passes. Mid grey 0xFF808080, about 0.22, would
        // fail on either side.
        return android.graphics.Color.luminance(((TextView) text).getCurrentTextColor()) > 0.5f && android.graphics.Color.luminance(behind) < 0.1f;
    }

    @Test
    public void deepSkinIsSavedOnConfirm() throws Exception {
        // Settings is opened from the Mine tab so that the main screen stays underneath and can be
        // checked after the skin change.
        MainActivity main = openMineTab();
        main.findViewById(R.id.rl_setting).performClick();
        // The controller is kept, not just the activity, so the test can later drive settings
        // through pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, awaitStarted()).setup();
        settings.get().findViewById(R.id.rl_change_skin).performClick();
        android.content.Intent asked = awaitStarted();
        ChangeSkinActivity skin = Robolectric.buildActivity(ChangeSkinActivity.class, asked).setup().get();
        skin.findViewById(R.id.rl_deep).performClick();
        skin.findViewById(R.id.m_bar_tv_right).performClick();
        assertTrue(skin.isFinishing());
        assertFalse(prefs().isSystemSkinMode());
        assertFalse(prefs().isChangeSkin());
        // settings takes the result, closes and opens afresh in the night skin
        shadowOf(settings.get()).receiveResult(asked, shadowOf(skin).getResultCode(), shadowOf(skin).getResultIntent());
        assertTrue(settings.get().isFinishing());
        // Robolectric does not end a finishing activity on its own, so the lifecycle is run down
        // here and the looper idled. Only after that is the restart's intent looked for.
        settings.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent fresh = awaitStarted();
        assertEquals(SettingActivity.class.getName(), fresh.getComponent().getClassName());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, fresh).setup().get();
        // uiMode packs several bit fields; masking with UI_MODE_NIGHT_MASK keeps only the night
        // bits, which must equal UI_MODE_NIGHT_YES.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                again.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
        // its rows' words, which have no colour of their own, read light on the dark page
        assertTrue(readsLightOnDark(((android.view.ViewGroup) ((android.view.ViewGroup) again.findViewById(R.id.rl_privacy_setting)).getChildAt(0)).getChildAt(0)));
        // the main screen below was re-skinned where it stands: its Mine page in the night colours with its words light, and the
        // community tab then shows its own page alone, with no error
        assertEquals(0xFF141414, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.ll_background_img).getBackground()).getColor());
        assertTrue(readsLightOnDark(((android.view.ViewGroup) main.findViewById(R.id.rl_setting)).getChildAt(0)));
        // shown lays the whole window out again on each call, so every check of the wait sees the
        // page after the tab switch.
        main.onTabSelect(0);
        await(() -> shown(main, R.id.ll_search));
        assertFalse(shown(main, R.id.rl_order_look));
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("频道不存在"));
    }

    @Test
    public void chineseIsShownAfterTheRestart() throws Exception {
        // The applied language must already equal SIMPLIFIED_CHINESE right after confirming,
        // before any restart runs.
        LanguageSettingActivity language = openFromSettings(R.id.rl_language_setting, LanguageSettingActivity.class);
        language.findViewById(R.id.rl_language_chinese).performClick();
        language.findViewById(R.id.m_bar_tv_right).performClick();
        assertEquals(java.util.Locale.SIMPLIFIED_CHINESE, com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage());
        // the app restarts at its launcher once the new locale is in force, and its screens then show their Chinese words
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(LauncherActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("设置", text(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.m_bar_tv_title));
    }

    @Test
    public void notificationSwitchIsSentToTheServer() throws Exception {
        JsonObject user = signIn("notify@example.com");
        NotificationSettingsActivity notify = openFromSettings(R.id.rl_notification_setting, NotificationSettingsActivity.class);
        android.widget.CompoundButton comment = notify.findViewById(R.id.sb_comment);
        // Turning the switch off before it shows on would prove nothing, so the test first waits
        // for the on state.
        await(comment::isChecked);
        // The switch is marked pressed, as during a touch, before its checked state changes.
        comment.setPressed(true);
        comment.setChecked(false);
        String userId = user.get("userId").getAsString();
        // The row is looked up by the signed-in user's id. Once the server holds any notifySwitch
        // row for that user, its commentSwitch and the local notification_comment setting must
        // both be close.
        await(() -> AccountTest.server.store.find("notifySwitch", "userId", userId) != null);
        assertEquals("close", AccountTest.server.store.find("notifySwitch", "userId", userId).get("commentSwitch").getAsString());
        assertEquals("close", prefs().getNotificationSwitch("notification_comment"));
    }

    @Test
    public void autoPlayModeIsSavedOnConfirm() throws Exception {
        AutoPlayVideoActivity autoPlay = openFromSettings(R.id.rl_auto_play, AutoPlayVideoActivity.class);
        autoPlay.findViewById(R.id.rl_wifi_and_cellular_data).performClick();
        autoPlay.findViewById(R.id.m_bar_tv_right).performClick();
        assertTrue(autoPlay.isFinishing());
        assertEquals(2, prefs().getAutoPlayVideoFlag());
    }

    @Test
    public void blacklistedUserIsTakenOffTheList() throws Exception {
        JsonObject user = signIn("blocker@example.com");
        // The blacklist row is put straight into the server's store before the screen opens, so
        // the list's fetch returns exactly that one entry.
        JsonObject row = AccountTest.server.store.insert("blacklist", new JsonObject());
        row.addProperty("userId", user.get("userId").getAsString());
        row.addProperty("blackUserId", "10002");
        PrivacySettingActivity privacy = openFromSettings(R.id.rl_privacy_setting, PrivacySettingActivity.class);
        privacy.findViewById(R.id.rl_blacklist).performClick();
        BlacklistActivity blacklist = AccountTest.open(BlacklistActivity.class, awaitStarted());
        androidx.recyclerview.widget.RecyclerView list = blacklist.findViewById(R.id.rv_bottom_follow);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        // Removing someone from the blacklist needs a confirming dialog; its positive button is
        // tapped on the latest dialog shown.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(() -> AccountTest.server.store.where("blacklist", "userId", user.get("userId").getAsString()).isEmpty());
    }

    @Test
    public void shieldedUserIsReleasedAndShieldedAgain() throws Exception {
        JsonObject user = signIn("shield@example.com");
        String userId = user.get("userId").getAsString();
        JsonObject row = AccountTest.server.store.insert("screened", new JsonObject());
        row.addProperty("userId", userId);
        row.addProperty("type", "1");
        row.addProperty("screenedId", "10002");
        PrivacySettingActivity privacy = openFromSettings(R.id.rl_privacy_setting, PrivacySettingActivity.class);
        privacy.findViewById(R.id.rl_shield).performClick();
        ShieldListActivity shield = AccountTest.open(ShieldListActivity.class, awaitStarted());
        androidx.recyclerview.widget.RecyclerView list = shield.findViewById(R.id.rv_bottom_follow);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        // released on the server, and the row shows it (the reply reached the screen)
        await(() -> AccountTest.server.store.where("screened", "userId", userId).isEmpty() && !row(list, 0).findViewById(R.id.tv_follow).isSelected());
        // Shielding again asks for confirmation first; afterwards the server must hold exactly one
        // screened row for the user again.
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(() -> AccountTest.server.store.where("screened", "userId", userId).size() == 1);
    }

    @Test
    public void newerVersionOffersTheUpdateThatDownloadsTheApk() throws Exception {
        // The version row is for device type 0 with version 99.0.0, which the test expects the app
        // to treat as newer than itself.
        JsonObject version = AccountTest.server.store.insert("appVersion", new JsonObject());
        version.addProperty("deviceType", "0");
        version.addProperty("version", "99.0.0");
        version.addProperty("explain", "Reef maps");
        version.addProperty("link", AccountTest.server.baseUrl() + "app.apk");
        try {
            AboutUsActivity about = openFromSettings(R.id.rl_about_us, AboutUsActivity.class);
            // The tap waits until the about screen's versionResult field has been filled by the
            // version reply.
            await(() -> about.versionResult != null);
            about.findViewById(R.id.rl_check_update).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The update dialog is looked up in the fragment manager by the tag it was shown
            // under; the idle above lets its fragment transaction run first.
            androidx.fragment.app.DialogFragment update = (androidx.fragment.app.DialogFragment) about.getSupportFragmentManager().findFragmentByTag("");
            assertEquals("Reef maps", text(update.requireView(), R.id.tv_version_describe));
            update.requireView().findViewById(R.id.tv_agree).performClick();
            android.content.Intent download = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(com.privoro.seaeyes.service.DownloadService.class.getName(), download.getComponent().getClassName());
            assertEquals(AccountTest.server.baseUrl() + "app.apk", download.getStringExtra("url"));
        } finally {
            // The row is removed even when an assertion fails, because the store is shared by
            // every test in the class and a leftover version would offer an update elsewhere.
            AccountTest.server.store.table("appVersion").remove(version);
        }
    }

    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        JsonObject user = signIn("feedback@example.com");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The feedback text and the contact field are both filled. After the screen finishes, the
        // stored row is found by the user's id.
        type(feedback, R.id.et_feedback, "The tide table is late");
        type(feedback, R.id.et_connect_way, "5550123");
        feedback.findViewById(R.id.tv_commit).performClick();
        await(feedback::isFinishing);
        JsonObject row = AccountTest.server.store.find("feedback", "userId", user.get("userId").getAsString());
        assertEquals("The tide table is late", row.get("content").getAsString());
    }

    @Test
    public void environmentSwitchSavesTheChoiceAndSignsOut() throws Exception {
        // SdkInitUtils.baseUrlEnabled is a static. It is saved here and put back in finally, so
        // later tests start with the same value whatever the switch did.
        boolean before = com.privoro.seaeyes.utils.SdkInitUtils.baseUrlEnabled;
        signIn("env@example.com");
        try {
            com.privoro.seaeyes.environment.EnvironmentActivity environment = Robolectric.buildActivity(com.privoro.seaeyes.environment.EnvironmentActivity.class).setup().get();
            android.widget.CompoundButton serverSwitch = environment.findViewById(R.id.sb_receive_all_notifications);
            // the screen shows the stored choice without switching or signing out
            assertEquals(prefs().isFlagEnabled(), serverSwitch.isChecked());
            assertTrue(prefs().isLogin());
            // Flipping the switch must store the new choice and sign the user out in the same
            // step, with no wait in between.
            serverSwitch.setChecked(!serverSwitch.isChecked());
            assertEquals(serverSwitch.isChecked(), prefs().isFlagEnabled());
            assertFalse(prefs().isLogin());
        } finally {
            com.privoro.seaeyes.utils.SdkInitUtils.baseUrlEnabled = before;
        }
    }

    @Test
    public void birthdayPickedOnTheWheelIsSavedOnTheServer() throws Exception {
        JsonObject user = signIn("birthday@example.com");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.ll_birthday).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.privoro.seaeyes.custom.BirthdaySelectDialog wheel = (com.privoro.seaeyes.custom.BirthdaySelectDialog)
                profile.getSupportFragmentManager().findFragmentByTag("");
        // The test expects month 4 on the wheel to be saved and shown as 5, as in 1990-5-3.
        wheel.timePicker.setSelectedDate(1990, 4, 3, false);
        wheel.requireView().findViewById(R.id.tv_save).performClick();
        await(() -> "1990-5-3".equals(text(profile, R.id.tv_birthday)));
        assertEquals("1990-5-3", user.get("birth").getAsString());
    }

    @Test
    public void guestMineTabOffersTheEmailLogin() {
        MainActivity main = openMineTab();
        // Empties the queue of started activities, so the next one read is the one the email row
        // starts, not one started while the Mine tab opened.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // The static flag is cleared before the tap; being static, it is not reset along with the
        // activity.
        app.config.AppConstants.isLoginPageShowing = false;
        main.findViewById(R.id.rl_email).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
