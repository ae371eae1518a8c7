/*
 * Events of one request sent through RequestCall: onBefore when it starts, onProgress, then
 * onResponse with the body bytes or onError with the failure (a transport error or an HTTP
 * status outside 2xx).
 */
package httpcallback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class HttpCallback {

    public void onBefore(Request request, int id) {
    }

    public void onProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(byte[] data, int id);
}
