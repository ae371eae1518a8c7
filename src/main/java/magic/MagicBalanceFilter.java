/*
 * Keeps the matrix and balance on the Java side: onInit looks up the three uniform locations, and
 * onInitialized pushes the stored values, so values given before the program exists still take
 * effect. setMatrix splits the 20 numbers into a 4x4 colour matrix, reordered into the
 * column-major layout GL expects, and a separate offset vector. The shader clamps the corrected
 * colour to 0..1 before mixing, and alpha always comes from the original frame.
 */
package magic;

import android.opengl.GLES20;

import base.BaseFilter;

/**
 * The colour correction of a video: applies a 4x5 row-major colour matrix (offsets in 0..1
 * units, as ColorMatrixUtil writes it) to every frame, mixed with the original frame by the
 * balance (1 is the full matrix). A null matrix leaves the frames unchanged.
 */
public class MagicBalanceFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp mat4 colorMatrix;\n"
            + "uniform highp vec4 colorOffset;\n"
            + "uniform highp float balance;\n"
            + "void main() {\n"
            + "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp vec4 corrected = clamp(colorMatrix * color + colorOffset, 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, corrected.rgb, balance), color.a);\n"
            + "}";

    private float[] matrix;
    /**
     * 1 gives the full correction, 0 the original frame and 0.5 a colour halfway between the two.
     */
    private float balance = 1f;
    private int matrixLocation, offsetLocation, balanceLocation;

    public MagicBalanceFilter() {
        super(FRAGMENT_SHADER);
    }

    public MagicBalanceFilter(float[] matrix) {
        this();
        this.matrix = matrix;
    }

    @Override
    protected void onInit() {
        matrixLocation = GLES20.glGetUniformLocation(program, "colorMatrix");
        offsetLocation = GLES20.glGetUniformLocation(program, "colorOffset");
        balanceLocation = GLES20.glGetUniformLocation(program, "balance");
    }

    @Override
    protected void onInitialized() {
        // With a null matrix this still uploads the identity matrix and a zero offset.
        setMatrix(matrix);
        setBalance(balance);
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
        float[] columns = new float[16];
        float[] offset = new float[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                // Moves entry (row, col) of the row-major input to GL's column-major slot; for
                // example matrix[5] (row 1, col 0) lands in columns[1]. With a null matrix the
                // identity is used.
                columns[col * 4 + row] = matrix != null ? matrix[row * 5 + col] : (row == col ? 1f : 0f);
            }
            // The fifth value of each row is that channel's offset: matrix[4] for red, matrix[9]
            // for green, matrix[14] for blue and matrix[19] for alpha.
            offset[row] = matrix != null ? matrix[row * 5 + 4] : 0f;
        }
        setUniformMatrix4f(matrixLocation, columns);
        setFloatVec4(offsetLocation, offset);
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
        setFloat(balanceLocation, balance);
    }
}
