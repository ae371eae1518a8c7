/*
 * Hosts an invite page in a JS-bridge WebView and routes messages from the page to native actions.
 * onCreate builds and destroys a throwaway WebView before super.onCreate. onInitData then
 * configures the settings and loads the page from the "url" extra with the signed-in user's id
 * appended. It also shows load progress, sets up the Weibo SDK and registers the
 * "callAndroidMethod" handler. That handler either opens the native share dialog or loads the
 * rules page matching the locale. Back presses walk the WebView history before the activity
 * finishes.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.ShareDialogUtil;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import app.titlebar.TitleBar;

public class InviteFriendWebViewActivity extends AppActivity {

    public BridgeWebView webView;
    public ProgressBar progressBar;

    public String logTag = this.getClass().getSimpleName();
    public String userId;
    public String url;

    /**
     * Created in initWeiboSdk and passed to the share dialog, so the bridge handlers depend on
     * onInitData having run.
     */
    public IWBAPI weiboApi;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_invite_friend;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViewListeners(View view) {
        progressBar = findViewById(R.id.progress_bar_h);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        webView.setDefaultHandler(new DefaultHandler());//传统的设置DefaultHandler方式
        WebChromeClient wvcc = new WebChromeClient();
        webView.setWebChromeClient(wvcc);
        // Clearing the cache and using LOAD_NO_CACHE makes the page load from the network each
        // time.
        webView.clearCache(true);
        WebSettings setting = webView.getSettings();
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLoadWithOverviewMode(true);
        setting.setDatabaseEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        //支持打开新窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setSupportMultipleWindows(false);
        //设置页面文本大小
        setting.setTextZoom(100);
        //不允许在https页面中加载http资源
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        url = getIntent().getStringExtra("url");
        userId = UserPrefs.getInstance(InviteFriendWebViewActivity.this).getUserId();
        Log.i(logTag, "initData(Bundle savedInstanceState) userId=" + userId
                + " url=" + url);
        // The user id is joined with "?", so the extra is expected to be a URL without its own
        // query string.
        webView.loadUrl(url + "?userId=" + userId);
        // Replaces the plain WebChromeClient set above, so only this one is active. The bar hides
        // at 100 and otherwise shows the current value, for example 40.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // Weibo is set up before the handler is registered, because the handler passes weiboApi to
        // the share dialog.
        initWeiboSdk();
        registerCallAndroidHandler();
    }

    public final void registerAgreementHandler() {
        url = "file:///android_asset/originalWorkReleaseAgreement.html";
        webView.loadUrl(url);
        webView.registerHandler("btnAgreeClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(logTag, "handler(String data, CallBackFunction function) data=" + data);
                if (!data.contains("NO")) {
                    if (data.contains("YES")) {
                    }
                }
            }
        });
    }

    public final void registerRulesHandler() {
        webView.registerHandler("openActivityRulesFromAndroid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(logTag, "handler(String data, CallBackFunction function) data=" + data);
                webView.loadUrl("https://app.example/static/files/yaoqing/rules.html");
            }
        });
    }

    /**
     * Dispatches on substrings of the message. "inviteFriends" is checked first, so a message
     * containing both keys opens the share dialog. Messages matching neither key are ignored.
     */
    public final void registerCallAndroidHandler() {
        webView.registerHandler("callAndroidMethod", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(logTag, "handler(String data, CallBackFunction function) data=" + data);
                if (data.contains("inviteFriends")) {
                    ShareDialogUtil.showInviteDialog(InviteFriendWebViewActivity.this, InviteFriendWebViewActivity.this.getWindow(), weiboApi);
                } else if (data.contains("activityRules")) {
                    String url;
                    // The English rules page is chosen only when AppUtil.isEnglishLocale is true;
                    // otherwise the Chinese page is loaded in the same WebView.
                    if (AppUtil.isEnglishLocale()) {
                        url = "https://app.example/static/files/yaoqing/rules_en.html";
                    } else {
                        url = "https://app.example/static/files/yaoqing/rules.html";
                    }
                    webView.loadUrl(url);
                }
            }
        });
    }


    public final void emptyHook() {
    }

    public final void registerInviteHandler() {
        // Any message on this handler opens the share dialog, whatever its data.
        webView.registerHandler("inviteFriendsFromAndroid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(logTag, "handler(String data, CallBackFunction function) data=" + data);
                ShareDialogUtil.showInviteDialog(InviteFriendWebViewActivity.this, getWindow(), weiboApi);
            }
        });

    }

    /**
     * 初始化微博sdk
     */
    public final void initWeiboSdk() {

        final String SINA_APP_KEY = "YOUR_WEIBO_APP_KEY";
        final String REDIRECT_URL = "http://app.example/wbcallback.html";
        final String SCOPE = ""; // 应用申请的高级权限
        // The app key and redirect address are wrapped in AuthInfo and registered on a newly
        // created API instance.
        AuthInfo authInfo = new AuthInfo(this, SINA_APP_KEY, REDIRECT_URL, SCOPE);
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //在super.oncreate之前调用
        new WebView(this).destroy();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_invite_politely));
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button goes through onBackPressed, so it also steps back through the
                // page history first.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the WebView was never bound, the activity finishes straight away instead of
        // dereferencing null.
        if (webView == null) {
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }
}
