/*
 * Drawing is driven by checked and progress. onDraw draws nothing while unchecked; otherwise it
 * draws a disc sized by progress and, past halfway, the part of the tick that progress has
 * reached. setChecked replaces any running ValueAnimator with a new one that takes progress from 0
 * to 1 over DURATION. The check listener is called right after the animation starts, not when it
 * finishes.
 */
package com.privoro.seaeyes.custom.tick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import ui.tick.DensityUtils;
import ui.tick.TickAnimationListener;
import ui.tick.TickCheckListener;

/**
 * A round check mark. Checking it grows a green disc and then draws the tick into it; the listener
 * in its Config hears when that animation starts and ends. Unchecking clears it at once.
 */
public class TickView extends View {

    /**
     * Holds only the animation listener. The setter returns the Config so calls can be chained.
     */
    public static class Config {
        public TickAnimationListener tickAnimatorListener;

        public Config setTickAnimatorListener(TickAnimationListener listener) {
            this.tickAnimatorListener = listener;
            return this;
        }
    }

    public static final long DURATION = 800;

    public final Config config = new Config();
    public TickCheckListener checkListener;
    public boolean checked;
    /** 0 to 1: the first half grows the disc, the second half draws the tick. */
    public float progress;
    public ValueAnimator animator;
    public final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        discPaint.setColor(Color.parseColor("#4CAF50"));
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(DensityUtils.dpToPx(context, 4));
    }

    public Config getConfig() {
        return config;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(TickCheckListener listener) {
        this.checkListener = listener;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing: no animation restarts and the check
        // listener is not called.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (animator != null) {
            // Cancelling a running ValueAnimator also fires its end callback, so the Config
            // listener can hear onEnd for a run that was cut short.
            animator.cancel();
        }
        if (checked) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (config.tickAnimatorListener != null) config.tickAnimatorListener.onStart(TickView.this);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (config.tickAnimatorListener != null) config.tickAnimatorListener.onEnd(TickView.this);
                }
            });
            animator.start();
        } else {
            // Unchecking jumps straight to the empty state. onDraw returns early while unchecked,
            // so the disc disappears on the next frame.
            progress = 0f;
            invalidate();
        }
        // The field is already updated when this runs, so isChecked inside the listener returns
        // the new value.
        if (checkListener != null) {
            checkListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!checked) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // The disc reaches full size at progress 0.5. At progress 0.25 the disc has half the
        // radius.
        canvas.drawCircle(cx, cy, radius * Math.min(1f, progress * 2), discPaint);
        if (progress > 0.5f) {
            Path tick = new Path();
            // The tick's three points are fractions of the radius, so the tick fits any view size.
            // A new Path and PathMeasure are built on every frame of the second half.
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            PathMeasure measure = new PathMeasure(tick, false);
            Path drawn = new Path();
            // At progress 0.75, (0.75 - 0.5) * 2 = 0.5, so half the tick's length is drawn. At 1
            // the whole tick is drawn.
            measure.getSegment(0, measure.getLength() * (progress - 0.5f) * 2, drawn, true);
            canvas.drawPath(drawn, tickPaint);
        }
    }
}
