/*
 * POST request whose whole body is one file.
 */
package httpbuilder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileRequestBuilder extends RequestBuilder<PostFileRequestBuilder> {
    /**
     * Set through file(); the body is made from it in buildRequest, so it must be set before
     * build.
     */
    private File file;

    public PostFileRequestBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // Only the file is sent, with a generic binary content type; string params added through
        // the base builder are not part of this request.
        return builder.url(url).post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
    }
}
