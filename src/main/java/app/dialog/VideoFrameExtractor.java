package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Takes still frames out of a video for the cover picker: a strip of evenly spaced thumbnails
 * (on a background thread) and the frame at a given playback position.
 */
public class VideoFrameExtractor {

    public interface FrameCallback {
        /** Called on the extracting thread for each frame, in order; bitmap is null where no frame could be read. */
        void onFrameExtracted(Bitmap bitmap, int index);
    }

    private final Context context;
    private final Uri videoUri;

    public VideoFrameExtractor(Context context, Uri videoUri) {
        this.context = context;
        this.videoUri = videoUri;
    }

    /** Extracts count frames spread evenly over the video's duration. */
    public void extractFrames(final int count, final FrameCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, videoUri);
                    String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long durationMs = durationText == null ? 0 : Long.parseLong(durationText);
                    for (int i = 0; i < count; i++) {
                        long timeMs = count <= 1 ? 0 : durationMs * i / count;
                        callback.onFrameExtracted(getFrameAt(retriever, timeMs), i);
                    }
                } catch (RuntimeException e) {
                    callback.onFrameExtracted(null, 0);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    /** The frame closest to positionMs milliseconds into the video the retriever is set to. */
    public Bitmap getFrameAt(MediaMetadataRetriever retriever, long positionMs) {
        return retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
    }
}
