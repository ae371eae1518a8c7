/*
 * Declares the playback operations and callbacks that a video engine implements, so callers can
 * drive any engine the same way. The lifecycle calls declare IllegalStateException for calls made
 * in the wrong state. Five nested listener interfaces, each registered through its own setter,
 * report preparation, completion, errors, info codes and size changes.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.privoro.seaeyes.playersdk.common.SeekType;

import java.io.IOException;
import java.util.Map;

/**
 * 播放器抽象接口
 */
public interface VideoPlayer {

    void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void seekTo(long l) throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void release();

    void reset();

    void setSurface(Surface surface);

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    void setVolume(float volume);

    void setSeekMode(SeekType seekType);

    long getBufferedPosition();

    void setOnCompletionListener(OnCompletionListener onCompletionListener);

    void setOnErrorListener(OnErrorListener onErrorListener);

    void setOnPreparedListener(OnPreparedListener onPreparedListener);

    void setOnInfoListener(OnInfoListener onInfoListener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener);

    /**
     * Info events carry an integer code plus a map of named values, so extra fields need no change
     * to the signature.
     */
    interface OnInfoListener {
        void onInfo(int what, Map<String, Object> extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int videoWidth, int videoHeight, int sarNum, float sarDen, float vWOutputHS);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int errorCode, String extra);
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
