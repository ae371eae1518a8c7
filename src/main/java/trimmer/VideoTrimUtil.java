package trimmer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import callback.ThumbnailCallback;
import executor.TaskManager;

/**
 * Sizes of the thumbnail strip under a trimmed video, and the thumbnails themselves: frames read
 * with MediaMetadataRetriever on a worker thread, evenly spaced over a time range.
 */
public class VideoTrimUtil {

    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /** A video up to this long (ms) fits the strip; a longer one scrolls under it. */
    public static final long MAX_SHOOT_DURATION = 15_000L;
    /** Thumbnails across the visible strip. */
    public static final int MAX_COUNT_RANGE = 10;
    /** Space (px) left and right of the strip. */
    public static final int FRAMES_PADDING = (int) (35 * DENSITY);
    /** Width (px) of the visible strip. */
    public static final int VIDEO_FRAMES_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels - 2 * FRAMES_PADDING;
    /** Width (px) that the range bar can cover. */
    public static final int RANGE_WIDTH = VIDEO_FRAMES_WIDTH;
    /** Width (px) of one thumbnail. */
    public static final int SCROLL_UNIT = Math.max(1, VIDEO_FRAMES_WIDTH / MAX_COUNT_RANGE);

    private static long trimmedDuration;

    /** One thumbnail per second of video, at least one and at most MAX_COUNT_RANGE per MAX_SHOOT_DURATION. */
    public static int getThumbnailCount(long durationMs) {
        if (durationMs <= MAX_SHOOT_DURATION) return MAX_COUNT_RANGE;
        return (int) Math.max(1, durationMs * MAX_COUNT_RANGE / MAX_SHOOT_DURATION);
    }

    /** The length (ms) of the last range the user trimmed a video to. */
    public static long getTrimmedDuration() {
        return trimmedDuration;
    }

    public static void setTrimmedDuration(long durationMs) {
        trimmedDuration = durationMs;
    }

    /**
     * Reads count frames between startMs and endMs on a TaskManager thread (tag "") and hands each, scaled to
     * SCROLL_UNIT wide, to the callback with its index; a frame that can't be read comes as null.
     */
    public static void shootVideoThumbs(final Context context, final Uri videoUri, final int count, final long startMs,
                                        final long endMs, final ThumbnailCallback<Bitmap, Integer> callback) {
        TaskManager.execute("", () -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, videoUri);
                long step = count > 0 ? (endMs - startMs) / count : 0;
                for (int i = 0; i < count; i++) {
                    Bitmap frame = retriever.getFrameAtTime((startMs + i * step) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        int height = Math.max(1, frame.getHeight() * SCROLL_UNIT / Math.max(1, frame.getWidth()));
                        frame = Bitmap.createScaledBitmap(frame, SCROLL_UNIT, height, false);
                    }
                    callback.onThumbnail(frame, i);
                }
            } catch (RuntimeException e) {
                Log.w("VideoTrimUtil", "shootVideoThumbs " + videoUri, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
