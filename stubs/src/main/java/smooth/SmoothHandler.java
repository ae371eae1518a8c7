/*
 * Stand-in for the smooth-progress library's SmoothHandler (package "smooth" in the first commit;
 * no registry serves it). It moves a ProgressTarget's percent towards a target in small steps on
 * the main looper: smoothTo in steps of a fixed size, animateTo over a given time. setTarget,
 * which the target calls from its own setPercent, stops a running move there.
 */
package smooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class SmoothHandler extends Handler {
    private static final int STEP = 1;
    private static final long FRAME_MILLIS = 16;
    private static final float SMOOTH_STEP = 0.03f;

    private final WeakReference<ProgressTarget> targetRef;
    private float from;
    private float aim;
    private long start;
    private long duration;
    private boolean internal;

    public SmoothHandler(WeakReference<ProgressTarget> targetRef) {
        super(Looper.getMainLooper());
        this.targetRef = targetRef;
    }

    /** Moves towards percent by a fixed step each frame. */
    public void smoothTo(float percent) {
        ProgressTarget target = targetRef.get();
        if (target == null) return;
        removeMessages(STEP);
        from = target.getPercent();
        aim = Math.max(0f, Math.min(1f, percent));
        duration = (long) (Math.abs(aim - from) / SMOOTH_STEP * FRAME_MILLIS);
        start = SystemClock.uptimeMillis();
        sendEmptyMessage(STEP);
    }

    /** Moves towards percent linearly over durationMillis. */
    public void animateTo(float percent, long durationMillis) {
        ProgressTarget target = targetRef.get();
        if (target == null) return;
        removeMessages(STEP);
        from = target.getPercent();
        aim = Math.max(0f, Math.min(1f, percent));
        duration = Math.max(0, durationMillis);
        start = SystemClock.uptimeMillis();
        sendEmptyMessage(STEP);
    }

    /** Told of a percent set from outside: a running move stops at that value. */
    public void setTarget(float percent) {
        if (internal) return;
        removeMessages(STEP);
        aim = percent;
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressTarget target = targetRef.get();
        if (target == null || msg.what != STEP) return;
        long elapsed = SystemClock.uptimeMillis() - start;
        boolean done = duration <= 0 || elapsed >= duration;
        float value = done ? aim : from + (aim - from) * elapsed / duration;
        internal = true;
        target.setPercent(value);
        internal = false;
        if (!done) sendEmptyMessageDelayed(STEP, FRAME_MILLIS);
    }
}
