// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView), which no registry serves: a WebView that
// gives each page a window.WebViewJavascriptBridge whose callHandler(name, data, callback) reaches the handler
// registered under that name (or the default handler), and whose callback receives the handler's reply.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb'+(n++);if(cb)cbs[id]=cb;"
            + "AndroidBridge.call(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "registerHandler:function(){},init:function(){},"
            + "_reply:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AndroidBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadUrl(BRIDGE_JS);
            }
        });
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Called by the page's bridge script, off the main thread; the handler runs on the main thread. */
    @JavascriptInterface
    public void call(String name, String data, String callbackId) {
        main.post(() -> {
            BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
            if (handler == null) return;
            handler.handler(data, reply -> loadUrl("javascript:WebViewJavascriptBridge._reply("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply == null ? "" : reply) + ")"));
        });
    }
}
