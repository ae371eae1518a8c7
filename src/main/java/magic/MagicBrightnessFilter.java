/*
 * Brightens or darkens a frame on the GPU: the shader adds one uniform value to red, green and
 * blue and keeps alpha. The value also lives in a field, so setBrightness both stores it and
 * writes it to the shader's uniform.
 */
package magic;

import android.opengl.GLES20;

import base.BaseFilter;

/**
 * Adds the brightness (-1..1, 0 leaves the frame as it is) to each colour channel.
 */
public class MagicBrightnessFilter extends BaseFilter {

    /**
     * With brightness 0.5, a channel of 0.3 becomes 0.8 and one of 0.8 becomes 1.3, which a normal
     * colour buffer clamps to 1.
     */
    private static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float brightness;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(color.rgb + vec3(brightness), color.a);\n"
            + "}";

    private float brightness = 0f;
    private int brightnessLocation;

    public MagicBrightnessFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    protected void onInit() {
        brightnessLocation = GLES20.glGetUniformLocation(program, "brightness");
    }

    @Override
    protected void onInitialized() {
        // Writes the stored value, default 0, again so a brightness set earlier reaches the
        // uniform.
        setBrightness(brightness);
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        setFloat(brightnessLocation, brightness);
    }
}
