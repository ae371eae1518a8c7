/*
 * initVideoByPath sets the source. Once the player is prepared, it reads duration, builds the
 * range bar and the thumbnail strip, and starts playback. Until then rangeSeekBarView and adapter
 * are null, and getStart and getEnd fall back to 0 and duration. The selection's times are the
 * bar's values plus scrollOffsetMs, which the strip's scroll listener derives from the pixels
 * scrolled. Bar drags and strip scrolls both refresh the bar's labels and seek the video.
 * onDestroy cancels the trim task, drops pending frame posts and stops playback.
 */
package com.privoro.seaeyes.custom.video_clip.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.color_rendition.fixvideos.adapter.VideoTrimmerAdapter;
import com.privoro.seaeyes.utils.FfmpegTask;

import java.io.File;

import app.trim.PlayCallback;
import trimmer.VideoTrimUtil;

/**
 * Plays a video above its frame strip and a range bar over the strip. The range bar covers the
 * strip's visible part (at most VideoTrimUtil.MAX_SHOOT_DURATION); scrolling the strip moves the
 * selection through a longer video. onSaveClicked cuts the selected range into a new file and
 * reports start, progress and the new path (or the error) to the PlayCallback.
 */
public class VideoTrimmerView extends LinearLayout {
    /**
     * Shortest selection in ms, lowered to the visible length for shorter videos.
     */
    private static final long MIN_SHOOT_TIME = 3000L;

    private final VideoView videoView;
    private final RecyclerView frameList;
    private final FrameLayout seekBarLayout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RangeSeekBarView rangeSeekBarView;
    private VideoTrimmerAdapter adapter;
    private PlayCallback listener;
    private String sourcePath;
    private long duration;
    /**
     * Milliseconds added to the bar's values. It is recomputed from scrolledX on every scroll.
     */
    private long scrollOffsetMs;
    /**
     * Sum of every horizontal delta that onScrolled has reported.
     */
    private int scrolledX;
    private boolean restoreState;
    /**
     * Kept so onDestroy can cancel a trim that is still running.
     */
    private FfmpegTask trimTask;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 gives the player all the height left after the 60 dp strip.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout strip = new FrameLayout(context);
        frameList = new RecyclerView(context);
        frameList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        strip.addView(frameList, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        seekBarLayout = new FrameLayout(context);
        // seekBarLayout is added after frameList, so the bar draws on top and gets touches first.
        // Touches that grab no thumb fall through to the strip.
        strip.addView(seekBarLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * context.getResources().getDisplayMetrics().density)));
        frameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledX += dx;
                // count is 0 until thumbnails are set up (adapter is null), which gives an offset
                // of 0. After that it is at least 1, so the division below is safe.
                int count = adapter == null ? 0 : Math.max(1, VideoTrimUtil.getThumbnailCount(duration));
                // Each thumbnail is SCROLL_UNIT pixels wide, so count * SCROLL_UNIT pixels stand
                // for the whole duration. With duration 60000 and 10 thumbnails of 100 px,
                // scrolling 250 px gives 250 * 60000 / 1000 = 15000 ms. The long casts keep the
                // product from overflowing int.
                scrollOffsetMs = count == 0 ? 0 : (long) scrolledX * duration / ((long) count * VideoTrimUtil.SCROLL_UNIT);
                updateRange();
                // Seeks to the new start so the preview follows the scroll.
                seekTo(getStart());
            }
        });
    }

    public void setOnTrimVideoListener(PlayCallback listener) {
        this.listener = listener;
    }

    public void initVideoByPath(String path) {
        sourcePath = path;
        Uri uri = Uri.fromFile(new File(path));
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(mp -> {
            // The duration is only known once the player is prepared, so the bar and the strip are
            // built here rather than when the path is set.
            duration = mp.getDuration();
            initRangeBar();
            initThumbnails(uri);
            videoView.start();
        });
    }

    private void initRangeBar() {
        // The bar spans 0 to visible ms. A 5 s video gets a 5 s bar; a video longer than
        // MAX_SHOOT_DURATION gets that maximum, and the rest is reached by scrolling.
        long visible = Math.min(duration, VideoTrimUtil.MAX_SHOOT_DURATION);
        rangeSeekBarView = new RangeSeekBarView(getContext(), 0, visible);
        rangeSeekBarView.setPaddingRelative(VideoTrimUtil.FRAMES_PADDING, 0, VideoTrimUtil.FRAMES_PADDING, 0);
        // For a video shorter than MIN_SHOOT_TIME, the minimum becomes the video's length. The
        // selection then has to cover the whole video.
        rangeSeekBarView.setMinShootTime(Math.min(MIN_SHOOT_TIME, visible));
        rangeSeekBarView.setOnRangeSeekBarChangeListener((bar, leftValue, rightValue, action, isMin, pressedThumb) -> {
            updateRange();
            // Dragging the max thumb shows the frame at the end. A min drag, or a listener call
            // with no thumb, shows the start.
            seekTo(pressedThumb == RangeSeekBarView.Thumb.MAX ? getEnd() : getStart());
        });
        // The old bar is removed first, so loading another video does not stack bars.
        seekBarLayout.removeAllViews();
        seekBarLayout.addView(rangeSeekBarView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateRange();
    }

    private void initThumbnails(Uri uri) {
        // The local frameAdapter lets the posted frames reach this adapter even if the field is
        // later replaced.
        VideoTrimmerAdapter frameAdapter = new VideoTrimmerAdapter(getContext(), VideoTrimUtil.SCROLL_UNIT);
        adapter = frameAdapter;
        frameList.setAdapter(adapter);
        int count = VideoTrimUtil.getThumbnailCount(duration);
        while (frameList.getItemDecorationCount() > 0) frameList.removeItemDecorationAt(0);
        // The strip's width of count * SCROLL_UNIT matches the figure that the scroll listener
        // uses to turn pixels into ms.
        frameList.addItemDecoration(new SpacesItemDecoration2(VideoTrimUtil.FRAMES_PADDING, count * VideoTrimUtil.SCROLL_UNIT));
        VideoTrimUtil.shootVideoThumbs(getContext(), uri, count, 0, duration,
                (bitmap, index) -> mainHandler.post(() -> frameAdapter.addFrame(bitmap)));
    }

    private long getStart() {
        return rangeSeekBarView == null ? 0 : rangeSeekBarView.getSelectedMinValue() + scrollOffsetMs;
    }

    private long getEnd() {
        // Capped at duration because the bar's max plus the scroll offset can run past the end of
        // the video.
        return rangeSeekBarView == null ? duration : Math.min(duration, rangeSeekBarView.getSelectedMaxValue() + scrollOffsetMs);
    }

    private void updateRange() {
        if (rangeSeekBarView != null) rangeSeekBarView.setRange(getStart(), getEnd());
    }

    private void seekTo(long ms) {
        videoView.seekTo((int) ms);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** With true, the video goes back to the selection's start when the view is shown again. */
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The flag is cleared so the restore happens only once per setRestoreState(true).
        if (visibility == VISIBLE && restoreState) {
            restoreState = false;
            seekTo(getStart());
            videoView.start();
        }
    }

    /**
     * Cuts [start, end] of the video into a new file in the same folder. The trimmed length is
     * kept in VideoTrimUtil for the caller's progress estimate before onTrimStart.
     */
    public void onSaveClicked() {
        // Does nothing without a loaded source or a callback to report to.
        if (sourcePath == null || listener == null) return;
        onVideoPause();
        long start = getStart();
        long end = getEnd();
        // Stored before the task starts, so the value is already there when onTrimStart arrives.
        VideoTrimUtil.setTrimmedDuration(end - start);
        // The output file goes in the source's folder, named with the current time in ms.
        String outPath = new File(new File(sourcePath).getParentFile(), "trim_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // With -ss before -i, ffmpeg seeks the input, and -t gives the length in seconds. -c copy
        // copies the streams without re-encoding. For example, start 2500 and end 8000 give -ss
        // 2.5 -t 5.5.
        String[] command = {"-ss", String.valueOf(start / 1000.0), "-t", String.valueOf((end - start) / 1000.0),
                "-i", sourcePath, "-c", "copy", outPath};
        trimTask = new FfmpegTask().setListener(new FfmpegTask.FfmpegTaskListener() {
            @Override
            public void onProgress(Integer value) {
                if (listener != null) listener.onProgress(value);
            }

            @Override
            public void onStarted() {
                if (listener != null) listener.onTrimStart();
            }

            @Override
            public void onSuccess(String result) {
                // Success reports the output path through onTitle, not the task's result string.
                if (listener != null) listener.onTitle(outPath);
            }

            @Override
            public void onFailed(String result) {
                if (listener != null) listener.onError(result);
            }

            @Override
            public void onCancelled() {
                // Cancellation is reported as onEnd.
                if (listener != null) listener.onEnd();
            }
        });
        trimTask.execute(command);
    }

    public void onDestroy() {
        if (trimTask != null) {
            // The task is cancelled before the frame posts and playback are cleared, and the field
            // is nulled so a later call skips it.
            trimTask.cancel(true);
            trimTask = null;
        }
        // A null token removes every pending post, so no thumbnail is added after teardown.
        mainHandler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
    }
}
