/*
 * Shows a web page given by the "url" extra inside a ProgressWebView. initViewListeners adds the
 * ProgressWebView to the container and takes its WebView; onInitData then configures that WebView,
 * loads the URL and installs the clients, so it depends on initViewListeners having run first. The
 * WebViewClient sends PDF links to a viewer, selected app schemes to other apps and mailto links
 * to email, and loads every other URL in place. The title from attachPopup is shared with the PDF
 * viewer, and back navigation walks the WebView history before closing.
 */
package com.privoro.seaeyes.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.titlebar.TitleBar;
import app.util.StringUtils2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.ProgressWebView;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;

public class WebViewActivity extends AppActivity {
    public FrameLayout webContainer;
    public ProgressWebView progressWebView;
    public WebView webView;
    public String title;
    public String currentUrl;
    public String activityTag = this.getClass().getSimpleName();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_article_details;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        WebSettings mWebSettings = webView.getSettings();
        // The cache is cleared and caching is turned off, so each load fetches fresh content.
        webView.clearCache(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        // JavaScript may open windows, but multiple windows are not supported, so the page is not
        // given new WebViews for them.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setSupportMultipleWindows(false);
        currentUrl = getIntent().getStringExtra("url");
        Log.i(activityTag, "url=" + currentUrl);
        webView.loadUrl(currentUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The bar is hidden only at 100 percent; any lower value shows it and updates its
                // progress.
                if (i == 100) {
                    progressWebView.getProgressbar().setVisibility(View.GONE);
                } else {
                    progressWebView.getProgressbar().setVisibility(View.VISIBLE);
                    progressWebView.getProgressbar().setProgress(i);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
                Log.i(activityTag, "shouldOverrideUrlLoading() 11 url=" + str);
                try {
                    // PDF links open in the app's viewer with the current page title. Returning
                    // true stops the WebView from loading them itself.
                    if (str.endsWith(".pdf")) {
                        PageNavigator.openPdfViewer(WebViewActivity.this, str,title);
                        return true;
                    } else if (str.startsWith("weixin://")
                            || str.startsWith("alipays://")
                            || str.startsWith("tel:")
                            || str.startsWith("dianping://")) {
                        // These schemes are handed to whatever app handles them. If none exists,
                        // startActivity throws, and the catch below swallows the error so nothing
                        // happens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                        startActivity(intent);
                        return true;
                    } else if (str.startsWith("mailto:")) {
                        String email = str.replaceFirst("mailto:", "").trim();
                        AppUtil.sendEmailWithSubject(WebViewActivity.this, "", "", email);
                        return true;
                    } else {
                        // Other URLs are loaded explicitly into the same view, and true is
                        // returned because the load was handled here.
                        webView2.loadUrl(str);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Log.i(activityTag, "onPageStarted url=" + currentUrl + " s=" + s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Log.i(activityTag, "onPageFinished url=" + currentUrl + " s=" + s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                Log.i(activityTag, "onLoadResource url=" + currentUrl + " s=" + s);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViewListeners(View v) {
        webContainer = findViewById(R.id.fl_webView);
        progressWebView = new ProgressWebView(this);
        progressWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView(progressWebView);
        webView = progressWebView.getWebView();
    }

    @Override
    public void onBackPressed() {
        // System back steps back through page history and closes the screen only when there is
        // none left or no WebView exists.
        if (webView == null) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A WebView is constructed and destroyed at once, before the base onCreate runs.
        new WebView(this).destroy();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title is read here, and the PDF handler reuses it later.
        title = getAgreementText(getIntent().getStringExtra("title"));
        Log.i(activityTag, "test0715---initTitle(DefTitleBar titleBar) titleValue=" + title);
        // A null or empty title is shown as an empty string.
        titleBar.setTitle(StringUtils2.isEmpty(title) ? "" : title);
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's back button follows the same history-first rule as the system
                // back key.
                onBackPressed();
            }
        });
    }
}
