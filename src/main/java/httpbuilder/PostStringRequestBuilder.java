/*
 * POST request whose body is one string (JSON by default).
 */
package httpbuilder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequestBuilder extends RequestBuilder<PostStringRequestBuilder> {
    /**
     * The whole request body; set it before build, since buildRequest reads it there.
     */
    private String content;
    /**
     * JSON in UTF-8 unless mediaType() replaces it, for example with a plain-text type.
     */
    private MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

    public PostStringRequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // Only content is sent; params given to the base builder are not part of this request.
        return builder.url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
