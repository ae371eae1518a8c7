// Stand-in for the 3D engine's touch controller (turns drags and pinches on ModelSurfaceView into camera moves of
// its renderer): the 3D engine is not rebuilt. With no scene to move, it takes each touch and changes nothing.
package renderer;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class TouchController {
    private final GLSurfaceView view;
    private final ModelRenderer renderer;

    public TouchController(GLSurfaceView view, ModelRenderer renderer) {
        this.view = view;
        this.renderer = renderer;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
