/*
 * Reads a raw resource by id, opening a new stream from the application resources for every
 * reader.
 */
package image.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class ResourceSource extends StreamSource {
    public final Context appContext;
    public final int resId;

    public ResourceSource(Context context, int resId) {
        this.appContext = context.getApplicationContext();
        this.resId = resId;
    }

    @Override
    public InputStream openStream() throws IOException {
        // An id that names no raw resource makes this throw rather than return null.
        return appContext.getResources().openRawResource(resId);
    }
}
