/*
 * Renders each video frame from an external OES texture through a chain of GL filter passes onto
 * the GLSurfaceView. onSurfaceCreated creates the SurfaceTexture and initialises the filters, and
 * onSurfaceChanged sizes one shared framebuffer and the filters to the view. onDrawFrame then runs
 * rotation, scale, an optional beauty pass and the magic filter, followed by three slide groups
 * paired with the balance, brightness and contrast passes, and ends with baseFilter drawing to the
 * screen. The one offscreen framebuffer is reused by each pass, and outputFilter redraws its
 * texture between passes. Setters change filter parameters that later frames use.
 */
package app.render;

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

import app.filter.MagicFilter;
import app.filter.base.BaseMagicFilter;
import app.filter.effect.BeautyFilter;
import app.filter.effect.BrightnessFilter;
import app.filter.effect.ContrastFilter;
import app.filter.effect.RgbAdjustFilter;
import app.filter.texture.FrameFilter;
import app.filter.texture.RotationFilter;
import app.filter.texture.ScaleFilter;
import app.filter.texture.SourceFilter;
import app.filter.texture.TextureFilter;
import app.filter.texture.WatermarkFilter;

/**
 * 影片渲染
 */
public class VideoRenderer implements GLSurfaceView.Renderer {
    public String tag = VideoRenderer.class.getSimpleName();
    public float[] transformMatrix = new float[16];
    public int viewWidth, viewHeight;

    //边框 和 滤镜都在此buffer上面执行
    public int[] mFrameBuffers = new int[1];
    /**
     * One framebuffer and its color texture. They are recreated at the view size on each
     * onSurfaceChanged and shared by every offscreen pass in onDrawFrame.
     */
    public int[] mFrameTextures = new int[1];

    public MagicFilter mSlideFilterGroup_a;
    public MagicFilter mSlideFilterGroup_b;
    public MagicFilter mSlideFilterGroup_c;

    public RgbAdjustFilter balanceFilter;
    public BrightnessFilter brightnessFilter;//亮度滤镜
    public ContrastFilter contrastFilter;//对比滤镜

    public MagicFilter magicFilter;
    /**
     * Holds the last filter passed to setCurrentFilter. The balance, brightness and contrast
     * setters set it, but onDrawFrame does not read it.
     */
    public BaseMagicFilter currentFilter;

    /**
     * 帧处理滤镜 处理 边框 滤镜
     */
    public TextureFilter outputFilter;

    public int videoRotation;
    /**
     * 最终输出到屏幕的滤镜
     */
    public TextureFilter baseFilter;
    /**
     * 旋转
     */
    public RotationFilter rotationFilter;
    /**
     * 缩放
     */
    public final ScaleFilter scaleFilter;

    /**
     * 美颜
     */
    public BeautyFilter beautyFilter;

    public SurfaceTexture surfaceTexture;

    /**
     * Only builds filter objects; their create and init calls happen later, in onSurfaceCreated.
     */
    public VideoRenderer(Context context, Resources resources) {
        rotationFilter = new RotationFilter(resources);
        baseFilter = new SourceFilter(resources);
        scaleFilter = new ScaleFilter(resources);
        outputFilter = new FrameFilter(resources);
        //滤镜区域
        magicFilter = new MagicFilter();

        // Only baseFilter gets this flipped matrix, and it draws only the last pass, so the flip
        // affects just the final image.
        transformMatrix = MatrixUtils.getOriginalMatrix();
        MatrixUtils.flip(transformMatrix, false, true);
        baseFilter.setMatrix(transformMatrix);

        //水印
        WatermarkFilter watermarkFilter = new WatermarkFilter(resources);
        watermarkFilter.setWatermark(BitmapFactory.decodeResource(resources, R.mipmap.watermark));
        watermarkFilter.setPosition(0, 70, 0, 0);

        contrastFilter = new ContrastFilter();
        brightnessFilter = new BrightnessFilter();

        mSlideFilterGroup_a = new MagicFilter();
        mSlideFilterGroup_b = new MagicFilter();
        mSlideFilterGroup_c = new MagicFilter();
    }

    /**
     * Also runs setCurrentFilter, which initialises the filter and sizes it from the current
     * viewWidth and viewHeight. These are 0 before the first onSurfaceChanged, and that call sizes
     * the filter again.
     */
    public void setBalanceFilter(RgbAdjustFilter balanceFilter_) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicBalanceFilter = [" + balanceFilter_ + "]");
        this.balanceFilter = balanceFilter_;
        setCurrentFilter(balanceFilter_);
    }

    public void setContrast(float contrast) {
        if (contrastFilter != null) contrastFilter.setContrast(contrast);
    }

    public void setBalance(float balance) {
        if (balanceFilter != null) balanceFilter.setBalance(balance);
    }

    public RgbAdjustFilter getBalanceFilter() {
        return balanceFilter;
    }

    public BrightnessFilter getBrightnessFilter() {
        return brightnessFilter;
    }

    public ContrastFilter getContrastFilter() {
        return contrastFilter;
    }

    public void toggleEffect() {
        effectEnabled = !effectEnabled;
    }

    /**
     * Gates only the beauty pass in onDrawFrame and starts off.
     */
    public boolean effectEnabled = false;

    @Override
    public void onDrawFrame(GL10 gl) {
        //更新完了之后才可以执行渲染
        surfaceTexture.updateTexImage();

        //绑定FBO  为了执行效果滤镜
        EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameTextures[0]);
        // The viewport for each offscreen pass matches the FBO texture, because both take their
        // size from onSurfaceChanged.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // Reads the OES texture that updateTexImage just refreshed and renders into the shared FBO
        // texture.
        rotationFilter.draw();
        EasyGlUtils.unBindFrameBuffer();

        scaleFilter.setTextureId(mFrameTextures[0]);
        scaleFilter.draw();

        // The beauty pass runs only when a beauty filter is set, effectEnabled is true and the
        // beauty level is non-zero. Otherwise the scale output goes straight to outputFilter.
        if (beautyFilter != null && effectEnabled && beautyFilter.getBeautyLevel() != 0) {
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameTextures[0]);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            beautyFilter.draw(scaleFilter.getOutputTexture());
            EasyGlUtils.unBindFrameBuffer();
            outputFilter.setTextureId(mFrameTextures[0]);
        }
        else {
            //直接使用texture
            outputFilter.setTextureId(scaleFilter.getOutputTexture());
        }
        // outputFilter redraws the chosen texture into its own output. Later passes read that
        // output while they overwrite the shared FBO texture.
        outputFilter.draw();

        magicFilter.draw(outputFilter.getOutputTexture());
        mSlideFilterGroup_a.draw(outputFilter.getOutputTexture());

        // Balance, brightness and contrast each follow the same pattern. The slide group draws
        // first, then the adjust filter renders the group's output into the FBO, and outputFilter
        // takes the FBO texture. If the adjust filter is null, the group's output is used
        // directly.
        if (balanceFilter != null) {
            // 1. 帧缓冲入栈
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameTextures[0]);
            // 2. 设置视口大小
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            // A failing balance draw is only logged. The FBO is still unbound below, and its
            // texture, holding whatever was rendered, still feeds outputFilter.
            try {
                balanceFilter.draw(mSlideFilterGroup_a.getOutputTexture());
            } catch (Exception ex) {
                Log.i(tag, "mSlideFilterGroup_a.getOutputTexture()异常了，" + ex.getMessage());
                ex.printStackTrace();
            }
            // 3. 解绑帧缓冲
            EasyGlUtils.unBindFrameBuffer();
            // 4. 使用FBO的纹理作为输出滤镜的输入
            outputFilter.setTextureId(mFrameTextures[0]);
        } else {
            outputFilter.setTextureId(mSlideFilterGroup_a.getOutputTexture());
        }
        outputFilter.draw();

        mSlideFilterGroup_b.draw(outputFilter.getOutputTexture());
        if (brightnessFilter != null) {
            // 1. 帧缓冲入栈
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameTextures[0]);
            // 2. 设置视口大小
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            brightnessFilter.draw(mSlideFilterGroup_b.getOutputTexture());
            // 3. 解绑帧缓冲
            EasyGlUtils.unBindFrameBuffer();
            // 4. 使用FBO的纹理作为输出滤镜的输入
            outputFilter.setTextureId(mFrameTextures[0]);
        } else {
            outputFilter.setTextureId(mSlideFilterGroup_b.getOutputTexture());
        }
        outputFilter.draw();

        mSlideFilterGroup_c.draw(outputFilter.getOutputTexture());
        if (contrastFilter != null) {
            // 1. 帧缓冲入栈
            EasyGlUtils.bindFrameTexture(mFrameBuffers[0], mFrameTextures[0]);
            // 2. 设置视口大小
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            contrastFilter.draw(mSlideFilterGroup_c.getOutputTexture());
            // 3. 解绑帧缓冲
            EasyGlUtils.unBindFrameBuffer();
            // 4. 使用FBO的纹理作为输出滤镜的输入
            outputFilter.setTextureId(mFrameTextures[0]);
        } else {
            outputFilter.setTextureId(mSlideFilterGroup_c.getOutputTexture());
        }
        outputFilter.draw();

        //输出到屏幕
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // This last pass draws without binding the shared FBO, and its input is the result of the
        // contrast stage.
        baseFilter.setTextureId(outputFilter.getOutputTexture());
        baseFilter.draw();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        // Deleting first frees the objects made for an earlier size. On the first call the arrays
        // hold 0, which glDelete ignores.
        GLES20.glDeleteFramebuffers(1, mFrameBuffers, 0);
        GLES20.glDeleteTextures(1, mFrameTextures, 0);

        //mFrameBuffer
        GLES20.glGenFramebuffers(1, mFrameBuffers, 0);
        // The FBO texture is RGBA at the view size, so any change of size recreates it.
        EasyGlUtils.genTexturesWithParameter(1, mFrameTextures, 0, GLES20.GL_RGBA, viewWidth, viewHeight);

        scaleFilter.setSize(viewWidth, viewHeight);

        outputFilter.setSize(viewWidth, viewHeight);

        // The three adjust filters may be null, or may have been set before any size was known, so
        // they are resized here on every change.
        if (balanceFilter != null) balanceFilter.setInputSize(viewWidth, viewHeight);
        if (balanceFilter != null) balanceFilter.setOutputSize(viewWidth, viewHeight);
        if (brightnessFilter != null) brightnessFilter.setInputSize(viewWidth, viewHeight);
        if (brightnessFilter != null) brightnessFilter.setOutputSize(viewWidth, viewHeight);
        if (contrastFilter != null) contrastFilter.setInputSize(viewWidth, viewHeight);
        if (contrastFilter != null) contrastFilter.setOutputSize(viewWidth, viewHeight);

        magicFilter.setSize(viewWidth, viewHeight);

        mSlideFilterGroup_a.setSize(viewWidth, viewHeight);
        mSlideFilterGroup_b.setSize(viewWidth, viewHeight);
        mSlideFilterGroup_c.setSize(viewWidth, viewHeight);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Creates the external OES texture that the SurfaceTexture fills with video frames, with
        // linear min and mag filtering.
        int[] values = new int[1];
        GLES20.glGenTextures(1, values, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, values[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // surfaceTexture is null until this runs, so getSurfaceTexture callers and onDrawFrame
        // depend on this callback coming first.
        surfaceTexture = new SurfaceTexture(values[0]);

        rotationFilter.create();
        rotationFilter.setTextureId(values[0]);
        scaleFilter.create();
        outputFilter.create();
        baseFilter.create();

        // balanceFilter is not initialised here; setBalanceFilter initialises it through
        // setCurrentFilter.
        if (contrastFilter != null) contrastFilter.init();
        if (brightnessFilter != null) brightnessFilter.init();

        magicFilter.init();

        mSlideFilterGroup_a.init();
        mSlideFilterGroup_b.init();
        mSlideFilterGroup_c.init();
    }

    /**
     * 应用视频信息中的旋转角度
     *
     * @param videoInfo 视频
     */
    public void applyVideoInfo(VideoInfo videoInfo) {
        // Only the rotation is taken from videoInfo; the log just reports the current view size.
        setVideoRotation(videoInfo.rotation);
        Log.d("onVideoChanged", "viewWidth " + viewWidth + " viewHeight " + viewHeight);
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setBrightnessFilter(BrightnessFilter brightnessFilter_) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicBrightnessFilter = [" + brightnessFilter_ + "]");
        this.brightnessFilter = brightnessFilter_;
        setCurrentFilter(brightnessFilter_);
    }

    public void setContrastFilter(ContrastFilter contrastFilter_) {
        Log.d(tag, "setMagicBalanceFilter() called with: mMagicContrastFilter = [" + contrastFilter_ + "]");
        this.contrastFilter = contrastFilter_;
        setCurrentFilter(contrastFilter_);
    }

    public void setBrightness(float brightness) {
        if (brightnessFilter != null) brightnessFilter.setBrightness(brightness);
    }

    public void setVideoRotation(int rotation) {
        videoRotation = rotation;
        if (rotationFilter != null) {
            rotationFilter.setRotation(rotation);
        }
    }

    public void setEffectEnabled(boolean b) {
        this.effectEnabled = b;
    }

    public void handleTouch(MotionEvent event) {
        magicFilter.onTouch(event);
    }

    public void setTouchHandler(MagicFilter.TouchHandler touchHandler) {
        magicFilter.setTouchHandler(touchHandler);
    }

    /**
     * Throws on the first pending GL error, with op and the error code in the message, and returns
     * quietly when there is none.
     */
    public void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /**
     * A null filter is ignored and currentFilter is kept. Otherwise the filter becomes current and
     * is initialised and sized at the current view size.
     */
    public void setCurrentFilter(final BaseMagicFilter filter) {
        if (filter != null) {
            currentFilter = filter;
            currentFilter.init();
            currentFilter.setInputSize(viewWidth, viewHeight);
            currentFilter.setOutputSize(viewWidth, viewHeight);
        }
    }
}
