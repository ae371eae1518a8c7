/*
 * An OpenGL ES 2.0 surface that creates a ModelRenderer bound to itself and registers it as the
 * renderer. It then passes every touch event to a TouchController built from both the view and the
 * renderer.
 */
package com.privoro.seaeyes.model3D.view;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import renderer.TouchController;
import renderer.ModelRenderer;

import java.io.IOException;

public class ModelSurfaceView extends GLSurfaceView {

    public ModelActivity activity;
    public ModelRenderer renderer;
    public TouchController touchHandler;

    public ModelActivity getModelActivity() {
        return this.activity;
    }

    public ModelRenderer getModelRenderer() {
        return this.renderer;
    }

    public ModelSurfaceView(ModelActivity activity) throws IllegalAccessException, IOException {
        super(activity);
        this.activity = activity;
        // GLSurfaceView requires the client version to be set before setRenderer is called.
        this.setEGLContextClientVersion(2);
        // Set render and its dependencies
        this.renderer = new ModelRenderer(this);
        this.setRenderer(this.renderer);
        // Init gesture handler
        this.touchHandler = new TouchController(this, this.renderer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The controller's return value decides whether the event counts as consumed.
        return this.touchHandler.onTouchEvent(e);
    }
}
