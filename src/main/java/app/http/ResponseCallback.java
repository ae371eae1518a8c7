package app.http;

import com.galrarex.protobuf.ResponseProto;
import com.privoro.seaeyes.bean.NetworkResult;

/**
 * Receives HttpHelper results keyed by request url. onFailure2 may arrive just before
 * onJsonResponse or onProtoResponse for the same response.
 */
public interface ResponseCallback {

    /**
     * 网络请求返回的错误信息
     *
     * @param url
     * @param result
     */
    void onFailure2(String url, NetworkResult result);

    /**
     * 解析 proto  返回结果
     *
     * @param url
     * @param response
     */
    void onProtoResponse(String url, ResponseProto.responseMessage response);

    /**
     * 解析 json 返回结果
     *
     * @param url
     * @param response
     */
    void onJsonResponse(String url, String response);

    /**
     * 异常
     *
     * @param url
     * @param exception
     */
    void onException(String url, Exception exception);

    /**
     * 请求开始
     *
     * @param url
     */
    void onStart2(String url);

    /**
     * 请求进度
     *
     * @param url
     * @param progress
     */
    void onProgress2(String url, int progress);
}
