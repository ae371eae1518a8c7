/*
 * Opens a named file from the application's bundled assets, giving a new stream each time a reader
 * is requested.
 */
package image.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetSource extends StreamSource {
    public final Context appContext;
    public final String assetName;

    public AssetSource(Context context, String assetName) {
        // Only the application context is kept, so the source never holds the context passed in,
        // which may be an activity.
        this.appContext = context.getApplicationContext();
        this.assetName = assetName;
    }

    @Override
    public InputStream openStream() throws IOException {
        return appContext.getAssets().open(assetName);
    }
}
