package com.privoro.seaeyes.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own account's screens against the backend stand-in: login, register, passwords, bindings, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by every test in the class. startServer sets it once, before the first test runs.
     */
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    /** Lets the main looper run until the condition holds (replies come on the network thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition first, so a condition that already holds returns without
        // sleeping. Otherwise the round asserts that fewer than 500 rounds have passed, sleeps 10
        // ms and runs the due main-looper tasks. A condition that never holds fails with "timed
        // out" after about 5 s.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent awaitStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it pulled. getNextStartedActivity
        // removes that intent from the queue, so successive calls step through a flow's screens in
        // the order they were started.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The text is set directly, without key events; text watchers on the view still run.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static UserPrefs prefs() {
        return UserPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A stand-in user of its own for each test (the stand-in's store lives as long as the JVM). */
    static JsonObject user(String email) {
        // insert supplies the id, and the userId is 20000 plus that id, so id 7 gives "20007". The
        // password "pass1234" is the one later tests type as the old or current password.
        JsonObject user = server.store.insert("user", new JsonObject());
        user.addProperty("userId", String.valueOf(20000 + user.get("id").getAsLong()));
        user.addProperty("email", email);
        user.addProperty("nickName", "Tester");
        user.addProperty("password", "pass1234");
        return user;
    }

    /** Signs a new stand-in user in, as a login would leave the preferences. */
    static JsonObject signIn(String email) {
        JsonObject user = user(email);
        user.addProperty("token", "token-" + user.get("userId").getAsString());
        prefs().saveLoginInfo(email, "", "", user.get("userId").getAsString(), user.get("token").getAsString(), "", true);
        return user;
    }

    static String code(String table, String field, String value) throws InterruptedException {
        await(() -> server.store.find(table, field, value) != null);
        return server.store.find(table, field, value).get("code").getAsString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The sex list, open while the new account's screen is re-created (turned), closes instead of crashing the screen. */
    @Test
    public void theSexListClosesWhenTheScreenIsRecreated() throws Exception {
        // The controller is kept because the checks below read the fragments through it again
        // after the screen is recreated.
        org.robolectric.android.controller.ActivityController<com.privoro.seaeyes.account.CreateAccountActivity> setUp =
                Robolectric.buildActivity(com.privoro.seaeyes.account.CreateAccountActivity.class).setup();
        setUp.get().findViewById(R.id.rl_sex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setUp.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.privoro.seaeyes.custom.SelectSexDialog));
        com.privoro.seaeyes.account.CreateAccountActivity before = setUp.get();
        before.recreate();
        // Recreation runs through the main looper, so await keeps running it until the old
        // instance is destroyed, and only then are the fragments checked.
        await(before::isDestroyed);
        assertTrue(setUp.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.privoro.seaeyes.custom.SelectSexDialog));
    }

    @Test
    public void emailLoginSavesTheTokenAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, "diver@example.com");
        type(login, R.id.et_password, "diver123");
        // the password shows as dots until the eye is tapped
        assertTrue(((TextView) login.findViewById(R.id.et_password)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // This tap ticks the terms box. Without it a login sends nothing, as the next test checks.
        login.findViewById(R.id.iv_user_check).performClick();
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        JsonObject user = server.store.find("user", "email", "diver@example.com");
        assertEquals(user.get("token").getAsString(), prefs().getToken());
        assertEquals("10001", prefs().getUserId());
        // the token signs the user in; the password is not kept on the phone
        assertEquals("", prefs().getPassword());
    }

    @Test
    public void loginWithoutAgreeingToTheTermsSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, user("untick@example.com").get("email").getAsString());
        type(login, R.id.et_password, "pass1234");
        login.findViewById(R.id.bt_login).performClick();
        // Nothing is awaited here because the point is that no request arrives. A fixed 300 ms
        // wait followed by one idle gives any stray request and its reply time to land before the
        // checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs().getToken());
        assertFalse(server.store.find("user", "email", "untick@example.com").has("token"));
    }

    @Test
    public void phoneLoginWithTheSentCodeCreatesTheAccountThenAsksForItsSetUp() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(phone, R.id.et_phone, "5550100");
        phone.findViewById(R.id.iv_user_check).performClick();
        phone.findViewById(R.id.btn_login).performClick();
        // The first screen started is code entry. Its code is then read from the store's smsCode
        // row for the number.
        Intent getCode = awaitStarted();
        assertEquals(GetCodeActivity.class.getName(), getCode.getComponent().getClassName());
        GetCodeActivity codeScreen = open(GetCodeActivity.class, getCode);
        ((com.privoro.seaeyes.custom.VerificationCodeView) codeScreen.findViewById(R.id.verification_code))
                .editText.setText(code("smsCode", "mobile", "5550100"));
        // Before this, the store had no user with that number. The login creates one and carries
        // on to the account set-up screen.
        assertEquals(com.privoro.seaeyes.account.CreateAccountActivity.class.getName(), awaitStarted().getComponent().getClassName());
        JsonObject user = server.store.find("user", "mobile", "5550100");
        assertEquals(user.get("token").getAsString(), prefs().getToken());
    }

    @Test
    public void registerLogsInAndTheSetUpSavesTheNickname() throws Exception {
        com.privoro.seaeyes.account.RegisterActivity register = Robolectric.buildActivity(com.privoro.seaeyes.account.RegisterActivity.class).setup().get();
        type(register, R.id.et_email, "newdiver@example.com");
        type(register, R.id.et_password, "newdiver123");
        register.findViewById(R.id.iv_user_check).performClick();
        register.findViewById(R.id.bt_register).performClick();
        Intent create = awaitStarted();
        assertEquals(com.privoro.seaeyes.account.CreateAccountActivity.class.getName(), create.getComponent().getClassName());
        com.privoro.seaeyes.account.CreateAccountActivity setUp = open(com.privoro.seaeyes.account.CreateAccountActivity.class, create);
        // The create button starts disabled. It is tapped only after the nickname is typed and the
        // photo's upload has finished.
        assertFalse(setUp.findViewById(R.id.bt_create_account).isEnabled());
        type(setUp, R.id.et_nick_name, "Manta");
        // a photo from the album, as its crop screen hands it back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        setUp.findViewById(R.id.iv_photo).performClick();
        // Row 1 of the photo dialog's list is taken, which is the album.
        pickRow(setUp, 1);
        // An 8 by 8 JPEG written to the cache directory plays the part of the cropped image.
        File file = new File(setUp.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia photo = new LocalMedia();
        photo.setCutPath(file.getPath());
        // The picker's static result listener is called with that cut path, as the crop screen
        // would call it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo));
        JsonObject user = server.store.find("user", "email", "newdiver@example.com");
        await(() -> user.has("avatar") && !user.get("avatar").getAsString().isEmpty());
        setUp.findViewById(R.id.bt_create_account).performClick();
        await(setUp::isFinishing);
        assertEquals("Manta", user.get("nickName").getAsString());
        // the Mine tab shows the photo that the app keeps for it (opening the main screen here leaves the IM set up for later tests)
        assertEquals(user.get("avatar").getAsString(), UserPrefs.getInstance(setUp).getAvatar());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        JsonObject user = user("forgot@example.com");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_email, "forgot@example.com");
        forget.findViewById(R.id.bt_next).performClick();
        Intent retrieve = awaitStarted();
        RetrievePasswordActivity screen = open(RetrievePasswordActivity.class, retrieve);
        // The reset code is read from the store's emailCode row for the address typed above.
        type(screen, R.id.et_verification_code, code("emailCode", "email", "forgot@example.com"));
        type(screen, R.id.et_new_password, "forgot4567");
        screen.findViewById(R.id.bt_next).performClick();
        await(screen::isFinishing);
        assertEquals("forgot4567", user.get("password").getAsString());
        assertEquals("", prefs().getPassword());
    }

    @Test
    public void signedInUserChangesThePassword() throws Exception {
        JsonObject user = signIn("modify@example.com");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // This matches the password that user() gave the account.
        type(modify, R.id.et_old_password, "pass1234");
        type(modify, R.id.et_new_password, "pass4567");
        modify.findViewById(R.id.bt_login).performClick();
        await(modify::isFinishing);
        assertEquals("pass4567", user.get("password").getAsString());
    }

    @Test
    public void forgottenOldPasswordOpensTheResetByCode() throws Exception {
        JsonObject user = signIn("reset@example.com");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The forgotten-password link opens the reset-by-code screen instead of changing the
        // password directly.
        modify.findViewById(R.id.tv_forget_password).performClick();
        Intent reset = awaitStarted();
        ResetPasswordActivity screen = open(ResetPasswordActivity.class, reset);
        type(screen, R.id.et_verification_code, code("emailCode", "email", "reset@example.com"));
        type(screen, R.id.et_new_password, "pass7890");
        screen.findViewById(R.id.btn_complete).performClick();
        await(screen::isFinishing);
        assertEquals("pass7890", user.get("password").getAsString());
    }

    @Test
    public void accountSecurityBindsAnEmailWithItsCode() throws Exception {
        JsonObject user = signIn("bind@example.com");
        // The email is cleared in both the store and the preferences so that the security screen
        // offers to bind one.
        user.remove("email");
        prefs().setEmail("");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals(user.get("userId").getAsString(), ((TextView) security.findViewById(R.id.tv_userId)).getText().toString());
        security.findViewById(R.id.rl_email).performClick();
        Intent check = awaitStarted();
        BindEmailCheckEmailActivity checkScreen = open(BindEmailCheckEmailActivity.class, check);
        type(checkScreen, R.id.et_email, "bound@example.com");
        // This tap sends the code to the new address and opens the code-and-password screen.
        checkScreen.findViewById(R.id.tv_verification).performClick();
        BindEmailVerifyCodePasswordActivity bind = open(BindEmailVerifyCodePasswordActivity.class, awaitStarted());
        type(bind, R.id.et_verification_code, code("emailCode", "email", "bound@example.com"));
        type(bind, R.id.et_password, "bound7777");
        bind.findViewById(R.id.tv_verification).performClick();
        await(bind::isFinishing);
        assertEquals("bound@example.com", user.get("email").getAsString());
        assertEquals("bound@example.com", prefs().getEmail());
    }

    @Test
    public void logoffStartsTheCoolingOffAndSignsOut() throws Exception {
        JsonObject user = signIn("logoff@example.com");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        logout.findViewById(R.id.tv_log_off).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirmation dialog is the latest dialog. Confirming it signs out and reopens the
        // main screen.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(user.has("logoffTime"));
        assertEquals("", prefs().getToken());
    }

    @Test
    public void boundPhoneNumberIsChangedWithTheTextedCodes() throws Exception {
        JsonObject user = signIn("phone@example.com");
        // The old number is set in both the store and the preferences, because the flow first
        // texts a code to it.
        user.addProperty("mobile", "5550198");
        prefs().setPhone("5550198");
        BindPhoneNumberActivity bound = Robolectric.buildActivity(BindPhoneNumberActivity.class).setup().get();
        bound.findViewById(R.id.btn_change).performClick();
        InputCodeActivity oldCode = open(InputCodeActivity.class, awaitStarted());
        ((com.privoro.seaeyes.custom.VerificationCodeView) oldCode.findViewById(R.id.verification_code))
                .editText.setText(code("smsCode", "mobile", "5550198"));
        // A correct code for the old number leads to the form for the new one. A second code, sent
        // to the new number, then completes the change.
        BindPhoneNumberActivity form = open(BindPhoneNumberActivity.class, awaitStarted());
        type(form, R.id.et_phone_number, "5550199");
        form.findViewById(R.id.btn_get).performClick();
        InputCodeActivity newCode = open(InputCodeActivity.class, awaitStarted());
        ((com.privoro.seaeyes.custom.VerificationCodeView) newCode.findViewById(R.id.verification_code))
                .editText.setText(code("smsCode", "mobile", "5550199"));
        BindPhoneNumberActivity fresh = open(BindPhoneNumberActivity.class, awaitStarted());
        assertEquals("5550199", user.get("mobile").getAsString());
        // Only the end of the shown number is checked, after a space, since the text begins with
        // something other than the number.
        assertTrue(((TextView) fresh.findViewById(R.id.tv_phone)).getText().toString().endsWith(" 5550199"));
        // every screen of the flow closes: Back from the fresh screen leads to where the change began
        assertTrue(bound.isFinishing() && oldCode.isFinishing() && form.isFinishing() && newCode.isFinishing());
    }

    @Test
    public void verifiedEmailIsChangedAfterBothAddressesAreProven() throws Exception {
        JsonObject user = signIn("change@example.com");
        prefs().setEmail("change@example.com");
        // With the email and the status "1" in the preferences, the start screen takes the path
        // that proves the old address first and the new one second.
        prefs().setEmailStatus("1");
        EmailVerificationOrChangeActivity start = Robolectric.buildActivity(EmailVerificationOrChangeActivity.class).setup().get();
        start.findViewById(R.id.tv_change_email).performClick();
        ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity oldAddress = open(ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class, awaitStarted());
        type(oldAddress, R.id.et_verification_code, code("emailCode", "email", "change@example.com"));
        oldAddress.findViewById(R.id.tv_verification).performClick();
        ChangeEmailInputNewEmailActivity newEmail = open(ChangeEmailInputNewEmailActivity.class, awaitStarted());
        type(newEmail, R.id.et_email, "changed@example.com");
        newEmail.findViewById(R.id.tv_verification).performClick();
        ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity newAddress = open(ChangeEmailAlreadyVerifiedSendEmailVerifyCodeActivity.class, awaitStarted());
        type(newAddress, R.id.et_verification_code, code("emailCode", "email", "changed@example.com"));
        newAddress.findViewById(R.id.tv_verification).performClick();
        // The new address reaches the preferences only after the second code is accepted, so
        // waiting on it covers the whole flow.
        await(() -> "changed@example.com".equals(prefs().getEmail()));
        assertEquals("changed@example.com", user.get("email").getAsString());
        // every screen of the flow closes, the second code screen too: the user is back where the change began
        assertTrue(oldAddress.isFinishing() && newEmail.isFinishing() && newAddress.isFinishing());
        // The screen where the change began stays open, so it is where Back leads.
        assertFalse(start.isFinishing());
    }

    @Test
    public void unverifiedEmailChangeAsksForThePasswordFirst() throws Exception {
        signIn("unverified@example.com");
        ChangeEmailNotVerificationInputPasswordVerifyActivity password = Robolectric.buildActivity(ChangeEmailNotVerificationInputPasswordVerifyActivity.class).setup().get();
        type(password, R.id.et_password, "wrong1234");
        password.findViewById(R.id.tv_verification).performClick();
        // As with the terms box, a wrong password must start nothing. A fixed wait then an idle
        // lets any reply arrive before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(password, R.id.et_password, "pass1234");
        password.findViewById(R.id.tv_verification).performClick();
        assertEquals(ChangeEmailInputNewEmailActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Taps that row of the list in the dialog fragment that the screen shows last. */
    static void pickRow(androidx.fragment.app.FragmentActivity screen, int row) {
        // The first idle lets the tapped row's dialog fragment be added. The last DialogFragment
        // in the manager's list is taken as the one shown.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment dialog = null;
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof androidx.fragment.app.DialogFragment) dialog = shown;
        }
        androidx.recyclerview.widget.RecyclerView list = ((androidx.fragment.app.DialogFragment) dialog).requireDialog().findViewById(R.id.recycler_view);
        // A measure spec of 0 is UNSPECIFIED with size 0. Together with a 1000 by 1000 layout,
        // this lets the RecyclerView create child views, which would otherwise be missing because
        // the test does no real layout pass. The row index counts laid-out children, so it must
        // fall within the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountSetUpPicksTheSexAndTheCountryFromTheirLists() throws Exception {
        signIn("setup@example.com");
        com.privoro.seaeyes.account.CreateAccountActivity setUp = Robolectric.buildActivity(com.privoro.seaeyes.account.CreateAccountActivity.class).setup().get();
        await(() -> !setUp.countryList.isEmpty());
        setUp.findViewById(R.id.rl_sex).performClick();
        pickRow(setUp, 0);
        assertEquals(setUp.getString(R.string.S0071), ((TextView) setUp.findViewById(R.id.tv_sex)).getText().toString());
        setUp.findViewById(R.id.rl_country).performClick();
        pickRow(setUp, 0);
        // The expected label is the first row of the store's country table. The locale decides
        // whether its English name field or its other name field is used.
        String first = server.store.table("country").get(0).get(com.privoro.seaeyes.utils.AppUtil.isEnglishLocale() ? "countryEnglish" : "countryName").getAsString();
        assertEquals(first, ((TextView) setUp.findViewById(R.id.tv_country)).getText().toString());
    }

    @Test
    public void countryFilterReturnsTheTappedMatch() throws Exception {
        SelectCountryFilterActivity filter = Robolectric.buildActivity(SelectCountryFilterActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = filter.findViewById(R.id.recycler_view);
        // The filter is typed only after the full list has loaded with more than one row, so the
        // drop to one row really shows filtering.
        await(() -> list.getAdapter().getItemCount() > 1);
        type(filter, R.id.et_search, "Japan");
        list.measure(0, 0);
        // The list is laid out again after filtering, so child 0 is the matching row.
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(filter.isFinishing());
        // The tapped country's area code goes back to the caller in the result intent, and the
        // screen finishes.
        assertEquals("81", shadowOf(filter).getResultIntent().getStringExtra("areaCode"));
    }

    @Test
    public void loginDuringTheCoolingOffOffersToCancelTheLogoff() throws Exception {
        JsonObject user = user("cooling@example.com");
        // A set logoffTime on the stored user makes the login ask whether to keep the account
        // instead of going straight in.
        user.addProperty("logoffTime", "2026-12-01 10:00");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, "cooling@example.com");
        type(login, R.id.et_password, "pass1234");
        login.findViewById(R.id.iv_user_check).performClick();
        login.findViewById(R.id.bt_login).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // keeping the account goes on with the login
        await(() -> !user.has("logoffTime") && user.get("token").getAsString().equals(prefs().getToken()));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // by phone: keeping the account logs in again with the same code
        JsonObject phoneUser = user("coolphone@example.com");
        phoneUser.addProperty("mobile", "5550123");
        phoneUser.addProperty("logoffTime", "2026-12-02 09:30");
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(phone, R.id.et_phone, "5550123");
        phone.findViewById(R.id.iv_user_check).performClick();
        phone.findViewById(R.id.btn_login).performClick();
        GetCodeActivity codeScreen = open(GetCodeActivity.class, awaitStarted());
        ((com.privoro.seaeyes.custom.VerificationCodeView) codeScreen.findViewById(R.id.verification_code))
                .editText.setText(code("smsCode", "mobile", "5550123"));
        // This waits until the latest dialog has a title view. The title must be S0547 filled in
        // with the user's stored logoffTime.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(codeScreen.getString(R.string.S0547, "2026-12-02 09:30"), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        await(() -> !phoneUser.has("logoffTime") && phoneUser.get("token").getAsString().equals(prefs().getToken()));
        Intent back = awaitStarted();
        assertEquals(PhoneLoginActivity.class.getName(), back.getComponent().getClassName());
        // Keeping the account goes back to the phone login screen with the flags set to exactly
        // CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void passwordRulesAreCheckedBeforeAnythingIsSent() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // An invalid address is rejected before any code is requested; the check below finds no
        // emailCode row for it.
        type(forget, R.id.et_email, "not-an-email");
        forget.findViewById(R.id.bt_next).performClick();
        JsonObject user = signIn("rules@example.com");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.et_old_password, "pass1234");
        // Two new passwords are tried: one of seven characters, then one equal to the old
        // password. Neither may change the stored password or finish the screen.
        type(modify, R.id.et_new_password, "short12");
        modify.findViewById(R.id.bt_login).performClick();
        type(modify, R.id.et_new_password, "pass1234");
        modify.findViewById(R.id.bt_login).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, server.store.find("emailCode", "email", "not-an-email"));
        assertEquals("pass1234", user.get("password").getAsString());
        assertFalse(modify.isFinishing());
        // No screen was started by any of the rejected attempts.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }
}
