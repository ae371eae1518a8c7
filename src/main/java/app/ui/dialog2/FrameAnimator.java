/*
 * Plays a list of drawable resource ids as the background of one ImageView, frame by frame. Each
 * frame is drawn by a Runnable posted with View.postDelayed, which then posts the Runnable for the
 * next frame, so the callbacks run on the UI thread. Each constructor starts at frame 0 at once
 * through one of four schedule methods. They combine fixed or per-frame delays with either endless
 * wrap-around, with an optional longer pause between rounds, or a loop flag that can stop after
 * the last frame. requestStep sets pending, and the next tick records its mode and frame and stops
 * instead of drawing; step clears pending and re-posts from that frame.
 */
package app.ui.dialog2;

import android.widget.ImageView;

import java.util.List;

/**
 * 逐帧动画：按帧切换ImageView的背景，支持暂停/继续，并提供回调。
 */
public class FrameAnimator {
    private ImageView imageView;
    private List<Integer> frames;

    private int fixedDelay;     // 固定延时时间
    /**
     * Indexed by frame: durations[i] is the wait before frame i is shown, so it needs at least as
     * many entries as there are frames.
     */
    private int[] durations;     // 不同帧之间的延时时间

    /**
     * Which schedule method step() resumes. It is 0 until a pause is recorded and again once step()
     * has resumed, and in that case step() only clears pending.
     */
    private int mode;
    /**
     * Frame that was due but not drawn when the pause took effect; step re-posts it, so that frame
     * waits its full delay again.
     */
    private int currentFrame;   // 暂停时保存的帧位置

    /**
     * -1 for an empty list, in which case the first tick fails on frames.get(0).
     */
    private int lastIndex;      // 最后一帧的索引
    private boolean loop;       // 是否循环播放
    private boolean pending;    // 暂停标志位

    private AnimationCallback callback;


    private int customDelay;          // 一轮结束回到第一帧时的自定义延迟时间
    /**
     * Read when the next tick is posted, not when it runs. It is set just before re-posting frame
     * 0 and cleared at the start of the next drawing tick, so only the wrap-around wait uses
     * customDelay.
     */
    private boolean useCustomDelay;   // 是否需要使用自定义延迟时间

    private final static int MODE_ARRAY_DELAY = 1;
    private final static int MODE_FIXED_DELAY = 2;
    private final static int MODE_ARRAY_LOOP = 3;
    private final static int MODE_FIXED_LOOP = 4;



    /**
     * 不同帧播放间隔一样。loop为true时循环播放，否则播放到最后一帧后停止。
     *
     * @param imageView
     * @param frames    帧图片资源id列表
     * @param delay     帧之间的固定延时时间
     */
    public FrameAnimator(final ImageView imageView,
                         final List<Integer> frames,
                         final int delay,
                         boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.fixedDelay = delay;
        this.lastIndex = frames.size() - 1;
        this.loop = loop;
        // The first frame appears only after one fixedDelay, not at once.
        scheduleFixedLoop(0);
    }

    public FrameAnimator(final ImageView imageView,
                         final List<Integer> frames,
                         final int durations[],
                         boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.durations = durations;
        this.lastIndex = frames.size() - 1;
        this.loop = loop;
        scheduleArrayLoop(0);
    }

    /**
     * 不同帧播放间隔一样，循环播放。
     *
     * @param imageView
     * @param frames      帧图片资源id列表
     * @param delay       帧之间的固定延时时间
     * @param customDelay 一轮结束回到第一帧时的延时时间（大于0时生效）
     */
    public FrameAnimator(final ImageView imageView,
                         final List<Integer> frames,
                         final int delay,
                         final int customDelay) {
        this.imageView = imageView;
        this.frames = frames;
        this.fixedDelay = delay;
        this.customDelay = customDelay;
        this.lastIndex = frames.size() - 1;
        // This mode always wraps back to frame 0 and has no stop after the last frame.
        scheduleFixedDelay(0);
    }

    /**
     * 不同帧播放间隔不一样，循环播放。
     *
     * @param imageView
     * @param frames        帧图片资源id列表
     * @param durations     不同帧之间的延时时间
     * @param customDelay   一轮结束回到第一帧时的延时时间（大于0时生效）
     */
    public FrameAnimator(final ImageView imageView,
                         final List<Integer> frames,
                         final int[] durations,
                         final int customDelay) {
        this.imageView = imageView;
        this.frames = frames;
        this.durations = durations;
        this.customDelay = customDelay;
        this.lastIndex = frames.size() - 1;
        scheduleArrayDelay(0);
    }

    /**
     * With fixedDelay 100, customDelay 1000 and three frames, frames 0, 1 and 2 appear at 100, 200
     * and 300 ms, and frame 0 again at 1300 ms. With customDelay 0, the wrap waits 100 ms like
     * every other step.
     */
    private void scheduleFixedDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending) {
                    if (pending) {
                        // 暂停：保存模式和帧位置，由step()继续
                        mode = MODE_FIXED_DELAY;
                        currentFrame = index;
                    }

                    return;
                }

                useCustomDelay = false;
                if (index == 0&& callback != null) {
                    callback.onFirstFrame();
                }

                imageView.setBackgroundResource(frames.get(index));
                if (index == lastIndex) {
                    if (callback != null) {
                        callback.onFramesFinished();
                    }

                    // 只需要在最后一次跳转到下一个动画时，使用自定义间隔
                    useCustomDelay = true;
                    scheduleFixedDelay(0);
                } else {
                    scheduleFixedDelay(index + 1);
                }
            }
        }, useCustomDelay && customDelay > 0 ? customDelay : fixedDelay);
    }

    /**
     * Same flow as scheduleFixedDelay, but the wait before frame i comes from durations[i]. With
     * durations {50, 80, 120}, frames appear at 50, 130 and 250 ms; the wrap to frame 0 waits
     * customDelay if it is positive, else durations[0], which is 50.
     */
    private void scheduleArrayDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending) {
                    // 暂停：保存模式和帧位置，由step()继续
                    mode = MODE_ARRAY_DELAY;
                    // If this was the wrap tick for frame 0, useCustomDelay is still true because
                    // the return comes before it is cleared, so a resumed frame 0 waits
                    // customDelay again.
                    currentFrame = index;

                    return;
                }

                useCustomDelay = false;
                if (index == 0 && callback != null) {
                    callback.onFirstFrame();
                }

                imageView.setBackgroundResource(frames.get(index));
                if (index == lastIndex) {
                    if (callback != null) {
                        callback.onFramesFinished();
                    }

                    // 只需要在最后一次跳转到下一个动画时，使用自定义间隔
                    useCustomDelay = true;
                    scheduleArrayDelay(0);
                } else {
                    scheduleArrayDelay(index + 1);
                }
            }
        }, useCustomDelay && customDelay > 0 ? customDelay : durations[index]);
    }

    private void scheduleFixedLoop(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending) {
                    if (pending) {
                        // 暂停：保存模式和帧位置，由step()继续
                        mode = MODE_FIXED_LOOP;
                        currentFrame = index;
                    }

                    return;
                }

                if (index == 0 && callback != null) {
                    callback.onFirstFrame();
                }

                imageView.setBackgroundResource(frames.get(index));
                if (index == lastIndex) {
                    // Without loop, the last frame stays on the view, onAnimationEnd fires and no
                    // further tick is posted, so a later requestStep has no tick left to stop.
                    if (loop) {
                        if (callback != null) {
                            callback.onFramesFinished();
                        }
                        scheduleFixedLoop(0);
                    } else if (callback != null) {
                        callback.onAnimationEnd();
                    }
                } else {
                    scheduleFixedLoop(index + 1);
                }
            }
        }, fixedDelay);
    }

    private void scheduleArrayLoop(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending) {
                    if (pending) {
                        // 暂停：保存模式和帧位置，由step()继续
                        mode = MODE_ARRAY_LOOP;
                        currentFrame = index;
                    }

                    return;
                }

                if (index == 0 && callback != null) {
                    callback.onFirstFrame();
                }

                imageView.setBackgroundResource(frames.get(index));
                if (index == lastIndex) {
                    if (loop) {
                        if (callback != null) {
                            callback.onFramesFinished();
                        }
                        scheduleArrayLoop(0);
                    } else if (callback != null) {
                        callback.onAnimationEnd();
                    }
                } else {
                    scheduleArrayLoop(index + 1);
                }
            }
        }, durations[index]);
    }

    /**
     * 暂停播放：下一次定时触发时保存当前帧并停止
     */
    public void requestStep() {
        // Takes effect only at the next posted tick, up to one delay later, although isPending
        // already returns true.
        pending = true;
    }

    /**
     * 同requestStep()
     */
    public void start() {
        requestStep();
    }

    /**
     * 从暂停时保存的帧继续播放
     */
    public void step() {
        // Calls made while the animation is running do nothing. Resetting mode afterwards means
        // that a later step, made before the next pause reaches a tick, posts no second chain
        // beside the one still pending.
        if (pending) {
            pending = false;
            switch (mode) {
                case MODE_ARRAY_LOOP:
                    scheduleArrayLoop(currentFrame);
                    break;
                case MODE_FIXED_LOOP:
                    scheduleFixedLoop(currentFrame);
                    break;
                case MODE_ARRAY_DELAY:
                    scheduleArrayDelay(currentFrame);
                    break;
                case MODE_FIXED_DELAY:
                    scheduleFixedDelay(currentFrame);
                    break;
                default:
                    break;
            }
            mode = 0;
        }
    }

    /**
     * Each tick reads the current value when it runs, so the callback can be swapped at any time,
     * and null turns callbacks off.
     */
    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public boolean isPending() {
        return pending;
    }

    public interface AnimationCallback {
        // 在第一帧调用
        void onFirstFrame();

        // 每次一轮结束调用
        void onFramesFinished();

        // 非循环模式下播放结束时调用
        void onAnimationEnd();
    }
}
