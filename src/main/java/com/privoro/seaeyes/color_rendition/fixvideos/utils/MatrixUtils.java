package com.privoro.seaeyes.color_rendition.fixvideos.utils;

import android.opengl.Matrix;

/**
 * 4x4 transforms (OpenGL's column-major layout) for the renderer's vertex positions.
 */
public class MatrixUtils {

    public static float[] getOriginalMatrix() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Mirrors m in place along x and/or y, and returns it. */
    public static float[] flip(float[] m, boolean x, boolean y) {
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        }
        return m;
    }
}
