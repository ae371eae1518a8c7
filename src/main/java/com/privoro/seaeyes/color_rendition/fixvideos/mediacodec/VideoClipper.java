/*
 * Re-encodes the part of a video between two timestamps and applies the colour balance, brightness
 * and contrast settings taken from the preview's filters. cutRange checks on the caller's thread
 * that the input can be opened, then runs clip on a new thread. clip decodes video samples onto an
 * external texture, and a render pass draws each kept frame into the encoder's input surface.
 * drainEncoder feeds the encoded output into a MediaMuxer as it goes. Audio samples for the same
 * range are copied unchanged once the video is done. The setters must be called before cutRange,
 * because the worker reads the fields while it runs.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.mediacodec;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.privoro.seaeyes.color_rendition.fixvideos.utils.EasyGlUtils;
import com.privoro.seaeyes.color_rendition.fixvideos.utils.MatrixUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import base.BaseFilter;
import filter.RotationFilter;
import filter.ScreenFilter;
import magic.MagicBalanceFilter;
import magic.MagicBrightnessFilter;
import magic.MagicContrastFilter;

/**
 * Writes a time range of a video to a new MP4 with the editor's colour correction, brightness and
 * contrast burnt in: the frames are decoded onto a texture, drawn through the same filters as the
 * preview into the H.264 encoder's input surface, and muxed with the source's audio. Runs on a
 * worker thread; the listener hears on the main thread once the file is complete, or that the work failed.
 */
public class VideoClipper {

    public interface OnVideoCutFinishListener {
        void onFinish();

        void onError();
    }

    private static final String TAG = "VideoClipper";
    /**
     * Each dequeue waits at most 10 ms, so the decode loop can switch between feeding input and
     * draining output.
     */
    private static final long TIMEOUT_US = 10_000;
    private final Context context;
    /**
     * Both onFinish and onError are posted through this handler, so the listener always runs on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String inputPath;
    private String outputPath;
    private MagicBalanceFilter balanceFilter;
    private MagicBrightnessFilter brightnessFilter;
    private MagicContrastFilter contrastFilter;
    private OnVideoCutFinishListener listener;

    public VideoClipper(Context context) {
        this.context = context;
    }

    public void setInputVideoPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void setOutputVideoPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setOnVideoCutFinishListener(OnVideoCutFinishListener listener) {
        this.listener = listener;
    }

    public void setBalance(MagicBalanceFilter balanceFilter) {
        this.balanceFilter = balanceFilter;
    }

    public void setBright(MagicBrightnessFilter brightnessFilter) {
        this.brightnessFilter = brightnessFilter;
    }

    public void setContrast(MagicContrastFilter contrastFilter) {
        this.contrastFilter = contrastFilter;
    }

    /** Times in microseconds. Throws at once when the input can't be opened. */
    public void cutRange(final long startUs, final long endUs) throws IOException {
        // This throwaway extractor only makes a bad path fail with IOException in the caller. It
        // is released straight away, and clip opens its own extractors.
        MediaExtractor probe = new MediaExtractor();
        try {
            probe.setDataSource(inputPath);
        } finally {
            probe.release();
        }
        // Any exception inside clip, including the IOException for a file without a video track,
        // ends up as a single onError. onFinish is posted only after clip has returned normally.
        new Thread(() -> {
            try {
                clip(startUs, endUs);
                if (listener != null) mainHandler.post(listener::onFinish);
            } catch (Exception e) {
                Log.e(TAG, "cutRange " + inputPath, e);
                if (listener != null) mainHandler.post(listener::onError);
            }
        }, TAG).start();
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        // Returns the index of the first track whose MIME type starts with the prefix, such as
        // "video/" or "audio/", or -1 if none matches.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) return i;
        }
        return -1;
    }

    private void clip(long startUs, long endUs) throws IOException, InterruptedException {
        MediaExtractor video = new MediaExtractor();
        video.setDataSource(inputPath);
        int videoTrack = selectTrack(video, "video/");
        if (videoTrack < 0) throw new IOException("no video track in " + inputPath);
        video.selectTrack(videoTrack);
        MediaFormat inFormat = video.getTrackFormat(videoTrack);
        int width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // Audio uses a second extractor, so that seeking and advancing the video extractor do not
        // move the audio position.
        MediaExtractor audio = new MediaExtractor();
        audio.setDataSource(inputPath);
        int audioTrack = selectTrack(audio, "audio/");

        MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The bit rate is 4 bits per pixel per second. For example, 1280×720 gives 3,686,400
        // bit/s.
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface encoderSurface = encoder.createInputSurface();
        encoder.start();

        // An EGL context that draws into the encoder's input surface.
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        // EGL_RECORDABLE_ANDROID asks for a config whose window surface can feed a MediaCodec
        // input surface.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
        EGLContext eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], encoderSurface, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext);

        // The decoder writes each frame into an external texture.
        int[] oes = new int[1];
        GLES20.glGenTextures(1, oes, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oes[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The frame-available callback runs on this separate looper thread, because the worker
        // thread blocks in wait and has no looper of its own.
        HandlerThread frameThread = new HandlerThread("clip-frames");
        frameThread.start();
        final Object frameLock = new Object();
        final boolean[] frameReady = {false};
        SurfaceTexture surfaceTexture = new SurfaceTexture(oes[0]);
        surfaceTexture.setOnFrameAvailableListener(texture -> {
            synchronized (frameLock) {
                frameReady[0] = true;
                frameLock.notifyAll();
            }
        }, new Handler(frameThread.getLooper()));
        Surface decoderSurface = new Surface(surfaceTexture);
        MediaCodec decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(inFormat, decoderSurface, null, 0);
        decoder.start();

        // The preview's filters belong to its GL context: fresh ones with the same settings.
        List<BaseFilter> stages = new ArrayList<>();
        // Balance is applied only when the preview filter has a matrix. Each new filter copies
        // just the value read from its preview counterpart.
        if (balanceFilter != null && balanceFilter.getMatrix() != null) {
            MagicBalanceFilter balance = new MagicBalanceFilter(balanceFilter.getMatrix());
            balance.setBalance(balanceFilter.getBalance());
            stages.add(balance);
        }
        if (brightnessFilter != null) {
            MagicBrightnessFilter brightness = new MagicBrightnessFilter();
            brightness.setBrightness(brightnessFilter.getBrightness());
            stages.add(brightness);
        }
        if (contrastFilter != null) {
            MagicContrastFilter contrast = new MagicContrastFilter();
            contrast.setContrast(contrastFilter.getContrast());
            stages.add(contrast);
        }
        for (BaseFilter stage : stages) {
            stage.init();
            stage.onInputSizeChanged(width, height);
            stage.onDisplaySizeChanged(width, height);
        }
        // RotationFilter draws the decoder's external texture into the first offscreen texture.
        // ScreenFilter draws the last offscreen texture into the encoder surface.
        RotationFilter source = new RotationFilter(context.getResources());
        source.create();
        source.setTextureId(oes[0]);
        ScreenFilter output = new ScreenFilter(context.getResources());
        output.create();
        // Starts from the identity matrix and scales y by -1, so the output pass mirrors the image
        // vertically.
        output.setMatrix(MatrixUtils.flip(MatrixUtils.getOriginalMatrix(), false, true));
        // Two framebuffer and texture pairs, swapped after each stage, so that a stage never reads
        // and writes the same texture.
        int[] frameBuffers = new int[2];
        int[] frameTextures = new int[2];
        GLES20.glGenFramebuffers(2, frameBuffers, 0);
        EasyGlUtils.genTexturesWithParameter(2, frameTextures, 0, GLES20.GL_RGBA, width, height);

        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The source's rotation is written to the file as an orientation hint, while the frames
        // are encoded at the size stored in the source.
        if (inFormat.containsKey("rotation-degrees")) muxer.setOrientationHint(inFormat.getInteger("rotation-degrees"));
        // Index 0 is the muxer's video track and index 1 its audio track. They stay -1 until
        // drainEncoder sees the encoder's format.
        int[] muxerTracks = {-1, -1};
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Seeks to the sync frame at or before startUs so that the decoder starts from a key
        // frame. Frames decoded before startUs are dropped at render time.
        video.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        boolean inputDone = false, decodeDone = false;
        while (!decodeDone) {
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    int size = video.readSampleData(decoder.getInputBuffer(in), 0);
                    long time = video.getSampleTime();
                    // Input ends either when the file runs out or at the first sample past endUs.
                    // A sample exactly at endUs is still queued.
                    if (size < 0 || time > endUs) {
                        decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(in, 0, size, time, 0);
                        video.advance();
                    }
                }
            }
            // A non-blocking drain on each pass keeps the encoder's output moving while the
            // decoder is being fed.
            drainEncoder(encoder, muxer, muxerTracks, audioTrack < 0 ? null : audio.getTrackFormat(audioTrack), false);
            int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            // A negative index covers try-again and format or buffer notices. The loop simply
            // tries again, and the end-of-stream check below is reached only with a real buffer.
            if (out < 0) continue;
            // Frames that are empty or earlier than startUs are released without being drawn. Only
            // drawn frames reach the encoder.
            boolean render = info.size > 0 && info.presentationTimeUs >= startUs;
            decoder.releaseOutputBuffer(out, render);
            if (render) {
                synchronized (frameLock) {
                    // Waits up to 2.5 s for the texture callback, then clears the flag so that the
                    // next frame has to signal again.
                    if (!frameReady[0]) frameLock.wait(2500);
                    frameReady[0] = false;
                }
                surfaceTexture.updateTexImage();
                // Ping-pong across the stages. For example, with three stages: source→0, balance
                // 0→1, brightness 1→0, contrast 0→1, and the output reads texture 1. With no
                // stages the output reads texture 0.
                int current = 0;
                EasyGlUtils.bindFrameTexture(frameBuffers[current], frameTextures[current]);
                GLES20.glViewport(0, 0, width, height);
                source.draw();
                for (BaseFilter stage : stages) {
                    int next = 1 - current;
                    EasyGlUtils.bindFrameTexture(frameBuffers[next], frameTextures[next]);
                    stage.onDrawFrame(frameTextures[current]);
                    current = next;
                }
                // Draws go back to the window surface, which here is the encoder's input surface.
                EasyGlUtils.unBindFrameBuffer();
                GLES20.glViewport(0, 0, width, height);
                output.setTextureId(frameTextures[current]);
                output.draw();
                // The time is shifted so that the clip starts at zero and is given in nanoseconds.
                // For example, a frame at 2,500,000 µs with startUs 2,000,000 gets 500,000,000 ns.
                EGLExt.eglPresentationTimeANDROID(display, eglSurface, (info.presentationTimeUs - startUs) * 1000);
                EGL14.eglSwapBuffers(display, eglSurface);
            }
            // The decoder's end of stream is passed on to the encoder, and the blocking drain that
            // follows then runs until the encoder reports its own end.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                encoder.signalEndOfInputStream();
                decodeDone = true;
            }
        }
        drainEncoder(encoder, muxer, muxerTracks, audioTrack < 0 ? null : audio.getTrackFormat(audioTrack), true);

        // Audio is copied only if a muxer track was added for it, which happens in drainEncoder
        // when an audio track exists.
        if (audioTrack >= 0 && muxerTracks[1] >= 0) {
            audio.selectTrack(audioTrack);
            audio.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Each audio sample is read into this 1 MiB buffer and written to the muxer unchanged,
            // without decoding.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            while (true) {
                int size = audio.readSampleData(buffer, 0);
                long time = audio.getSampleTime();
                if (size < 0 || time > endUs) break;
                // Samples between the sync point and startUs are skipped. The rest are shifted by
                // startUs, like the video frames.
                if (time >= startUs) {
                    info.set(0, size, time - startUs, audio.getSampleFlags());
                    muxer.writeSampleData(muxerTracks[1], buffer, info);
                }
                audio.advance();
            }
        }

        // Teardown runs in this order: muxer, codecs, the decode surface and its thread, then the
        // EGL objects, then the encoder surface and the extractors.
        muxer.stop();
        muxer.release();
        decoder.stop();
        decoder.release();
        encoder.stop();
        encoder.release();
        decoderSurface.release();
        surfaceTexture.release();
        frameThread.quitSafely();
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, eglSurface);
        EGL14.eglDestroyContext(display, eglContext);
        EGL14.eglTerminate(display);
        encoderSurface.release();
        video.release();
        audio.release();
    }

    /** Moves encoded frames into the muxer, which starts once the encoder's format is known. */
    private static void drainEncoder(MediaCodec encoder, MediaMuxer muxer, int[] tracks, MediaFormat audioFormat, boolean toEnd) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            // In the final drain, try-again keeps looping until the encoder returns its
            // end-of-stream buffer.
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!toEnd) return;
            } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The video and audio tracks are both added before start, since the muxer accepts
                // no new tracks once it has started.
                tracks[0] = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) tracks[1] = muxer.addTrack(audioFormat);
                muxer.start();
            } else if (out >= 0) {
                // Codec-config buffers are not written as samples, because the muxer gets that
                // data from the track format.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
                // Output that arrives before the muxer has started is released without being
                // written.
                if (info.size > 0 && tracks[0] >= 0) {
                    muxer.writeSampleData(tracks[0], encoder.getOutputBuffer(out), info);
                }
                encoder.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }
}
