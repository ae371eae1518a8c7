/*
 * Hosts a JS-bridge WebView that shows the page named by the "url" intent extra and closes with an
 * agree or decline result. initViewListeners must assign progressBar and webView before onInitData
 * configures the settings, loads the page, ties load progress to the bar and registers the
 * "btnAgreeClick" bridge handler. The page answers through that handler: a decline finishes the
 * activity without a result, and an agree finishes it with RESULT_OK. Back presses, from the
 * device or the title bar, step back through web history before the activity closes.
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
import com.privoro.seaeyes.utils.UserPrefs;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import app.titlebar.TitleBar;

public class OriginalWebViewActivity extends AppActivity {
    public String TAG = this.getClass().getSimpleName();

    public ProgressBar progressBar;
    public BridgeWebView webView;

    public static final int REQUEST_CODE = 77;
    public String url;
    public String userId;


    /**
     * Registers the bridge handler the page calls with its answer. "NO" is tested first, so data
     * such as "YES,NO" finishes without a result, and finishing without setResult gives the caller
     * RESULT_CANCELED. Data containing neither word leaves the activity open.
     */
    public final void registerAgreeHandler() {
        // Handle button click evnet
        webView.registerHandler("btnAgreeClick", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler(String data, CallBackFunction function) data=" + data);
                if (data.contains("NO")) {
                    finish();
                } else if (data.contains("YES")) {
                    //set result
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The default handler receives bridge messages sent without a handler name. This plain
        // chrome client is replaced by the progress-reporting one set further down.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient());
        // Clearing cached files here, together with LOAD_NO_CACHE below, makes each open fetch the
        // page from the network rather than from a stored copy.
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        //关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);//设置webView的加载方式，是否和view一样大小
        webSettings.setDatabaseEnabled(true);//设置是否启用数据库存储API权限
        /** js相关 **/
        webSettings.setDomStorageEnabled(true);//是否开启本地DOM存储

        //可以使用javascript
        webSettings.setJavaScriptEnabled(true);
        //可以允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS是否可以打开新的窗口
        //不开多窗口，新窗口的链接在本页打开
        webSettings.setSupportMultipleWindows(false);
        webSettings.setTextZoom(100);// webView可以设置文字缩放的大小
        //禁止混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        url = getIntent().getStringExtra("url");
        // userId is read only for the log line below.
        userId = UserPrefs.getInstance(this).getUserId();
        Log.i(TAG, "initData(Bundle savedInstanceState) userId=" + userId + " url=" + url);
        webView.loadUrl(url);

        // Progress 100 hides the bar; any lower value, for example 40, shows the bar and sets it
        // to 40, so a later reload makes the bar reappear.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 加载完成后隐藏进度条
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        registerAgreeHandler();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initViewListeners(View rootView) {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_h);
        webView = (BridgeWebView) findViewById(R.id.webView);
    }

    /**
     * Falls back to finish when webView is null, which is the case if back is pressed before
     * initViewListeners has assigned it.
     */
    @Override
    public void onBackPressed() {
        if (webView == null) {
            finish();
            return;
        }
        // 判断页面是否可以后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 先创建并销毁一个WebView
        WebView webView = new WebView(this);
        webView.destroy();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getString(R.string.label_original_content));
        // The title bar back button reuses onBackPressed, so it also walks web history before
        // closing.
        popup.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
