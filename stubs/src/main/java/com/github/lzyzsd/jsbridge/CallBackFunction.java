// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the reply to a page's call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
