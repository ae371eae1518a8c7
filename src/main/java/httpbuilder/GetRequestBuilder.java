/*
 * GET request: the string params go into the query string.
 */
package httpbuilder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // HttpUrl.parse returns null for a url it cannot parse, and newBuilder then throws
        // NullPointerException; url() must hold a valid http or https address before build.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Params are appended in insertion order, with okhttp encoding each name and value.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
