/*
 * Scroller that forces one fixed duration on every scroll. Both startScroll overloads pass the
 * duration field to the superclass, so a caller's own duration argument is ignored.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * 使用固定时长滚动的Scroller
 */

public class DurationScroller extends android.widget.Scroller {

    /**
     * Milliseconds used for each scroll; defaults to 1000 and can be set through the
     * three-argument constructor or directly.
     */
    public int duration = 1000;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public DurationScroller(Context context, Interpolator interpolator, int duration) {
        this(context, interpolator);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The parameter is shadowed by this.duration, which is what keeps the length fixed.
        super.startScroll(startX, startY, dx, dy, this.duration);

    }
}
