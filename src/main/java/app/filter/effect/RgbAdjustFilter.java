/*
 * Applies a per-pixel color transform on the GPU: output red mixes all three input channels plus
 * an offset, green and blue each get a gain and an offset, results clamp to the 0 to 1 range, and
 * alpha becomes 1. Eight float fields hold the transform, and a 20-element colorMatrix holds the
 * same values at indexes 0, 1, 2, 4, 6, 9, 12 and 14; extractParams and restoreParams copy the
 * matrix into the fields. onInit finds the uniforms, and before each draw the fields are uploaded
 * after being blended toward identity by intensity; setIntensity also writes the blended values
 * into resultMatrix.
 */
package app.filter.effect;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class RgbAdjustFilter extends GPUImageFilter {

    /**
     * Channels are scaled to 0..255, transformed, clamped and scaled back, so offsets are
     * fractions of full scale. With the default fields unblended, grey 0.5 (127.5) gives red 127.5
     * × 1.6113 − 6.94 ≈ 198.5, about 0.778.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "\n" +
            "  varying highp vec2 textureCoordinate;\n" +
            "  \n" +
            "  uniform sampler2D inputImageTexture;\n" +
            "  uniform  float adjstRed;\n" +
            "  uniform  float adjstRedGreen;\n" +
            "  uniform  float adjstRedBlue;\n" +
            "  uniform  float redOffset;\n" +
            "  uniform  float greenGain;\n" +
            "  uniform  float greenOffset;\n" +
            "  uniform  float blueGain;\n" +
            "  uniform  float blueOffset;\n" +
            "  \n" +
            "  void main()\n" +
            "  {\n" +
            "      lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "      \n" +
            "       float red = textureColor.r * 255.0;\n" +
            "       float green = textureColor.g* 255.0;\n" +
            "       float blue = textureColor.b* 255.0;\n" +
            "      \n" +
            "       red = min(255.0, max(0.0, red * adjstRed + green * adjstRedGreen + blue * adjstRedBlue + redOffset * 255.0)); \n" +
            "       green = min(255.0, max(0.0, green * greenGain + greenOffset * 255.0));\n" +
            "       blue = min(255.0, max(0.0, blue * blueGain + blueOffset * 255.0));\n" +
            "       gl_FragColor = vec4(red / 255.0,  green/255.0, blue/255.0, 1.0);\n" +
            "  }\n";
    /**
     * Uniform locations, 0 until onInit assigns them, or -1 where the program has no such uniform.
     */
    public int redAdjustLocation;
    public int redGreenAdjustLocation;
    public int redBlueAdjustLocation;
    public int redOffsetLocation;
    public int greenGainLocation;
    public int greenOffsetLocation;
    public int blueGainLocation;
    public int blueOffsetLocation;
    public String tag = RgbAdjustFilter.class.getSimpleName();
    /**
     * Set only by onInit; restoreParams uploads nothing while it is false.
     */
    public boolean initialized = false;

    /**
     * Defaults; the no-argument constructor keeps them, and the Bitmap constructor mirrors them
     * into colorMatrix.
     */
    public float redAdjust = 0.7704958f;
    public float redGreenAdjust = 1.6322786f;
    public float redBlueAdjust = -0.79144484f;
    public float redOffset = -0.027210884f;
    public float greenGain = 1.0281124f;
    public float greenOffset = -0.024096385f;
    public float blueGain = 1.0281124f;
    public float blueOffset = -0.02202643f;
    /**
     * Stored here and set through setIntensity. onDrawArraysPre blends the fields by it before
     * each upload.
     */
    public float intensity = 0.81f;
    /**
     * Laid out as four rows of five: indexes 0 to 2 are red's weights for red, green and blue, 4
     * is red's offset, 6 and 9 are green's gain and offset, and 12 and 14 are blue's gain and
     * offset; no other entry is read by this class.
     */
    public float[] colorMatrix = new float[20];
    /**
     * Filled at all 20 indexes by setIntensity, so a replacement array needs at least 20 elements.
     */
    public float[] resultMatrix = new float[20];

    public RgbAdjustFilter() {
        super("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                FRAGMENT_SHADER);
    }

    public RgbAdjustFilter(Bitmap bitmap) {
        super("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                FRAGMENT_SHADER);
        // Copying the defaults in and letting restoreParams read them back leaves the fields
        // unchanged and colorMatrix consistent with them.
        colorMatrix[0] = redAdjust;
        colorMatrix[1] = redGreenAdjust;
        colorMatrix[2] = redBlueAdjust;
        colorMatrix[4] = redOffset;
        colorMatrix[6] = greenGain;
        colorMatrix[9] = greenOffset;
        colorMatrix[12] = blueGain;
        colorMatrix[14] = blueOffset;
        restoreParams(bitmap);
    }

    /**
     * Keeps the caller's array itself, so later edits to it reach the fields only through another
     * extractParams or restoreParams call; it needs at least 15 elements.
     */
    public void setColorMatrix(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
        extractParams();
    }

    /**
     * Also kept by reference; the next setIntensity overwrites its contents.
     */
    public void setResultMatrix(float[] resultMatrix) {
        this.resultMatrix = resultMatrix;
    }


    @Override
    public void onInit() {
        super.onInit();
        redAdjustLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRed");
        redGreenAdjustLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRedGreen");
        redBlueAdjustLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRedBlue");
        redOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "redOffset");
        greenGainLocation = GLES20.glGetUniformLocation(getProgram(), "greenGain");
        greenOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "greenOffset");
        blueGainLocation = GLES20.glGetUniformLocation(getProgram(), "blueGain");
        blueOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "blueOffset");
        // Lets restoreParams upload directly from now on.
        initialized = true;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Re-sent before every draw, blended toward identity by intensity as in setIntensity.
        setFloat(redAdjustLocation, 1f + (redAdjust - 1f) * intensity);
        // Gains blend from 1, while cross terms and offsets blend from 0, so intensity 0 yields
        // identity and 1 yields the raw fields; at the default 0.81, redAdjust 0.7705 becomes 1 −
        // 0.2295 × 0.81 ≈ 0.8141.
        setFloat(redGreenAdjustLocation, redGreenAdjust * intensity);
        setFloat(redBlueAdjustLocation, redBlueAdjust * intensity);
        setFloat(redOffsetLocation, redOffset * intensity);
        setFloat(greenGainLocation, 1f + (greenGain - 1f) * intensity);
        setFloat(greenOffsetLocation, greenOffset * intensity);
        setFloat(blueGainLocation, 1f + (blueGain - 1f) * intensity);
        setFloat(blueOffsetLocation, blueOffset * intensity);
    }

    public float getIntensity() {
        return intensity;
    }

    public float[] getColorMatrix() {
        return colorMatrix;
    }

    public float[] getResultMatrix() {
        return resultMatrix;
    }

    public void extractParams() {
        // A null matrix leaves the fields as they are.
        if (colorMatrix == null) return;
        redAdjust = colorMatrix[0];
        redGreenAdjust = colorMatrix[1];
        redBlueAdjust = colorMatrix[2];
        redOffset = colorMatrix[4];
        greenGain = colorMatrix[6];
        greenOffset = colorMatrix[9];
        blueGain = colorMatrix[12];
        blueOffset = colorMatrix[14];
    }

    // Blends the parameters toward identity by the given intensity, uploads them and stores them in the result matrix.
    public void setIntensity(float intensity) {
        // The eight base fields are not changed, so calls do not compound: setting 0.5 twice still
        // blends by 0.5, and onDrawArraysPre recomputes the same values from the stored intensity
        // on every draw.
        this.intensity = intensity;
        // For example, greenGain 1.0281124 at intensity 0.5 gives 1 + 0.0281124 × 0.5 = 1.0140562.
        float adjustedGreenGain = 1f + (greenGain - 1f) * intensity;
        float adjustedBlueGain = 1f + (blueGain - 1f) * intensity;
        float adjustedRedOffset = redOffset * intensity;
        float adjustedGreenOffset = greenOffset * intensity;
        float adjustedBlueOffset = blueOffset * intensity;

        float adjustRedAdjust = 1f + (redAdjust - 1f) * intensity;
        float adjustRedGreenAdjust = redGreenAdjust * intensity;
        float adjustRedBlueAdjust = redBlueAdjust * intensity;

        // Unlike restoreParams, these uploads do not check initialized.
        setFloat(redAdjustLocation, adjustRedAdjust);
        setFloat(redGreenAdjustLocation, adjustRedGreenAdjust);
        setFloat(redBlueAdjustLocation, adjustRedBlueAdjust);
        setFloat(redOffsetLocation, adjustedRedOffset);
        setFloat(greenGainLocation, adjustedGreenGain);
        setFloat(greenOffsetLocation, adjustedGreenOffset);
        setFloat(blueGainLocation, adjustedBlueGain);
        setFloat(blueOffsetLocation, adjustedBlueOffset);

        // Written in the colorMatrix layout, with zeros elsewhere and 1 at index 18 so alpha
        // passes through.
        resultMatrix[0] = adjustRedAdjust;
        resultMatrix[1] = adjustRedGreenAdjust;
        resultMatrix[2] = adjustRedBlueAdjust;
        resultMatrix[3] = 0;
        resultMatrix[4] = adjustedRedOffset;
        resultMatrix[5] = 0;
        resultMatrix[6] = adjustedGreenGain;
        resultMatrix[7] = 0;
        resultMatrix[8] = 0;
        resultMatrix[9] = adjustedGreenOffset;
        resultMatrix[10] = 0;
        resultMatrix[11] = 0;
        resultMatrix[12] = adjustedBlueGain;
        resultMatrix[13] = 0;
        resultMatrix[14] = adjustedBlueOffset;
        resultMatrix[15] = 0;
        resultMatrix[16] = 0;
        resultMatrix[17] = 0;
        resultMatrix[18] = 1;
        resultMatrix[19] = 0;
    }

    public void restoreParams(Bitmap bitmap) {
        // Reloads the same eight indexes as extractParams.
        redAdjust = colorMatrix[0];
        redGreenAdjust = colorMatrix[1];
        redBlueAdjust = colorMatrix[2];
        redOffset = colorMatrix[4];
        greenGain = colorMatrix[6];
        greenOffset = colorMatrix[9];
        blueGain = colorMatrix[12];
        blueOffset = colorMatrix[14];

        // Uploads the unblended values; the next onDrawArraysPre replaces them with
        // intensity-blended ones.
        if (initialized) {
            setFloat(redAdjustLocation, redAdjust);
            setFloat(redGreenAdjustLocation, redGreenAdjust);
            setFloat(redBlueAdjustLocation, redBlueAdjust);
            setFloat(redOffsetLocation, redOffset);
            setFloat(greenGainLocation, greenGain);
            setFloat(greenOffsetLocation, greenOffset);
            setFloat(blueGainLocation, blueGain);
            setFloat(blueOffsetLocation, blueOffset);
        }
    }
}
