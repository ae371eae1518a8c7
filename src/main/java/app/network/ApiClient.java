/*
 * Front for HttpRequestSender. Each method forwards its arguments to one sender together with the
 * callback given at construction. As a result, a single ResponseCallback receives the events of
 * every request made through this client and tells them apart by url.
 */
package app.network;

import java.lang.ref.WeakReference;
import java.util.Map;

import request.RequestParams;

public class ApiClient {
    public String tag = getClass().getSimpleName();


    public String contentType = "application/json" + ";charset:utf-8";

    public ResponseCallback callback;

    public HttpRequestSender requester;


    public ApiClient(final ResponseCallback  callback) {
        this.callback = new WeakReference<>(callback).get();
        requester = new HttpRequestSender();
    }

    public void getRequest(String url, RequestParams params) {
        requester.doGetRequest(url, params, callback);
    }
    public void getWithApiKey(String url,RequestParams params,String apiKey) {
        requester.getWithApiKey(url, params, apiKey,callback);
    }

    public void postRaw(String url, RequestParams params) {
        requester.postRaw(url, params,callback);
    }

    public void postWithHeaders(String url, RequestParams params, Map<String, String> headers) {
        requester.postWithHeaders(url, params, headers, callback);
    }

    public void postWithDeviceToken(String url, RequestParams params, String deviceToken) {
        // deviceToken lands in the sender's apiKey parameter and goes out as the "token" header
        // only when non-empty.
        requester.postWithDeviceToken(url, params, deviceToken, callback);
    }

    public void postFormWithHeaders(String url, RequestParams params, Map headers) {
        requester.postFormWithHeaders(url, params, headers, callback);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String url, RequestParams params) {
        requester.uploadImage(url, params, callback);
    }

    /**
     * 表单
     */
    public void postForm(String url,RequestParams params) {
        requester.postForm(url, params, callback);
    }

    /**
     * json 提交
     */
    public void postJson(String url,RequestParams params,String apiKey) {
        // apiKey fills the parameter HttpRequestSender.postJson calls contentType, so its value is
        // sent as the Content-Type header.
        requester.postJson(url, params, apiKey, callback);
    }

    /**
     * json 提交带签名
     */
    public void postJsonSigned(String url,RequestParams params,String apiKey,String sign) {
        // apiKey is sent as the Content-Type header here as well; sign becomes the Signature
        // header.
        requester.postJsonSigned(url, params, apiKey, sign,callback);
    }
    /**
     * 使用请求头
     */
    public void postWithDeviceInfo(String url, RequestParams params, String apiKey) {
        requester.postWithDeviceInfo(url, params, apiKey,callback);
    }

    /**
     * 使用body提交二进制数据
     */
    public void postBytes(String url, byte[] params, String apiKey) {
        // The sender passes the bytes through AppUtil.swapHeaderBlocks before they become the
        // body.
        requester.postBytes(url, params, apiKey,callback);
    }


    public void uploadFile(String url, RequestParams params) {
        requester.uploadFile(url, params,callback);
    }


    public void downloadFile(String url, RequestParams params) {
        requester.downloadFile(url, params,callback);
    }

}
