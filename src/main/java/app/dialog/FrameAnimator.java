/*
 * Plays a list of drawable resources on an ImageView by setting its background one frame at a time
 * from a chain of postDelayed runnables, where each run schedules the next. Each constructor picks
 * one of four schedulers and starts it at once. Two of them use a single delay or per-frame delays
 * with optional looping. The other two always loop and can pause for customDuration before each
 * restart. Stopping only raises a flag; the next pending run sees it, records its scheduler in
 * mode and its frame in resumeFrame, and resume restarts that scheduler from there.
 */
package app.dialog;

import android.widget.ImageView;

import java.util.List;

public class FrameAnimator {
    public ImageView imageView;
    public List<Integer> frames;
    /**
     * Delay in milliseconds before each frame, used by the single-delay schedulers.
     */
    public int frameDuration;
    /**
     * Indexed by frame number, so it needs at least one entry per frame.
     */
    public int[] frameDurations;
    /**
     * Delay before frame 0 on a restart in the always-looping schedulers; a value of 0 or less
     * falls back to the normal delay.
     */
    public int customDuration;
    public int lastFrame;
    public boolean loop;
    /**
     * Set by a run that sees the stop flag, and read by resume to pick which scheduler to
     * restart, after which resume sets it back to 0; it starts at 0.
     */
    public int mode;
    public static final int MODE_STEP_DURATION = 1;
    public static final int MODE_FIXED_INTERVAL = 2;
    public static final int MODE_PER_FRAME_DURATIONS = 3;
    public static final int MODE_DELAYED_START = 4;

    /**
     * True when the next scheduled delay belongs to a restart at frame 0, which makes that delay
     * customDuration.
     */
    public boolean hasCustomDuration;
    public AnimationCallback listener;

    public boolean isStopRequested() {
        return stopRequested;
    }

    /**
     * 标识暂停
     */
    public boolean stopRequested;
    /**
     * Frame that the interrupted run would have shown; resume starts from it, so that frame is
     * shown next.
     */
    public int resumeFrame;

    public interface AnimationCallback {
        void onStart();

        void onAnimationEnd();

        void onLoop();
    }


    public FrameAnimator(ImageView imageView, List<Integer> frames, int frameDuration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        // An empty frame list leaves lastFrame at -1, and the first run's frames.get(0) throws.
        this.lastFrame = frames.size() - 1;
        this.loop = loop;
        // The first frame appears only after one delay, so a listener set right after construction
        // on the view's thread still receives onStart.
        scheduleFrame(0);
    }

    public FrameAnimator(ImageView imageView, List<Integer> frames, int[] frameDurations, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDurations = frameDurations;
        this.lastFrame = frames.size() - 1;
        this.loop = loop;
        scheduleFrameDurations(0);
    }


    /**
     * This scheduler loops forever; loop stays false and is never read on this path.
     */
    public FrameAnimator(ImageView imageView, List<Integer> frames, int frameDuration, int customDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        this.customDuration = customDuration;
        this.lastFrame = frames.size() - 1;
        scheduleFixedFrame(0);
    }

    public FrameAnimator(ImageView imageView, List<Integer> frames, int[] frameDurations, int customDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDurations = frameDurations;
        this.customDuration = customDuration;
        this.lastFrame = frames.size() - 1;
        scheduleCustomDuration(0);
    }

    public void setListener(AnimationCallback listener) {
        this.listener = listener;
    }

    public final void scheduleFrame(int frame) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopRequested) {
                    if (stopRequested) {
                        mode = MODE_DELAYED_START;
                        resumeFrame = frame;
                    }
                    return;
                }
                if (frame == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.clearAnimation();
                // With frameDuration 100 and three frames, the frames show at 100, 200 and 300 ms,
                // and with loop set, frame 0 returns at 400 ms.
                imageView.setBackgroundResource(frames.get(frame));

                if (frame == lastFrame) {
                    if (loop) {
                        if (listener != null) {
                            listener.onLoop();
                        }
                        scheduleFrame(0);
                    } else {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                } else {
                    scheduleFrame(frame + 1);
                }
            }
        }, frameDuration);
    }


    public final void scheduleFixedFrame(int frame) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopRequested) {
                    if (stopRequested) {
                        mode = MODE_FIXED_INTERVAL;
                        resumeFrame = frame;
                    }
                    return;
                }
                // The flag is cleared at the start of each run, so only the delay before frame 0
                // uses customDuration. For example, three frames with frameDuration 100 and
                // customDuration 1000 show at 100, 200 and 300 ms, then frame 0 again at 1300 ms
                // and frame 1 at 1400 ms.
                hasCustomDuration = false;
                if (frame == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.clearAnimation();
                imageView.setBackgroundResource(frames.get(frame));
                if (frame == lastFrame) {
                    if (listener != null) {
                        listener.onLoop();
                    }
                    hasCustomDuration = true;
                    scheduleFixedFrame(0);
                } else {
                    scheduleFixedFrame(frame + 1);
                }
            }
        }, hasCustomDuration && customDuration > 0 ? customDuration : frameDuration);
    }

    public final void scheduleFrameDurations(int frame) {
        // The delay before frame i is frameDurations[i]; for example, {50, 200, 50} shows the
        // frames at 50, 250 and 300 ms.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopRequested) {
                    if (stopRequested) {
                        mode = MODE_PER_FRAME_DURATIONS;
                        resumeFrame = frame;
                    }
                    return;
                }
                if (frame == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.clearAnimation();
                imageView.setBackgroundResource(frames.get(frame));

                if (frame == lastFrame) {
                    if (loop) {
                        if (listener != null) {
                            listener.onLoop();
                        }
                        scheduleFrameDurations(0);
                    } else {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                } else {
                    scheduleFrameDurations(frame + 1);
                }
            }
        }, frameDurations[frame]);
    }

    public final void scheduleCustomDuration(int frame) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopRequested) {
                    mode = MODE_STEP_DURATION;
                    resumeFrame = frame;
                    return;
                }
                hasCustomDuration = false;
                if (frame == 0) {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                imageView.clearAnimation();
                imageView.setBackgroundResource(frames.get(frame));

                if (frame == lastFrame) {
                    if (listener != null) {
                        listener.onLoop();
                    }
                    // The flag is cleared at the start of each run, so only the delay before
                    // frame 0 waits customDuration when that is positive; every other frame, and
                    // every frame with customDuration 0, keeps its own frameDurations entry.
                    hasCustomDuration = true;
                    scheduleCustomDuration(0);
                } else {
                    scheduleCustomDuration(frame + 1);
                }
            }
        }, hasCustomDuration && customDuration > 0 ? customDuration : frameDurations[frame]);
    }

    /**
     * 停止帧动画
     */
    public void stop() {
        // Nothing is removed from the view's queue; the frame on screen stays until the pending
        // run sees the flag and stops the chain.
        requestStop();
    }


    public void requestStop() {
        stopRequested = true;
    }

    /**
     * 恢复帧动画
     */
    public void resume() {
        // Only acts after a stop request. If mode is still 0 because no run has seen the flag yet,
        // the default branch schedules nothing, and clearing the flag lets the pending run carry
        // on.
        if (stopRequested) {
            stopRequested = false;
            switch (mode) {
                case MODE_STEP_DURATION:
                    scheduleCustomDuration(resumeFrame);
                    break;
                case MODE_FIXED_INTERVAL:
                    scheduleFixedFrame(resumeFrame);
                    break;
                case MODE_PER_FRAME_DURATIONS:
                    scheduleFrameDurations(resumeFrame);
                    break;
                case MODE_DELAYED_START:
                    scheduleFrame(resumeFrame);
                    break;
                default:
            }
            mode = 0;
        }
    }
}
