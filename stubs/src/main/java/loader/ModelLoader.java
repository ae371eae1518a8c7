// Stand-in for the 3D engine's model loader (loader.ModelLoader), which ModelActivity builds for the model named
// by its "uri" extra: the 3D engine is not rebuilt and no registry serves it. It keeps the model and any texture
// that is handed to it, and loads nothing.
package loader;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;

public class ModelLoader {
    protected final Activity activity;
    private Uri model;
    private Uri texture;

    public ModelLoader(Activity activity) {
        this.activity = activity;
    }

    /** Takes the model named by the screen's "uri" extra. */
    public void init() {
        String uri = activity.getIntent().getStringExtra("uri");
        model = uri == null ? null : Uri.parse(uri);
    }

    public void loadTexture(Object object, Uri texture) throws IOException {
        this.texture = texture;
    }
}
