/*
 * Compiles a vertex and fragment shader into one program in create(), looks up its four handles,
 * and on each draw() binds the input texture (textureId) to unit 0, uploads the matrix and draws a
 * quad that fills the viewport as a four-vertex triangle strip. Subclasses change it through three
 * hooks: onCreate runs once the handles are known, onDrawUniforms runs after the program is in use
 * and before the draw, and textureTarget picks the kind of texture that is bound. An offscreen
 * stage needs setSize before its first draw, because draw binds the framebuffer and output texture
 * that setSize allocates.
 */
package filter;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.util.Log;

import com.privoro.seaeyes.color_rendition.fixvideos.utils.EasyGlUtils;
import com.privoro.seaeyes.color_rendition.fixvideos.utils.MatrixUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One stage of the video renderer: draws its input texture over the whole viewport through a
 * vertex matrix. An offscreen stage draws into its own framebuffer texture (getOutputTexture), the
 * others into whatever framebuffer is bound. create, setSize and draw need the GL thread.
 */
public class GpuFilter {

    public static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec2 vCoord;\n"
            + "uniform mat4 vMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = vMatrix * vPosition;\n"
            + "    textureCoordinate = vCoord;\n"
            + "}";
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D vTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(vTexture, textureCoordinate);\n"
            + "}";
    /**
     * Clip-space corners in the order top-left, bottom-left, top-right, bottom-right, which
     * GL_TRIANGLE_STRIP turns into two triangles covering the whole viewport.
     */
    private static final float[] POSITIONS = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
    /**
     * Texture coordinates paired corner by corner with POSITIONS, so (0,1) is sampled at the
     * top-left corner and (1,0) at the bottom-right.
     */
    private static final float[] COORDS = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    public final Resources res;
    private final String vertexShader;
    private final String fragmentShader;
    private final boolean offscreen;
    public int program;
    public int positionHandle, coordHandle, matrixHandle, textureHandle;
    public int textureId;
    public int width, height;
    /**
     * setMatrix stores the caller's array itself, so later changes to that array show up in the
     * next draw.
     */
    public float[] matrix = MatrixUtils.getOriginalMatrix();
    /**
     * One-element arrays because the GLES20 gen and delete calls write and read object names
     * through an int array.
     */
    private final int[] frameBuffer = new int[1];
    private final int[] outputTexture = new int[1];
    /**
     * Direct buffers in native order, built once per instance, because glVertexAttribPointer reads
     * its vertex data from client memory.
     */
    private final FloatBuffer positionBuffer = floatBuffer(POSITIONS);
    private final FloatBuffer coordBuffer = floatBuffer(COORDS);

    public GpuFilter(Resources res) {
        this(res, VERTEX_SHADER, FRAGMENT_SHADER, false);
    }

    public GpuFilter(Resources res, String vertexShader, String fragmentShader, boolean offscreen) {
        this.res = res;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.offscreen = offscreen;
    }

    public void create() {
        program = createProgram(vertexShader, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        coordHandle = GLES20.glGetAttribLocation(program, "vCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "vTexture");
        // Runs after the handles are set, so a subclass can look up its own uniforms in the same
        // program.
        onCreate();
    }

    protected void onCreate() {
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (offscreen) {
            // Deleting before generating keeps a resize from leaking the old objects; on the first
            // call the names are still 0, which glDelete ignores.
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            GLES20.glDeleteTextures(1, outputTexture, 0);
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
            EasyGlUtils.genTexturesWithParameter(1, outputTexture, 0, GLES20.GL_RGBA, width, height);
        }
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public float[] getMatrix() {
        return matrix;
    }

    /** The drawn frame of an offscreen stage; the input texture of the others. */
    public int getOutputTexture() {
        return offscreen ? outputTexture[0] : textureId;
    }

    public void draw() {
        if (offscreen) {
            // Binding this stage's framebuffer and texture and setting the viewport to its own
            // size sends the quad into the output texture; other stages keep the viewport and
            // framebuffer the caller set.
            EasyGlUtils.bindFrameTexture(frameBuffer[0], outputTexture[0]);
            GLES20.glViewport(0, 0, width, height);
        }
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // textureTarget lets a subclass bind an external OES texture here instead of a 2D one.
        GLES20.glBindTexture(textureTarget(), textureId);
        // Points the sampler at unit 0, the unit made active two lines above.
        GLES20.glUniform1i(textureHandle, 0);
        // Subclass uniforms go here because glUniform calls apply to the program in use, which is
        // set only a few lines above.
        onDrawUniforms();
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Two floats per vertex, tightly packed (stride 0), matching the x,y pairs in POSITIONS
        // and the s,t pairs in COORDS.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling both arrays after the draw keeps them from staying enabled when the next stage
        // uses a different program.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        if (offscreen) {
            EasyGlUtils.unBindFrameBuffer();
        }
    }

    protected int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    protected void onDrawUniforms() {
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float, so the eight values of POSITIONS take 32 bytes; position(0) after
        // put rewinds the buffer so GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A failed compile is only logged; the shader id is still returned and attached, so the
        // error shows up later when the program is used.
        if (compiled[0] == 0) {
            Log.e("GpuFilter", "shader: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
