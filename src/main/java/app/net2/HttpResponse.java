/*
 * Holds one response's status code, raw body and single-valued header map in final fields.
 */
package app.net2;

import java.util.Collections;
import java.util.Map;

public class HttpResponse {

    /**
     * Defaults the status to 200 and the headers to an immutable empty map; the two-argument form
     * keeps the given headers.
     */
    public HttpResponse(byte[] body) {
        this(200, body, Collections.<String, String>emptyMap());
    }

    public HttpResponse(byte[] body, Map<String, String> headers) {
        this(200, body, headers);
    }

    public HttpResponse(int statusCode, byte[] body, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    public final Map<String, String> headers;
    public final byte[] body;
    public final int statusCode;
}
