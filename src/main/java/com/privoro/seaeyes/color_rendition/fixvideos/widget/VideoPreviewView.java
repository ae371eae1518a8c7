/*
 * Connects a MediaPlayer to the GL renderer, so decoded frames are drawn through the editor's
 * filters, and passes player and analysis events to one listener. In onSurfaceCreated, the
 * renderer's SurfaceTexture becomes the player's output, and each new frame asks for a redraw,
 * because rendering happens only when the view is dirty. Work runs on three kinds of thread:
 * metadata and player calls on the caller's thread, renderer changes queued to the GL thread, and
 * first-frame analysis on one worker thread per path. Only the first path's info reaches the
 * renderer and the player; the other paths are only measured and analysed.
 */
package com.privoro.seaeyes.color_rendition.fixvideos.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import com.privoro.seaeyes.CalulateResult;
import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.image.ColorMatrixUtil;
import buffer.RenderBuffer;
import magic.MagicBalanceFilter;
import magic.MagicBrightnessFilter;
import magic.MagicContrastFilter;
import player.VideoPlayerCallbacks;
import video.render.VideoRenderer;

/**
 * Plays a video through VideoRenderer, so the preview shows the colour correction, brightness and
 * contrast that the editor sets. setVideoPath reads the file's size and rotation at once
 * (getVideoInfo), prepares a MediaPlayer, and analyses the first frame on a worker thread; the
 * listener hears of each step on the main thread.
 */
public class VideoPreviewView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private static final String TAG = "VideoPreviewView";
    private final VideoRenderer renderer;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * setVideoPath and the worker threads post their callbacks through this handler, so the
     * listener runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Rebuilt on each setVideoPath call, with one entry per path in order, including paths whose
     * metadata could not be read; getVideoInfo hands out this live list.
     */
    private final List<VideoInfo> videoInfos = new ArrayList<>();
    private VideoPlayerCallbacks.PlayerListener callback;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new VideoRenderer(context, getResources());
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only on requestRender, which the frame-available listener and the
        // filter setters call.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (callback != null) callback.onVideoPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (callback != null) callback.onCompletion(mp);
        });
    }

    public void setVideoPath(List<String> paths) {
        videoInfos.clear();
        for (String path : paths) {
            VideoInfo info = new VideoInfo();
            info.path = path;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // parse turns missing or non-numeric metadata into 0, so an unreadable rotation
                // counts as unrotated.
                info.rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                int w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // Width and height as the video is shown, after the rotation.
                boolean turned = info.rotation % 180 != 0;
                // For example, rotation 90 with a stored 1920 x 1080 stream gives width 1080 and
                // height 1920, while rotation 180 keeps 1920 x 1080.
                info.width = turned ? h : w;
                info.height = turned ? w : h;
                info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                // A failure leaves the remaining fields at their defaults; the entry is still
                // added and still analysed below.
                Log.w(TAG, "setVideoPath: cannot read " + path, e);
            }
            videoInfos.add(info);
            // The retriever is handed over to the worker thread, which releases it, so it must not
            // be used again here.
            analyseFirstFrame(retriever, path);
        }
        // This is reached only when paths is empty; the player and the renderer then keep the
        // previous video.
        if (videoInfos.isEmpty()) return;
        final VideoInfo first = videoInfos.get(0);
        // queueEvent runs the update on the GL thread, where the renderer does its work.
        queueEvent(() -> renderer.onVideoInfoChanged(first));
        mainHandler.post(() -> {
            if (callback != null) callback.onVideoChanged(first);
        });
        try {
            // reset returns the player to the idle state that setDataSource requires, so repeated
            // calls can switch files; when prepareAsync completes, the prepared listener set in
            // the constructor is called.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(first.path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "setVideoPath: cannot play " + first.path, e);
        }
    }

    /** The colour matrix of the video's first frame, for the filters of the editor. */
    private void analyseFirstFrame(final MediaMetadataRetriever retriever, final String path) {
        // There is one thread per path, and their results may arrive in any order, so the listener
        // tells them apart by path.
        new Thread(() -> {
            Bitmap frame = null;
            try {
                frame = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                Log.w(TAG, "no frame in " + path, e);
            } finally {
                try {
                    // Released in finally, after the frame is taken, whether or not extraction
                    // succeeded.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            if (frame == null) return;
            int w = frame.getWidth(), h = frame.getHeight();
            // One ARGB int per pixel, for example 921,600 ints for a 1280 x 720 frame.
            int[] pixels = new int[w * h];
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            CalulateResult result = ColorMatrixUtil.calculateFromPixels(pixels, w, h);
            final float[] matrix = new ColorMatrixUtil(result).getMatrix();
            final Bitmap bitmap = frame;
            // The bitmap goes to the listener and is not recycled here.
            mainHandler.post(() -> {
                if (callback != null) callback.onVideoMatrixIsComplete(path, bitmap, matrix);
            });
        }, "video-matrix").start();
    }

    private static int parse(String value) {
        try {
            // For example, "90" gives 90, while null or "abc" gives 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public List<VideoInfo> getVideoInfo() {
        return videoInfos;
    }

    public void setIMediaCallback(VideoPlayerCallbacks.PlayerListener callback) {
        this.callback = callback;
    }

    public void setOnFilterChangeListener(RenderBuffer.TouchListener listener) {
        renderer.setTouchCallback(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The framework may recycle the event after dispatch, but the queued work runs later on
        // the GL thread, so a copy is made here and recycled there.
        final MotionEvent copy = MotionEvent.obtain(event);
        queueEvent(() -> {
            renderer.onTouchEvent(copy);
            copy.recycle();
        });
        super.onTouchEvent(event);
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    public void onPause() {
        // Only the GL thread is paused; the player keeps playing unless pause() is called.
        super.onPause();
        if (callback != null) callback.onVideoPause();
    }

    public void play() {
        try {
            // If the player is in a state that rejects this call, the IllegalStateException is
            // logged, not thrown.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "play before prepared", e);
        }
    }

    public void pause() {
        try {
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (IllegalStateException e) {
            Log.w(TAG, "pause", e);
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void seekTo(int milliseconds) {
        try {
            mediaPlayer.seekTo(milliseconds);
        } catch (IllegalStateException e) {
            Log.w(TAG, "seekTo", e);
        }
    }

    /** Milliseconds. */
    public int getVideoDuration() {
        // Gives only the first video's duration; it is 0 when no video is set or its metadata was
        // unreadable.
        return videoInfos.isEmpty() ? 0 : (int) videoInfos.get(0).duration;
    }

    /** The playing position in milliseconds. */
    public int getCurrentDuration() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getProgress() {
        return getCurrentDuration();
    }

    public void setVideoVoice(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    /** The colour matrix already carries the intensity (ColorMatrixUtil.buildMatrix). */
    public void setFilterMatrix(final float[] matrix, float intensity) {
        // If the filter already exists, its matrix is replaced directly; otherwise a new filter is
        // built on the GL thread. requestRender redraws the current frame even while the video is
        // paused.
        MagicBalanceFilter balanceFilter = renderer.getMagicBalanceFilter();
        if (balanceFilter != null) {
            balanceFilter.setMatrix(matrix);
        } else {
            queueEvent(() -> renderer.setMagicBalanceFilter(new MagicBalanceFilter(matrix)));
        }
        requestRender();
    }

    public void setBrightness(float brightness) {
        renderer.setBrightness(brightness);
        requestRender();
    }

    public void setContrast(float contrast) {
        renderer.setContrast(contrast);
        requestRender();
    }

    public MagicBalanceFilter getmMagicBalanceFilter() {
        return renderer.getMagicBalanceFilter();
    }

    public MagicBrightnessFilter getmMagicBrightnessFilter() {
        return renderer.getBrightnessFilter();
    }

    public MagicContrastFilter getmMagicContrastFilter() {
        return renderer.getContrastFilter();
    }

    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.onSurfaceCreated(gl, config);
        // Needed because the view renders only when dirty: each decoded frame triggers one draw.
        renderer.getSurfaceTexture().setOnFrameAvailableListener(texture -> requestRender());
        Surface surface = new Surface(renderer.getSurfaceTexture());
        mediaPlayer.setSurface(surface);
        surface.release();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        renderer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        renderer.onDrawFrame(gl);
    }
}
