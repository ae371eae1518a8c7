/*
 * Hosts a WebView that loads a bundled asset page with JavaScript enabled, and wires calls in both
 * directions. Java calls the page's showInfoFromJava through evaluateJavascript, and the page
 * calls back into JsBridge under the name AndroidWebView. Text typed into input_et is quoted as a
 * JSON string before it is placed into the script.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.ToastUtils2;

import org.json.JSONObject;

import app.titlebar.TitleBar;

public class HtmlTestActivity extends AppActivity implements View.OnClickListener {

    private WebView webView;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_html_test;
    }

    /**
     * 初始化操作
     */
    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        webView = (WebView)findViewById(R.id.webView);
        webView.setVerticalScrollbarOverlay(true);
        String filePath="file:///android_asset/js_17_android_webview.html";
        webView.loadUrl(filePath);

        // JavaScript is enabled here, after the first loadUrl call. The same page is loaded again
        // below with these settings in place.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl("file:///android_asset/js_17_android_webview.html");
        // 注册供 js 调用的对象
        webView.addJavascriptInterface(new JsBridge(this), "AndroidWebView");
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * 通过 evaluateJavascript 调用 js 函数
     */
    public void sendInfoToJs(View view){
        EditText editText = (EditText) findViewById(R.id.input_et);
        String content = editText.getText().toString();
        // 调用js中的函数：showInfoFromJava(msg)
        webView.evaluateJavascript("javascript:showInfoFromJava(" + JSONObject.quote("在java中调用js代码 " + content) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // value  为 js 返回的结果
                Log.i(HtmlTestActivity.this.tag,"js 返回的结果:\n"+value);
            }
        });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle("邀请赚积分");

        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back arrow behaves exactly like the system back button.
                HtmlTestActivity.this.onBackPressed();
            }
        });
    }

    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * 供 js 调用，显示 js 传来的消息
         */
        @JavascriptInterface
        public void showInfoFromJs(String msg) {
            ToastUtils2.showInfoDialog(msg);
        }
    }
}
