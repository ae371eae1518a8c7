/*
 * Draws one texture through a fragment shader over a full-viewport quad. Call init once on the GL
 * thread with a current context, before any draw; onDrawFrame then first runs the uniform uploads
 * queued by the setters, then draws. Subclasses pass their own fragment shader, find their uniform
 * locations in onInit and re-upload stored parameters in onInitialized. destroy returns the filter
 * to its uninitialised state, in which draws return -1.
 */
package base;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import filter.GpuFilter;

/**
 * An adjustment stage of the video renderer: onDrawFrame draws a texture through this filter's
 * fragment shader into the bound framebuffer. Setters may run on any thread; the uniform uploads
 * they queue run on the GL thread before the next draw.
 */
public class BaseFilter {

    /**
     * Positions are passed through unchanged, so the quad's corners are already in clip space, and
     * only the xy of the texture coordinate is forwarded.
     */
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";
    /**
     * Triangle-strip order (-1,-1), (1,-1), (-1,1), (1,1) covers the whole viewport; TEXTURE lists
     * the matching corners in 0..1, so clip (-1,-1) samples texture (0,0).
     */
    private static final FloatBuffer CUBE = GpuFilter.floatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    private static final FloatBuffer TEXTURE = GpuFilter.floatBuffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    private final String fragmentShader;
    /**
     * Guarded by its own monitor: setters append from any thread, onDrawFrame drains on the GL
     * thread.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public int program;
    public int positionHandle, coordHandle, textureHandle;
    public int inputWidth, inputHeight, displayWidth, displayHeight;
    public boolean initialized;

    public BaseFilter() {
        this(NO_FILTER_FRAGMENT_SHADER);
    }

    public BaseFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public void init() {
        // Subclasses may only look up their uniform locations in onInit, because the program
        // exists only from here.
        program = GpuFilter.createProgram(VERTEX_SHADER, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        coordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        onInit();
        // Set before onInitialized, so parameters that it uploads are queued and run at the first
        // draw.
        initialized = true;
        onInitialized();
    }

    protected void onInit() {
    }

    /** Uploads the stored parameters once the uniform locations exist. */
    protected void onInitialized() {
    }

    /**
     * The base class only records the sizes; its onDrawFrame does not read them.
     */
    public void onInputSizeChanged(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void onDisplaySizeChanged(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    /** Draws textureId through the filter; does nothing before init. */
    public int onDrawFrame(int textureId) {
        // -1 before init or after destroy, 1 once a frame was drawn.
        if (!initialized) return -1;
        GLES20.glUseProgram(program);
        // Drained after glUseProgram, because glUniform calls act on the program in use.
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) runOnDraw.removeFirst().run();
        }
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, CUBE);
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, TEXTURE);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Sampler uniform 0 matches texture unit GL_TEXTURE0 selected above.
        GLES20.glUniform1i(textureHandle, 0);
        // Four vertices as a strip make two triangles covering the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        return 1;
    }

    public void destroy() {
        // Cleared first so a later draw returns -1 instead of using the deleted program; queued
        // uploads stay in the queue.
        initialized = false;
        GLES20.glDeleteProgram(program);
    }

    protected void setFloat(final int location, final float value) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    /**
     * The array is captured by reference, so it is read when the draw runs, not when this is
     * called.
     */
    protected void setUniformMatrix4f(final int location, final float[] value) {
        runOnDraw(() -> GLES20.glUniformMatrix4fv(location, 1, false, value, 0));
    }

    protected void setFloatVec4(final int location, final float[] value) {
        runOnDraw(() -> GLES20.glUniform4fv(location, 1, value, 0));
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }
}
