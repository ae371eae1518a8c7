/*
 * Holds the one OkHttpClient that every request of the app runs on. SdkInitUtils.initOkHttp sets
 * the configured client; until then a default client is used.
 */
package app.http;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static final HttpClientHolder instance = new HttpClientHolder();
    private static OkHttpClient client;

    public static HttpClientHolder getInstance() {
        return instance;
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public OkHttpClient getClient() {
        synchronized (HttpClientHolder.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }
    }
}
