/*
 * Common part of the request builders: url, id, tag, headers and string params. build() hands the
 * finished okhttp Request to a RequestCall, whose execute(callback) sends it.
 */
package httpbuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class RequestBuilder<T extends RequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected int id;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return self();
    }

    public T addParam(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** The okhttp request for the collected url, params and body. */
    protected abstract Request buildRequest(Request.Builder builder);

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().headers(Headers.of(headers));
        if (tag != null) {
            builder.tag(tag);
        }
        return new RequestCall(buildRequest(builder), id);
    }
}
