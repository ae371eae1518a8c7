/*
 * Uploads its bitmap as its own 2D texture in onCreate and sets it as the input texture, so the
 * draw it inherits samples the watermark and not the frame. draw narrows the viewport to the
 * watermark's rectangle, turns on alpha blending so transparent pixels let the frame below show
 * through, draws, and then restores the full viewport from width and height. setWatermark has to
 * come before create, since the texture is made only there.
 */
package filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Draws a bitmap over the frame at a position in pixels; a width or height of 0 takes the
 * bitmap's own.
 */
public class WatermarkFilter extends GpuFilter {

    private Bitmap watermark;
    private int x, y, w, h;
    /**
     * Holds the texture name that glGenTextures writes in onCreate.
     */
    private final int[] texture = new int[1];

    public WatermarkFilter(Resources res) {
        super(res);
    }

    public void setWatermark(Bitmap watermark) {
        this.watermark = watermark;
    }

    public void setPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.w = width;
        this.h = height;
    }

    @Override
    protected void onCreate() {
        // Without a bitmap no texture is made, and draw also returns at once.
        if (watermark == null) return;
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, watermark, 0);
        setTextureId(texture[0]);
    }

    @Override
    public void draw() {
        if (watermark == null) return;
        // Example: setPosition(20, 30, 0, 0) with a 120x40 bitmap gives the viewport (20, 30, 120,
        // 40); the GL viewport origin is the bottom-left corner, so y counts up from the bottom.
        GLES20.glViewport(x, y, w == 0 ? watermark.getWidth() : w, h == 0 ? watermark.getHeight() : h);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending: result = source * source alpha + destination * (1 - source
        // alpha).
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        super.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        // Sets the viewport back to the size given to setSize, so later stages draw over the full
        // frame again.
        GLES20.glViewport(0, 0, width, height);
    }
}
