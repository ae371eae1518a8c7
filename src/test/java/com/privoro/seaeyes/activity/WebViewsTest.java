/*
 * Exercises the app's web-view screens under Robolectric against a local backend started once for
 * the class. Each test builds a screen and acts on it by a click, a direct call to the
 * WebViewClient, or a JavaScript bridge method called on the web view. openNext then takes the
 * next intent the application started and launches it as the expected activity. Checks read the
 * shadow WebView's last loaded URL or evaluated script, an activity's finishing state and its
 * result code.
 */
package com.privoro.seaeyes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlConstants;
import stubs.server.BackendServer;

import static com.privoro.seaeyes.activity.AccountTest.await;
import static com.privoro.seaeyes.activity.AccountTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web views: agreement pages, PDF hand-off, the original-content statement, the invite page and the JS test page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept in AccountTest's static field, which this class also reads for
        // baseUrl.
        AccountTest.server = BackendServer.start();
    }

    /**
     * Pops the next intent the application started, asserts its component class, and builds the
     * activity from that intent so its extras reach onCreate; if nothing was started, next is null
     * and the test fails there.
     */
    private static <T extends Activity> T openNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void userAgreementLoadsInTheWebViewAndItsPdfLinkOpensThePdfViewer() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.rl_user_agreement).performClick();
        WebViewActivity web = openNext(WebViewActivity.class);
        // The expected URL depends on the locale, so the assertion chooses between the English and
        // the default constant the same way.
        assertEquals(AppUtil.isEnglishLocale() ? UrlConstants.userAgreementEnUrl : UrlConstants.userAgreementUrl,
                shadowOf(web.webView).getLastLoadedUrl());
        String pdf = AccountTest.server.baseUrl() + "oss/file/missing-manual.pdf";
        // Calling shouldOverrideUrlLoading directly stands for the page navigating to a PDF; true
        // means the web view does not load it, and the PDF viewer is started instead.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, pdf));
        PdfViewerActivity viewer = openNext(PdfViewerActivity.class);
        // The viewer gets the exact PDF address, which here names a file the server does not have.
        assertEquals(pdf, viewer.url);
        // the stand-in has no such file: the download fails and the spinner goes
        await(() -> viewer.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void originalContentStatementReturnsTheAgreement() {
        // as PageNavigator.openOriginalWebView opens it (that call drops taps less than a second apart)
        OriginalWebViewActivity statement = Robolectric.buildActivity(OriginalWebViewActivity.class,
                new Intent().putExtra("url", UrlConstants.testUrl)).setup().get();
        assertEquals(UrlConstants.testUrl, shadowOf(statement.webView).getLastLoadedUrl());
        // Invokes the page bridge's btnAgreeClick handler with the argument YES and callback id
        // cb0; the main looper is then idled so whatever the handler queued has run before the
        // finish and RESULT_OK are checked.
        statement.webView.call("btnAgreeClick", "YES", "cb0");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(statement).getResultCode());
    }

    @Test
    public void invitePageCarriesTheUserAndOpensTheRules() throws Exception {
        String userId = signIn("invite@example.com").get("userId").getAsString();
        // the Mine tab shows the row as the start config says, and the row opens the config's link
        androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.privoro.seaeyes.fragment.MineFragment mine = new com.privoro.seaeyes.fragment.MineFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // entranceLink is filled once the start config arrives, so waiting for it keeps the row
        // from being clicked before its link is known.
        await(() -> mine.entranceLink != null);
        View row = mine.requireView().findViewById(R.id.rl_invite_earn_points);
        assertTrue(row.isShown());
        // lastClickTime is a static shared by all screens, so it is zeroed to keep a recent click
        // from an earlier test from swallowing this one.
        AppUtil.lastClickTime = 0;
        row.performClick();
        InviteFriendWebViewActivity invite = openNext(InviteFriendWebViewActivity.class);
        // The invite page is the server base plus static/invite.html, with the signed-in user's id
        // as the userId query parameter.
        assertEquals(AccountTest.server.baseUrl() + "static/invite.html?userId=" + userId, shadowOf(invite.webView).getLastLoadedUrl());
        // Calling callAndroidMethod with activityRules makes the page load its rules, in English
        // or the default language as the locale decides.
        invite.webView.call("callAndroidMethod", "activityRules", "cb0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppUtil.isEnglishLocale() ? "https://app.example/static/files/yaoqing/rules_en.html"
                : "https://app.example/static/files/yaoqing/rules.html", shadowOf(invite.webView).getLastLoadedUrl());
    }

    @Test
    public void testPageGetsTheTypedTextAndIsGivenTheBridge() {
        HtmlTestActivity page = Robolectric.buildActivity(HtmlTestActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/js_17_android_webview.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidWebView") != null);
        AccountTest.type(page, R.id.input_et, "hi");
        ViewGroup form = (ViewGroup) page.findViewById(R.id.input_et).getParent();
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
        // The evaluated script passes a fixed prefix followed by the typed text to
        // showInfoFromJava.
        assertEquals("javascript:showInfoFromJava(\"在java中调用js代码 hi\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
