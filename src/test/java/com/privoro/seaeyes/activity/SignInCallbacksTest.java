/*
 * Checks that third-party sign-in through WeChat, Weibo and Facebook leaves no session. The tests
 * tap the login and account-security screens and feed WeChat replies straight to
 * WXEntryActivity.onResp. They then read the outcome from toasts, dialogs, started intents and the
 * stored token. texts and latestToast flatten a toast's or a dialog's view tree into one string,
 * so a check can look for a resource string inside it.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.RegisterActivity;
import com.privoro.seaeyes.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

import static com.privoro.seaeyes.activity.AccountTest.await;
import static com.privoro.seaeyes.activity.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party sign-in: no WeChat, Weibo or Facebook account can sign in here; each answers as a user who cancels. */
@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksTest {

    /**
     * Runs once before any test here, storing the server in the static AccountTest.server field.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AccountTest.server = BackendServer.start();
    }

    /** All texts of a view tree, joined. */
    static String texts(View view) {
        // A TextView, and so any subclass such as a Button, is a leaf: its text plus "|" is
        // returned at once. Groups join their children depth first, so TextViews A and B give
        // A|B|, and any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view is read through texts; one without a view falls back to the
        // text the shadow recorded.
        return toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void weiboAndFacebookSignInAnswerAsCancelled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_user_check).performClick();
        login.findViewById(R.id.iv_sina).performClick();
        assertTrue(latestToast().contains(login.getString(R.string.S0505)));
        // Clearing the recorded toasts means the Facebook check can only read a toast shown after
        // this point, not the Weibo one.
        ShadowToast.reset();
        login.findViewById(R.id.iv_facebook).performClick();
        assertTrue(latestToast().contains(login.getString(R.string.S0505)));
        assertEquals("", prefs().getToken());
    }

    @Test
    public void weChatIsNotInstalledAndItsCallbackCodeIsRefusedByTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_user_check).performClick();
        login.findViewById(R.id.iv_we_chat).performClick();
        // With WeChat not installed, tapping its icon shows a dialog whose text includes the
        // install_wechat string.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(login.getString(R.string.install_wechat)));

        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The reply is handed over directly, as WeChat would after the user cancels; the entry
        // screen must close and nothing may be started.
        cancelled.onResp(cancel);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A register screen is built first, so the intent the entry forwards can be delivered to
        // it by newIntent, as to a screen already open.
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wechat-code";
        entry.onResp(granted);
        android.content.Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("wechat-code", back.getStringExtra("code"));
        // newIntent hands the code to the open register screen. The server's refusal then appears
        // in a dialog, and no token may be stored.
        register.newIntent(back);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第三方登录不可用"));
        assertEquals("", prefs().getToken());
    }

    @Test
    public void accountSecurityUnbindsWeChatAndWeiboBindingAnswersAsCancelled() throws Exception {
        // The WeChat name is set on the server's user row and in local prefs before the security
        // screen opens.
        com.google.gson.JsonObject user = AccountTest.signIn("bound-wechat@example.com");
        user.addProperty("wxName", "Reef WeChat");
        prefs().setWeChatNickName("Reef WeChat");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.rl_sina).performClick();
        assertTrue(latestToast().contains(security.getString(R.string.S0505)));
        security.findViewById(R.id.rl_we_chat).performClick();
        // Unbinding needs the confirming dialog's positive button; the server must then drop
        // wxName from the user row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(() -> !user.has("wxName"));
    }
}
