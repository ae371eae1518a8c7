/*
 * POST request: a raw byte body when body() was given, a multipart form when files were added,
 * otherwise a url-encoded form of the string params.
 */
package httpbuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequestBuilder extends RequestBuilder<PostFormRequestBuilder> {
    /**
     * Takes precedence over both files and params: once set, neither of them is sent.
     */
    private byte[] body;
    /**
     * Each entry is {form field name, file name, file}, which buildRequest reads back by index
     * with casts.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormRequestBuilder body(byte[] body) {
        this.body = body;
        return this;
    }

    public PostFormRequestBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody requestBody;
        // The branches are checked in order: raw body first, then files, then the plain form.
        if (body != null) {
            requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), body);
        } else if (!files.isEmpty()) {
            // Example: params {a: "1"} plus one added file give a multipart form with field a
            // first and the file part after it.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Object[] file : files) {
                // Every file part is typed as generic binary, whatever its file name.
                multipart.addFormDataPart((String) file[0], (String) file[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) file[2]));
            }
            requestBody = multipart.build();
        } else {
            // With neither a body nor files, the params go out url-encoded; with no params the
            // form is empty.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            requestBody = form.build();
        }
        return builder.url(url).post(requestBody).build();
    }
}
