package filter;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;

/**
 * Samples the decoder's external (OES) texture and turns the frame back by the rotation the video
 * file asks for.
 */
public class RotationFilter extends GpuFilter {

    private static final String OES_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES vTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(vTexture, textureCoordinate);\n"
            + "}";

    public RotationFilter(Resources res) {
        super(res, VERTEX_SHADER, OES_FRAGMENT_SHADER, false);
    }

    /** Degrees, as VideoInfo.rotation gives them (0, 90, 180 or 270). */
    public void setRotation(int rotation) {
        float[] m = new float[16];
        Matrix.setRotateM(m, 0, -rotation, 0f, 0f, 1f);
        setMatrix(m);
    }

    @Override
    protected int textureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
