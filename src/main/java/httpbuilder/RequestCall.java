/*
 * One built request. execute(callback) reports onBefore on the caller's thread, sends the request
 * on okhttp's dispatcher and delivers onResponse / onError on the main thread.
 */
package httpbuilder;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.http.HttpClientHolder;
import httpcallback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /**
     * One handler for every call, tied to the main looper, so each onResponse, onProgress and
     * onError reaches the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void execute(final HttpCallback callback) {
        // Runs on the calling thread before the request is queued.
        callback.onBefore(request, id);
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Transport failures arrive on okhttp's thread and are posted to the main thread.
                mainHandler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status outside 2xx becomes an IOException, so the catch below reports
                        // it through onError just like a transport failure; a 404, for example,
                        // gives "...code is : 404".
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    // The whole body is read into memory on okhttp's thread; onProgress is then
                    // reported once, as complete (1f and the total byte count), not step by step.
                    final byte[] body = response.body().bytes();
                    mainHandler.post(() -> {
                        callback.onProgress(1f, body.length, id);
                        callback.onResponse(body, id);
                    });
                } catch (final IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                } finally {
                    // Runs on every path, including a failed status whose body is never read, so
                    // the response is always closed.
                    response.close();
                }
            }
        });
    }
}
