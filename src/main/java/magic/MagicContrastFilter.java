/*
 * Changes a frame's contrast on the GPU: the shader moves red, green and blue away from or toward
 * 0.5 and keeps alpha. The factor is kept in a field and written to the shader's uniform by
 * setContrast.
 */
package magic;

import android.opengl.GLES20;

import base.BaseFilter;

/**
 * Scales each colour channel's distance from mid-grey by the contrast (1 leaves the frame as it
 * is).
 */
public class MagicContrastFilter extends BaseFilter {

    /**
     * With contrast 2, a channel of 0.7 becomes 0.9 and 0.3 becomes 0.1. With contrast 0 every
     * channel becomes 0.5, a flat grey.
     */
    private static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float contrast;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * contrast + vec3(0.5), color.a);\n"
            + "}";

    private float contrast = 1f;
    private int contrastLocation;

    public MagicContrastFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    protected void onInit() {
        contrastLocation = GLES20.glGetUniformLocation(program, "contrast");
    }

    @Override
    protected void onInitialized() {
        // Writes the stored factor, default 1, again so a contrast set earlier reaches the
        // uniform.
        setContrast(contrast);
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
        setFloat(contrastLocation, contrast);
    }
}
