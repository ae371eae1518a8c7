/*
 * Entry point of the request builders that the senders use: get(), post() (form or raw body),
 * postString() and postFile(). Every built request runs on the shared OkHttpClient that
 * app.http.HttpClientHolder keeps.
 */
package httpclient;

import httpbuilder.GetRequestBuilder;
import httpbuilder.PostFileRequestBuilder;
import httpbuilder.PostFormRequestBuilder;
import httpbuilder.PostStringRequestBuilder;

public class HttpUtils {

    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    public static PostFormRequestBuilder post() {
        return new PostFormRequestBuilder();
    }

    public static PostStringRequestBuilder postString() {
        return new PostStringRequestBuilder();
    }

    public static PostFileRequestBuilder postFile() {
        return new PostFileRequestBuilder();
    }
}
