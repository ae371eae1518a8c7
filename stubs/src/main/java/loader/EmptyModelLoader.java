// Stand-in for the 3D engine's loader of an empty scene (loader.EmptyModelLoader), used when ModelActivity gets
// no model: the 3D engine is not rebuilt. It holds no model.
package loader;

import android.app.Activity;

public class EmptyModelLoader extends ModelLoader {

    public EmptyModelLoader(Activity activity) {
        super(activity);
    }
}
