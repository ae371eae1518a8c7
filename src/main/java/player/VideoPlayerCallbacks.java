package player;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.privoro.seaeyes.color_rendition.fixvideos.media.VideoInfo;

/**
 * What VideoPreviewView reports to the screen that plays a video in it.
 */
public class VideoPlayerCallbacks {

    public interface PlayerListener {

        default void onVideoStart(VideoInfo info) {
        }

        default void onVideoSizeReady(VideoInfo info) {
        }

        /** The file's size and rotation are known (before playback starts). */
        void onVideoChanged(VideoInfo info);

        /** A frame of the video and its colour-correction matrix, computed off the main thread. */
        void onVideoMatrixIsComplete(String path, Bitmap bitmap, float[] matrix);

        void onVideoPrepared();

        void onVideoPause();

        void onCompletion(MediaPlayer mediaPlayer);
    }
}
