// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: handles one named call that
// a page makes through WebViewJavascriptBridge.callHandler.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
