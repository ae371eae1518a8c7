/*
 * Receives a request's events, each keyed by its url: start, integer progress, transport errors,
 * JSON or protobuf success, and server-reported failures.
 */
package app.network;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.bean.NetworkResult;

public interface ResponseCallback {

    void onStart2(String url);


    void onError2(String url, Exception e);

    void onProgress2(String url, int progress);

    void onSuccess2(String url, String json);

    void onServerError(String url, NetworkResult result);


    void onProtoResponse(String url, ResponseProto.responseMessage response);
}
