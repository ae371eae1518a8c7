/*
 * Renders video frames through a GLSurfaceView. A SurfaceTexture feeds an external OES texture,
 * which is drawn de-rotated into an offscreen framebuffer, then passes through an optional slide
 * filter group and fixed balance, brightness and contrast stages before a final draw to the
 * screen. Every stage renders into the same single framebuffer and texture. After each stage,
 * intermediateFilter copies the result into its own output texture so the next stage can reuse
 * that shared target. The GL thread must call onSurfaceCreated and then onSurfaceChanged before
 * onDrawFrame. The setters store filters and parameters that the next frame reads.
 */
package video.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;
import com.privoro.seaeyes.color_rendition.fixvideos.utils.EasyGlUtils;
import com.privoro.seaeyes.color_rendition.fixvideos.utils.MatrixUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import filter.GpuFilter;
import filter.OesFilter;
import filter.RotationFilter;
import filter.ScreenFilter;
import filter.TextureFilter;
import filter.WatermarkFilter;

import buffer.RenderBuffer;

import base.BaseFilter;

import magic.MagicBalanceFilter;
import magic.SlideFilterGroup;
import magic.MagicBrightnessFilter;
import magic.MagicContrastFilter;

public class VideoRenderer implements GLSurfaceView.Renderer {

    public String tag = getClass().getSimpleName();

    public SurfaceTexture surfaceTexture;

    /**
     * Single framebuffer and its colour texture, held in one-element arrays because the GLES20 gen
     * and delete calls fill and read arrays. Every stage of onDrawFrame draws into this pair, and
     * onSurfaceChanged recreates it at view size.
     */
    public int[] mFrameBuffers = new int[1];
    public int[] mFrameBufferTextures = new int[1];

    /**
     * The stage that samples the external OES texture and applies the video's rotation while
     * drawing into the shared framebuffer.
     */
    public RotationFilter rotationFilter;
    public final OesFilter cameraFilter;
    /**
     * Redrawn after each stage to copy the shared framebuffer texture into its own output texture,
     * which becomes the next stage's input.
     */
    public GpuFilter intermediateFilter;
    public SlideFilterGroup slideFilterGroup;
    /**
     * Draws last, after every framebuffer has been unbound, so its output is what reaches the
     * screen.
     */
    public GpuFilter displayFilter;

    /**
     * Holds whichever filter was last passed to setFilter, which the three setMagic*Filter methods
     * also call.
     */
    public BaseFilter filter;
    public MagicBalanceFilter magicBalanceFilter;

    //处理触摸事件的缓冲
    public RenderBuffer touchFilter;

    public int rotation;
    public int viewWidth, viewHeight;
    public float[] matrix = new float[16];
    public float[] originalMatrix;
    /**
     * Gates the slide filter group in onDrawFrame; the group also runs only when it is non-null
     * and holds at least one filter.
     */
    public boolean enabled = false;


    /**
     * Each RenderBuffer below captures the frame entering one adjustment stage. The matching Magic
     * filter reads its texture, or the buffer's texture passes straight through when that filter
     * is null.
     */
    public RenderBuffer balanceBuffer;
    public RenderBuffer brightnessBuffer;
    public RenderBuffer contrastBuffer;
    public MagicBrightnessFilter magicBrightnessFilter;
    public MagicContrastFilter magicContrastFilter;



    public VideoRenderer(Context context, Resources res) {

        rotationFilter = new RotationFilter(res);
        displayFilter = new ScreenFilter(res);
        cameraFilter = new OesFilter(res);

        intermediateFilter = new TextureFilter(res);

        //触摸屏幕的滤镜
        touchFilter = new RenderBuffer();

        // originalMatrix is flipped once here and handed to displayFilter, so every on-screen draw
        // uses this flipped transform.
        originalMatrix = MatrixUtils.getOriginalMatrix();
        MatrixUtils.flip(originalMatrix, false, true);
        displayFilter.setMatrix(originalMatrix);

        WatermarkFilter watermark = new WatermarkFilter(res);
        watermark.setWatermark(BitmapFactory.decodeResource(res,
                R.mipmap.watermark));
        watermark.setPosition(0, 70, 0, 0);

        // Brightness and contrast filters exist from construction and are initialised and sized in
        // the surface callbacks; the balance filter stays null until setMagicBalanceFilter
        // supplies one.
        magicContrastFilter = new MagicContrastFilter();
        magicBrightnessFilter = new MagicBrightnessFilter();

        //平衡滤镜
        balanceBuffer = new RenderBuffer();
        //亮度滤镜
        brightnessBuffer = new RenderBuffer();
        //对比度滤镜
        contrastBuffer = new RenderBuffer();

    }


    //检查实际操作的过程是不是报错
    public void checkGlError(String op) {
        // glGetError reports one pending GL error and clears its flag, so other errors may remain
        // for a later check.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }


    public MagicBalanceFilter getMagicBalanceFilter() {
        return magicBalanceFilter;
    }

    public MagicBrightnessFilter getBrightnessFilter() {
        return magicBrightnessFilter;
    }

    public MagicContrastFilter getContrastFilter() {
        return magicContrastFilter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public void onTouchEvent(MotionEvent event) {
        touchFilter.onTouchEvent(event);
    }

    public void onVideoInfoChanged(VideoInfo videoInfo) {
        // Only the rotation from the video info is applied; width and height stay whatever
        // onSurfaceChanged last set.
        setRotation(videoInfo.rotation);
        Log.d("onVideoChanged", "viewWidth " + viewWidth + " viewHeight " + viewHeight);
    }

    public void setBrightness(float brightness) {
        // Ignored while the brightness filter is null; the value is passed through unchanged.
        if (magicBrightnessFilter != null) {
            magicBrightnessFilter.setBrightness(brightness);
        }
    }

    public void setContrast(float contrast) {
        if (magicContrastFilter != null) {
            magicContrastFilter.setContrast(contrast);
        }
    }

    public void setFilter(BaseFilter filter) {
        // A null filter is ignored and leaves the current one in place. Otherwise the filter is
        // initialised and sized to the current view, which is 0 by 0 until onSurfaceChanged has
        // run.
        if (filter != null) {
            this.filter = filter;
            filter.init();
            this.filter.onInputSizeChanged(viewWidth, viewHeight);
            this.filter.onDisplaySizeChanged(viewWidth, viewHeight);
        }
    }

    public void setBalance(float balance) {
        if (magicBalanceFilter != null) {
            magicBalanceFilter.setBalance(balance);
        }
    }

    public void setMagicBalanceFilter(MagicBalanceFilter magicBalanceFilter) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicBalanceFilter = [" + magicBalanceFilter + "]");
        // The field is set before setFilter runs, so the balance stage in onDrawFrame switches to
        // this filter. A null argument clears the stage, because setFilter then does nothing.
        this.magicBalanceFilter = magicBalanceFilter;
        setFilter(magicBalanceFilter);
    }

    public void setMagicBrightnessFilter(MagicBrightnessFilter magicBrightnessFilter) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicBrightnessFilter = [" + magicBrightnessFilter + "]");
        this.magicBrightnessFilter = magicBrightnessFilter;
        setFilter(magicBrightnessFilter);
    }

    public void setMagicContrastFilter(MagicContrastFilter magicContrastFilter) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicContrastFilter = [" + magicContrastFilter + "]");
        this.magicContrastFilter = magicContrastFilter;
        setFilter(magicContrastFilter);
    }

    /**
     * Latches the newest video frame, then runs the stages in a fixed order: rotation, optional
     * filter group, touch buffer, balance, brightness, contrast, screen. Each stage binds the
     * shared framebuffer, sets the viewport, draws and unbinds. intermediateFilter.draw() then
     * copies the result out before the next stage overwrites that framebuffer.
     */
    @Override
    public void onDrawFrame(GL10 gl) {

        //更新为最新的视频帧
        surfaceTexture.updateTexImage();

        //1.绑定FBO,消除旋转角度
        EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameBufferTextures[0]);
        // The viewport must match the framebuffer texture, which onSurfaceChanged allocates at
        // view size.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        rotationFilter.draw();
        EasyGlUtils.unBindFrameBuffer();


        //2.处理旋转后的纹理
        cameraFilter.setTextureId(mFrameBufferTextures[0]);
        // cameraFilter reads the rotated frame from the shared texture and writes to its own
        // output, which leaves the shared framebuffer free for the filter group below.
        cameraFilter.draw();


        //3.滤镜组
        if (slideFilterGroup != null && enabled && slideFilterGroup.getFilterCount() != 0) {
            // The group draws into the shared framebuffer, so its result is read back from
            // mFrameBufferTextures[0]. When the group is skipped, cameraFilter's output is used
            // directly.
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameBufferTextures[0]);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            slideFilterGroup.onDrawFrame(cameraFilter.getOutputTexture());
            EasyGlUtils.unBindFrameBuffer();
            intermediateFilter.setTextureId(mFrameBufferTextures[0]);
        } else {
            intermediateFilter.setTextureId(cameraFilter.getOutputTexture());
        }

        // Copies the chosen texture into intermediateFilter's output, the input of the touch
        // buffer and the balance stage.
        intermediateFilter.draw();

        // touchFilter receives the frame as it stands after the filter group, before any balance,
        // brightness or contrast change.
        touchFilter.render(intermediateFilter.getOutputTexture());

        //平衡
        balanceBuffer.render(intermediateFilter.getOutputTexture());
        if (magicBalanceFilter != null) {
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameBufferTextures[0]);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            // A failure inside the balance filter is logged and the frame carries on. The
            // framebuffer is still unbound, and whatever the shared texture holds is passed on.
            try {

                magicBalanceFilter.onDrawFrame(balanceBuffer.getTextureId());
            } catch (Exception e) {
                Log.i(tag, "mSlideFilterGroup_a.getOutputTexture()异常了，" + e.getMessage());
                e.printStackTrace();
            }
            EasyGlUtils.unBindFrameBuffer();
            intermediateFilter.setTextureId(mFrameBufferTextures[0]);
        } else {
            // With no balance filter, the captured frame passes through unchanged.
            intermediateFilter.setTextureId(balanceBuffer.getTextureId());
        }
        // Copy out again so the brightness stage can reuse the shared framebuffer.
        intermediateFilter.draw();

        //亮度
        brightnessBuffer.render(intermediateFilter.getOutputTexture());
        // Same pattern as the balance stage, but without exception handling.
        if (magicBrightnessFilter != null) {
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameBufferTextures[0]);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            magicBrightnessFilter.onDrawFrame(brightnessBuffer.getTextureId());
            EasyGlUtils.unBindFrameBuffer();
            intermediateFilter.setTextureId(mFrameBufferTextures[0]);
        } else {
            intermediateFilter.setTextureId(brightnessBuffer.getTextureId());
        }
        intermediateFilter.draw();

        //对比度
        contrastBuffer.render(intermediateFilter.getOutputTexture());
        if (magicContrastFilter != null) {
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameBufferTextures[0]);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            magicContrastFilter.onDrawFrame(contrastBuffer.getTextureId());
            EasyGlUtils.unBindFrameBuffer();
            intermediateFilter.setTextureId(mFrameBufferTextures[0]);
        } else {
            intermediateFilter.setTextureId(contrastBuffer.getTextureId());
        }
        intermediateFilter.draw();

        // Resets the viewport for the on-screen draw; displayFilter samples the contrast stage's
        // copied result.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        displayFilter.setTextureId(intermediateFilter.getOutputTexture());
        displayFilter.draw();
    }

    /**
     * Reallocates the shared framebuffer and its texture at the new size and resizes every stage.
     * Runs after onSurfaceCreated and again whenever the view size changes.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;

        //需要先删除一些缓存
        GLES20.glDeleteFramebuffers(1, mFrameBuffers, 0);
        // On the first call both ids are 0, which the GL delete calls silently ignore. On later
        // calls this frees the objects sized for the old view.
        GLES20.glDeleteTextures(1, mFrameBufferTextures, 0);

        //创建FrameBuffer
        GLES20.glGenFramebuffers(1, mFrameBuffers, 0);
        //创建FBO使用的纹理
        EasyGlUtils.genTexturesWithParameter(1,
                mFrameBufferTextures, 0, GLES20.GL_RGBA, this.viewWidth, this.viewHeight);

        // Stage sizes must match the framebuffer texture, the balance filter's too once it has
        // been supplied.
        if (magicBalanceFilter != null) {
            magicBalanceFilter.onInputSizeChanged(this.viewWidth, this.viewHeight);
            magicBalanceFilter.onDisplaySizeChanged(this.viewWidth, this.viewHeight);
        }
        cameraFilter.setSize(this.viewWidth, this.viewHeight);
        intermediateFilter.setSize(this.viewWidth, this.viewHeight);


        // These two are used without a null check, so they must still hold filters when the
        // surface changes.
        magicBrightnessFilter.onInputSizeChanged(this.viewWidth, this.viewHeight);
        magicBrightnessFilter.onDisplaySizeChanged(this.viewWidth, this.viewHeight);
        magicContrastFilter.onInputSizeChanged(this.viewWidth, this.viewHeight);
        magicContrastFilter.onDisplaySizeChanged(this.viewWidth, this.viewHeight);

        touchFilter.setSize(this.viewWidth, this.viewHeight);

        balanceBuffer.setSize(this.viewWidth, this.viewHeight);
        brightnessBuffer.setSize(this.viewWidth, this.viewHeight);
        contrastBuffer.setSize(this.viewWidth, this.viewHeight);
    }

    /**
     * Generates the external OES texture that receives video frames, wraps it in surfaceTexture,
     * and creates every filter and buffer. GL calls need the renderer's context, which exists once
     * this callback runs.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        //设置纹理过滤
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        // Frames a producer writes to this SurfaceTexture appear in textures[0] once onDrawFrame
        // calls updateTexImage.
        surfaceTexture = new SurfaceTexture(textures[0]);

        rotationFilter.create();
        // rotationFilter is the stage that samples the OES texture directly.
        rotationFilter.setTextureId(textures[0]);

        cameraFilter.create();
        intermediateFilter.create();
        displayFilter.create();
        magicContrastFilter.init();
        magicBrightnessFilter.init();

        touchFilter.create();

        balanceBuffer.create();
        brightnessBuffer.create();
        contrastBuffer.create();

    }


    public void setTouchCallback(RenderBuffer.TouchListener touchListener) {
        touchFilter.setTouchListener(touchListener);
    }

    /**
     * Stored and forwarded to rotationFilter, which applies it in the first stage of the next
     * frame.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (rotationFilter != null) {
            rotationFilter.setRotation(rotation);
        }
    }

    /**
     * Flips whether the slide filter group runs; the next onDrawFrame picks up the new value.
     */
    public void toggleEnabled() {
        enabled = !enabled;
    }
}
